package unnamed;

/**
 * Marks a lite message.
 */
public interface MessageLite {
}
