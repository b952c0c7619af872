/*
 * Holds a zero flag constant; class initialization touches its class loader.
 */
package unnamed;

public final class Constants {
  public static final int FLAG_NONE = 0;

  static {
    Constants.class.getClassLoader();
  }
}
