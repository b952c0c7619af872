/*
 * Immutable lookup key pairing a service binder with its options and a session tag; equals
 * compares all three through Objects2.equal, and the hash is computed once in the constructor.
 */
package unnamed;

import java.util.Arrays;

public final class ApiKey<O extends ServiceBinder.ApiOptions>
{
    public final ServiceBinder<O> api;
    public final O options;
    public final String sessionTag;
    public final int cachedHash;

    public ApiKey(final ServiceBinder<O> api, final O options, final String sessionTag) {
        this.api = api;
        this.options = options;
        this.sessionTag = sessionTag;
        // Arrays.hashCode tolerates null elements, so any of the three may be null here; this
        // stored value is what hashCode returns from then on.
        this.cachedHash = Arrays.hashCode(new Object[] { api, options, sessionTag });
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiKey)) {
            return false;
        }
        final ApiKey apiKey = (ApiKey)o;
        if (Objects2.equal(this.api, apiKey.api) && Objects2.equal(this.options, apiKey.options) && Objects2.equal(this.sessionTag, apiKey.sessionTag)) {
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }
}
