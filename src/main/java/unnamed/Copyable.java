/*
 * Message type that can also produce a copy of itself through copy().
 */
package unnamed;

public interface Copyable extends MessageLite, Cloneable {

  Copyable copy();
}
