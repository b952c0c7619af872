/*
 * Compares pairs through append calls and reads the result with isEquals. Once a pair differs,
 * later appends skip their comparison.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Chains field comparisons for an equals method: each append compares one pair once isEqual is
 * still true, so the first difference settles the result.
 */
public class EqualsBuilder {

    public boolean isEqual = true;

    public EqualsBuilder append(Object lhs, Object rhs) {
        if (!isEqual) {
            return this;
        }
        // Object arrays are compared element by element, nested arrays included. Other values,
        // primitive arrays among them, go to Objects.deepEquals.
        if (lhs instanceof Object[] && rhs instanceof Object[]) {
            isEqual = Arrays.deepEquals((Object[]) lhs, (Object[]) rhs);
        } else {
            isEqual = Objects.deepEquals(lhs, rhs);
        }
        return this;
    }

    public EqualsBuilder append(int lhs, int rhs) {
        if (isEqual) {
            isEqual = lhs == rhs;
        }
        return this;
    }

    public EqualsBuilder append(long lhs, long rhs) {
        if (isEqual) {
            isEqual = lhs == rhs;
        }
        return this;
    }

    public EqualsBuilder append(boolean lhs, boolean rhs) {
        if (isEqual) {
            isEqual = lhs == rhs;
        }
        return this;
    }

    public EqualsBuilder append(double lhs, double rhs) {
        if (isEqual) {
            // Bit comparison makes NaN equal NaN and tells 0.0 from -0.0.
            isEqual = Double.doubleToLongBits(lhs) == Double.doubleToLongBits(rhs);
        }
        return this;
    }

    public boolean isEquals() {
        return isEqual;
    }
}
