/*
 * Unchecked exception for parse failures, built with a message and optionally a cause.
 */
package unnamed;

public class ParsingException extends RuntimeException {

  public ParsingException(String message) {
    super(message);
  }

  public ParsingException(String message, Throwable cause) {
    super(message, cause);
  }

}
