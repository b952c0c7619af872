/*
 * Two static fields, a Method and a boolean, with no logic here.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectionCache {
    public static Method method;
    public static boolean initialized;
}
