/*
 * Value-style pairing of a Key and a Feature: equality, hashing and toString all derive from both
 * fields, so two instances built from equal parts match as hash-map keys and print the same.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {

    public final Key<?> key;
    public final Feature feature;

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof FeatureKey) {
            FeatureKey featureKey = (FeatureKey) obj;
            return ObjectUtils.equal(key, featureKey.key) && ObjectUtils.equal(feature, featureKey.feature);
        }
        return false;
    }

	@Override
	public final int hashCode()
	{
		// Arrays.hashCode counts a null element as 0, so a null key or feature still yields a
		// hash.
		return Arrays.hashCode(new Object[] {
			key, feature
		});
	}

	@Override
	public final String toString()
	{
		ObjectUtils.ToStringHelper helper = new ObjectUtils.ToStringHelper(this);
        helper.add("key", key);
        helper.add("feature", feature);
        return helper.toString();
	}

    public FeatureKey(Key<?> key, Feature feature)
    {
        this.key = key;
        this.feature = feature;
    }
}
