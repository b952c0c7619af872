package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Invoker that uses reflection to call a method on a target object, passing the requested type.
 */
public final class MethodInvoker2 extends AbstractInvoker {

  public final Method method;

  public final Object target;

  public MethodInvoker2(Method method, Object target) {
    this.method = method;
    this.target = target;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T invoke(Class<T> expectedType) throws IllegalAccessException,
      InvocationTargetException {
    // The method is called with the Class object as its only argument, so it must take a single
    // Class parameter.
    checkType(expectedType);
    // Unchecked cast: a mismatched return type surfaces as a ClassCastException at the caller.
    return (T) method.invoke(target, expectedType);
  }
}
