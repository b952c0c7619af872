/*
 * Self-typed abstract builder base paired with a buildable message type.
 */
package unnamed;

public abstract class AbstractMessageBuilder<MessageType extends BuildableMessage<MessageType, BuilderType>, BuilderType
        extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements MessageBuilder {
}
