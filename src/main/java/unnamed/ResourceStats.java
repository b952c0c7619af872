/*
 * Keys are typed only by their parameter, and each key's name is also its text form.
 */
package unnamed;

/**
 * Named keys for resource statistics.
 */
public final class ResourceStats {
    public static final class Key<T> {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
