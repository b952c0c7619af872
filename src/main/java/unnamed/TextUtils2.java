/*
 * Checks for blank strings: isBlank is true for null or whitespace-only text, so "  " gives true
 * and " a " gives false.
 */
package unnamed;

import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public class TextUtils2 {

	private static final Pattern ANDROID_VAR_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

	/**
	 * The annotation tells the nullness checker that the argument is non-null whenever the result
	 * is false.
	 */
	@EnsuresNonNullIf(expression = "#1", result = false)
	public static boolean isBlank(final String s) {
		return s == null || s.trim().isEmpty();
	}

}
