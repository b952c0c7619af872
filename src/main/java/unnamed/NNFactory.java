/*
 * Provider whose get() builds a new DefaultSession on every call; Holder creates the shared
 * factory on first access.
 */
package unnamed;

public final class NNFactory implements Provider {

    public static final class Holder {
        public static final NNFactory INSTANCE = new NNFactory();
    }

    @Override
    public Object get() {
        return new DefaultSession();
    }

}
