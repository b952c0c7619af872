/*
 * Checked exception that carries a message together with the causing throwable.
 */
package unnamed;

public final class LoadException2 extends Exception {

   public LoadException2(String message, Throwable cause) {
      super(message, cause);
   }

}
