/*
 * Generic marker type with no members, parameterized by a message type.
 */
package unnamed;

public interface MessageSpec<MessageType> {
}
