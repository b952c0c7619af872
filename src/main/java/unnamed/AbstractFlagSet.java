/*
 * Empty final subclass of Utf8Validator; it adds no members.
 */
package unnamed;

public final class AbstractFlagSet extends Utf8Validator {
}
