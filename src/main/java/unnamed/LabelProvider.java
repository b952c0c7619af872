/*
 * Supplies a label string through a single getLabel call.
 */
package unnamed;

public interface LabelProvider {
    String getLabel();
}
