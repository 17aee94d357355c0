package de.ralmetra.app.android.validation;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rule asserting, that a given text only consists of characters permitted by the given pattern.
 */
public class SpecialCharacterRule implements ValidationRule<String> {

	private final String pattern;

	SpecialCharacterRule(String pattern) {
		this.pattern = pattern;
	}

	@Override
	public @NonNull ValidationResult validate(String text) {
		boolean textIsNull = text == null;
		// Null text passes. Whether input is required is left to other rules.
		if (textIsNull) return new ValidationSuccess();

		// The pattern is compiled on every call. matches() requires the whole text to match, so ""
		// passes only if the pattern accepts an empty string.
		Pattern pattern = Pattern.compile(this.pattern);
		Matcher matcher = pattern.matcher(text);

		return matcher.matches()
				? new ValidationSuccess()
				: ValidationError.ofCause(Cause.TEXT_CHARACTER_NOT_PERMITTED);
	}
}
