/*
 * Holds one int constant, NONE, which a static block sets to zero.
 */
package unnamed;

public final class StatusCodes extends BaseConstants {
   public static final int NONE;

   static {
      NONE = 0;
   }

}
