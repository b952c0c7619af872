/*
 * create returns a new empty TreeSet on every call, while get returns the unwrapped value of the
 * ClockService singleton's current entry.
 */
package unnamed;

import java.util.TreeSet;

public class SetFactory implements Factory, Supplier {
    public static final SetFactory INSTANCE = new SetFactory();

    public SetFactory(SetOptions options) {
    }

    @Override
    public Object create() {
        return new TreeSet();
    }

    @Override
    public Object get() {
        ServiceRegistry registry = ConfigStore.INSTANCE;
        return ClockService.INSTANCE.get().unwrap();
    }

    public SetFactory() {
    }
}
