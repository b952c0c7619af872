/*
 * A listener registration call that also carries the owner of the registration.
 */
package unnamed;

public final class OwnedRequest extends ListenerRegistrationCall {
    public final RegistrationOwner owner;

    public OwnedRequest(RegistrationOwner owner, ListenerReference listener, ApiFeature[] features, boolean quotaExempt, int method) {
        // The second superclass argument is always null here, and the owner is kept in its own
        // field.
        super(listener, null, quotaExempt, method);
        this.owner = owner;
    }

}
