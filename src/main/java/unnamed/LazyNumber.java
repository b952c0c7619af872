/*
 * Holds a number as its decimal string and parses it again on every conversion, so a malformed
 * string fails only when a value is asked for. equals and hashCode compare the strings, so "1" and
 * "1.0" are unequal.
 */
package unnamed;

import java.math.BigDecimal;

public final class LazyNumber extends Number {
    public final String value;

    public LazyNumber(String value) {
        this.value = value;
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof LazyNumber) {
            LazyNumber lazynumber = (LazyNumber) object;
            return this.value == lazynumber.value || this.value.equals(lazynumber.value);
        }
        return false;
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    /**
     * Parsing falls back from int to long to BigDecimal. "4294967297" overflows int and casts from
     * long to 1, while "2.9" reaches BigDecimal and truncates to 2.
     */
    @Override
    public int intValue() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException ex2) {
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException e) {
            return new BigDecimal(this.value).longValue();
        }
    }

    @Override
    public String toString() {
        return this.value;
    }
}
