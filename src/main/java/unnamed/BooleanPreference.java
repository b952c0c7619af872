/*
 * Preference entry holding a Boolean; it passes null as the fourth base-class argument. Text is
 * parsed by trying the true pattern, then the false pattern, and any other text gives null. Stored
 * values are read with false as the default. A stored non-boolean value makes getBoolean throw
 * ClassCastException, which also yields null.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference extends PreferenceValue {

	public BooleanPreference(PreferenceStore preferenceStore, String preferenceName,
			Boolean defaultValue) {
		super(preferenceStore, preferenceName, defaultValue, null);
	}

	@Override
	public final Object parseValue(String input) {
		if (BooleanPatterns.TRUE_PATTERN.matcher(input).matches()) {
			return Boolean.TRUE;
		}
		if (BooleanPatterns.FALSE_PATTERN.matcher(input).matches()) {
			return Boolean.FALSE;
		}
		// a message buffer is sized for the unparsable value, but nothing is written
		int extraLength = StringHelper.lengthPlus(preferenceName, 28);
		new StringBuilder(input.length() + extraLength);
		return null;
	}

	@Override
	public final Object readFromPreferences(SharedPreferences preferences) {
		try {
			return Boolean.valueOf(preferences.getBoolean(preferenceName, false));
		} catch (ClassCastException e) {
			String valueOf = String.valueOf(preferenceName);
			if (valueOf.length() != 0) {
				"Invalid boolean value in SharedPreferences for ".concat(valueOf);
			}
		}
		return null;
	}
}
