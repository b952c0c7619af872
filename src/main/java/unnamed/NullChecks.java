/*
 * Null checks whose exception message names the index of the failing element.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class NullChecks {
  public static Object checkNotNullAt(@CheckForNull Object value, int index) {
    if (value == null) {
      throw new NullPointerException(StringHelper.concat("at index ", index));
    } else {
      return value;
    }
  }

  /**
   * Only the first num elements are checked, and num must not exceed the array length or the loop
   * throws ArrayIndexOutOfBoundsException. The same array is returned.
   */
  public static Object[] checkNotNullElements(Object[] array, int num) {
    for (int i = 0; i < num; i++) {
      checkNotNullAt(array[i], i);
    }

    return array;
  }
}
