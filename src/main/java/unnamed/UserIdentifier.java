/*
 * Wraps a user identifier string for crash reports; equals compares it with any
 * CrashReport.Session.User through getIdentifier.
 */
package unnamed;

public final class UserIdentifier extends CrashReport.Session.User {
    public final String identifier;

    public UserIdentifier(final String userIdentifier, UserIdentifierMarker marker) {
        this.identifier = userIdentifier;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public String toString() {
        return "User{identifier=" + this.identifier + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CrashReport.Session.User)) {
            return false;
        }
        CrashReport.Session.User other = (CrashReport.Session.User) o;
        return this.identifier.equals(other.getIdentifier());
    }

    @Override
    public int hashCode() {
        // The hash is the identifier's hash XOR 1000003, so equal identifiers give equal hashes; a
        // hash of 0 yields 1000003.
        return (this.identifier.hashCode() ^ 1000003);
    }
}
