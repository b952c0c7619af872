/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package unnamed;

public class FeatureException extends RuntimeException {
  public FeatureException(String message) {
    super(message);
  }
}
