/*
 * Three positions along an axis: start, center and end.
 */
package unnamed;

public enum Alignment {
    START,
    CENTER,
    END;

    private Alignment() {
    }
}
