/*
 * Creates a new mutable message by asking the given MessageTemplate for NEW_MUTABLE_INSTANCE.
 */
package unnamed;

public final class MutableInstanceFactory implements InstanceFactory {
	@Override
	public Object create(Object message) {
		return((MessageTemplate) message).dynamicMethod(MessageTemplate.MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
	}
}
