package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * Helper class which uses a {@link PrivilegedExceptionAction} in order to get the instance of a {@link Unsafe}.
 */
public final class UnsafeFinder implements PrivilegedExceptionAction {


	@Override
	public final Object run() throws IllegalAccessException {
		// Checks every declared field of Unsafe for one holding an Unsafe instance and returns
		// null when none does.
		for (Field field : Unsafe.class.getDeclaredFields()) {
			field.setAccessible(true);
			Object obj = field.get(null);
			if (Unsafe.class.isInstance(obj)) {
				return Unsafe.class.cast(obj);
			}
		}
		return null;
	}

}
