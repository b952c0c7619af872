/*
 * Immutable value object that wraps a non-null encoding name; two instances are equal exactly when
 * their names are equal strings.
 */
package unnamed;

import java.util.Objects;

public final class EncodingName {
    public final String name;

    public EncodingName(String name) {
        this.name = (String) Objects.requireNonNull(name, "name is null");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncodingName)) {
            return false;
        }
        return this.name.equals(((EncodingName) other).name);
    }

    public int hashCode() {
        // Integer.hashCode returns its argument, so the hash is the name's hash XOR 1000003, and
        // equal names always hash alike.
        return Integer.hashCode(this.name.hashCode() ^ 1000003);
    }

    public String toString() {
        // Produces text of the form Encoding{name="utf-8"}.
        StringBuilder sb = new StringBuilder("Encoding{name=\"");
        sb.append(this.name);
        sb.append('\"');
        sb.append('}');
        return sb.toString();
    }
}
