/*
 * Checks a string's length, with spaces removed, against a blank threshold and a min/max range,
 * returning success, an error carrying the limit, or a suppressed error. The checks run in order:
 * near-blank input first, then null, then too short, then too long.
 */
package de.ralmetra.app.android.ui.validation;

public class TextLengthRule implements ValidationRule<String> {

    public final boolean required;
    public final int requiredThreshold;
    public final int minLength;
    public final int maxLength;
    public final boolean showRequiredError;

    public TextLengthRule(BabyweltRegistrationValidationRules.TextLengthRuleParams params, boolean required, boolean showRequiredError) {
        this.minLength = params.getMinLength();
        this.maxLength = params.getMaxLength();
        this.requiredThreshold = params.getRequiredThreshold();
        this.required = required;
        this.showRequiredError = showRequiredError;
    }

    @Override
    public final ValidationResult validate(String input) {

        // Only space characters are stripped, so tabs or line breaks still count. With threshold
        // 1, "  " strips to length 0, so a required rule returns INPUT_REQUIRED, or a suppressed
        // error when showRequiredError is false.
        if (input != null && input.replaceAll(" ", "").length() < requiredThreshold) {
            if (required) {
                return (showRequiredError)
                        ? ValidationError.createError(Cause.INPUT_REQUIRED)
                        : ValidationError.createSuppressed();
            }

            return new ValidationSuccess();
        }

        if (input == null) {
            if (required) {
                // A null required input reports the minimum length, using the fixed-length cause
                // when min equals max.
                return minLength == maxLength
                        ? ValidationError.createErrorWithLength(Cause.TEXT_FIXED_LENGTH, minLength)
                        : ValidationError.createErrorWithLength(Cause.TEXT_TOO_SHORT, minLength);
            } else {
                return new ValidationSuccess();
            }
        }

        if (input.replaceAll(" ", "").length() < minLength) {
            return minLength == maxLength
                    ? ValidationError.createErrorWithLength(Cause.TEXT_FIXED_LENGTH, minLength)
                    : ValidationError.createErrorWithLength(Cause.TEXT_TOO_SHORT, minLength);
        }

        if (input.replaceAll(" ", "").length() > maxLength) {
            // When min equals max the fixed-length cause is reported with minLength; otherwise
            // TOO_LONG carries maxLength, e.g. min 2, max 5 and "abcdef" gives TOO_LONG with 5.
            return minLength == maxLength
                    ? ValidationError.createErrorWithLength(Cause.TEXT_FIXED_LENGTH, minLength)
                    : ValidationError.createErrorWithLength(Cause.TEXT_TOO_LONG, maxLength);
        }

        return new ValidationSuccess();
    }

    public interface Params {
    }

}
