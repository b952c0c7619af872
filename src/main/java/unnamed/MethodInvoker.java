/*
 * Creates instances by reflectively calling a stored method with the requested class and a fixed
 * int, after checkInstantiable accepts the class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends InstanceAllocator {
    public final Method method;
    public final int argument;

    public MethodInvoker(Method method, int argument) {
        this.method = method;
        this.argument = argument;
    }

    @Override
    public <T> T invokeWithArgument(Class<T> type) throws
            IllegalAccessException, InvocationTargetException {
        checkInstantiable(type);
        // The null receiver means the stored method must be static.
        return (T) method.invoke(null, type, argument);
    }
}
