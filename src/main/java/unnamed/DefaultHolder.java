/*
 * Declares a concrete subclass of HolderBase that adds no members of its own.
 */
package unnamed;

public class DefaultHolder extends HolderBase {
}
