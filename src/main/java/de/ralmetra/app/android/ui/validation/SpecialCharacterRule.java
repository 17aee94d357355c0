/*
 * Validates a string against a regular expression that must match the whole input; a null input
 * passes and any mismatch yields a TEXT_CHARACTER_NOT_PERMITTED error.
 */
package de.ralmetra.app.android.ui.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpecialCharacterRule implements ValidationRule<String> {

    public final String pattern;

    public SpecialCharacterRule(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public final ValidationResult validate(String input) {

        if (input == null) {
            return new ValidationSuccess();
        }

        return isValidInput(input);
    }

    private ValidationResult isValidInput(String actual) {

        // The pattern is compiled on each call, so a malformed expression throws
        // PatternSyntaxException here rather than in the constructor; matches() requires the
        // entire string to match.
        Matcher matcher = Pattern.compile(pattern).matcher(actual);
        if (matcher.matches()) {
            return new ValidationSuccess();
        }

        return ValidationError.createError(Cause.TEXT_CHARACTER_NOT_PERMITTED);
    }
}
