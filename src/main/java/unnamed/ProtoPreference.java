/*
 * Preference whose stored value is a Base64 string decoded into a StoredMessage. Decoding caches
 * the last input string and its result under a lock, so repeated reads of an unchanged string
 * reuse the parsed object. A decode failure or a stored value of another type yields null instead
 * of throwing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.util.Objects;

public final class ProtoPreference extends PreferenceValue {
    public final ValueSerializer serializer;
    public final Object lock = new Object();
    public String cachedKey;
    public Object cachedValue;

    public ProtoPreference(PreferenceStore store, String key, Object
            defaultValue, ValueSerializer serializationStrategy) {
        super(store, key, defaultValue, null);
        serializer = serializationStrategy;
    }

    @Override
    public final Object read(SharedPreferences prefs) {
        try {
            // An empty string stands in for a missing key and goes through decode like any other
            // value.
            return decode(prefs.getString(key, ""));
        } catch (ClassCastException e) {
            String valueOf = String.valueOf(key);
            if (valueOf.length() != 0) {
                "Invalid byte[] value in SharedPreferences for ".concat(valueOf);
            }
            return null;
        }
    }

    @Override
    public final Object decode(String encodedValue) {
        try {
            Object obj;
            synchronized (lock) {
                if (!encodedValue.equals(cachedKey)) {
                    ValueSerializer valueSerializer = serializer;
                    byte[] decode = Base64.decode(encodedValue, 3);
                    Objects.requireNonNull((ProtoValueSerializer) valueSerializer);
                    cachedValue = StoredMessage.fromBytes(decode);
                    // cachedKey is updated only after parsing succeeds, so a failed decode keeps
                    // the previous pair and the next call retries.
                    cachedKey = encodedValue;
                }
                obj = cachedValue;
            }
            return obj;
        } catch (IOException | IllegalArgumentException e) {
            // sized buffer only; no message is built
            new StringBuilder(StrUtil.lengthPlus(encodedValue, StrUtil.lengthPlus(key, 27)));
            return null;
        }
    }
}
