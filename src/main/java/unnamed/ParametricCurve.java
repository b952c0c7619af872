/*
 * Parses a shape and a pivot from a spec string, then evaluates a two-piece rational curve and its
 * slope, split at the pivot. Both pieces pass through (pivot, pivot), and a shape of 1 gives y =
 * x.
 */
package unnamed;

/**
 * Curve with a shape and a pivot parameter, parsed from a spec of the form name(shape, pivot, ...).
 */
public class ParametricCurve extends SpecBase {
    public double shape;
    public double pivot;

    /**
     * The spec needs "(", then the shape, a comma, the pivot and another comma. "name(2, 0.5, x)"
     * gives shape 2 and pivot 0.5. Without the second comma, indexOf returns -1 and substring
     * throws.
     */
    public ParametricCurve(String input) {
        spec = input;
        char openParen = '(';
        int start = spec.indexOf(openParen);
        int stop = spec.indexOf(',', start);
        shape = Double.parseDouble(spec.substring(start + 1, stop).trim());
        start = stop + 1;
        pivot = Double.parseDouble(spec.substring(start, spec.indexOf(',', start)).trim());
    }

    @Override
    public double value(double x) {
        double y;
        // Worked through: x = 0 gives 0 and x = 1 gives 1. At x = pivot, both branches give pivot,
        // so the curve meets itself there.
        if (x < pivot) {
            y = pivot * x / (x + shape * (pivot - x));
        } else {
            y = (x - 1) * (1 - pivot) / (1 - x - shape * (pivot - x)) + 1;
        }
        return y;
    }

    @Override
    public double slope(double x) {
        double slope;
        if (x < pivot) {
            double denom = (pivot - x) * shape + x;
            slope = shape * pivot * pivot / (denom * denom);
        } else {
            double diff = 1 - x - shape * (pivot - x);
            slope = (pivot - 1) * shape * (pivot - 1) / (diff * diff);
        }
        return slope;
    }
}
