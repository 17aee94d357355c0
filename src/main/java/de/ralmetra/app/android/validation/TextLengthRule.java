/*
 * Checks a text's length, counting characters other than spaces, against a minimum and maximum. A
 * text counted below `emptyLength` is treated as blank. Null and blank input give success, a
 * suppressed error or an input-required error, depending on the `required` and `blankIsError`
 * flags.
 */
package de.ralmetra.app.android.validation;

import androidx.annotation.NonNull;

public class TextLengthRule implements ValidationRule<String> {

    private boolean required;
    private boolean blankIsError;
    private int minLength;
    private int maxLength;
    /**
     * A non-null text with fewer counted characters than this goes to the blank branch instead of
     * the length checks.
     */
    private int emptyLength;

    /**
     * Used to enforce a number of parameters for the TextLengthRule.
     */
    interface Params {
    }


    /**
     * `params` must be a `BabyworldRegistrationValidationRules.TextLengthRuleParams`; any other
     * `Params` implementation throws a `ClassCastException` here.
     */
    TextLengthRule(Params params, boolean required, boolean blankIsError) {
        BabyworldRegistrationValidationRules.TextLengthRuleParams theParams =
                (BabyworldRegistrationValidationRules.TextLengthRuleParams) params;

        this.minLength = theParams.getMinLength();
        this.maxLength = theParams.getMaxLength();
        this.emptyLength = theParams.getEmptyLength();
        this.required = required;
        this.blankIsError = blankIsError;
    }

    /**
     * Only the plain space character is removed; tabs and other whitespace still count.
     */
    private int countCharacters(String input) {
        String noBlanks = input.replaceAll(" ", "");
        return noBlanks.length();
    }

    @Override
    public @NonNull
    ValidationResult validate(String input) {
    	Cause causeTooShort = Cause.TEXT_TOO_SHORT;
    	Cause causeFixedLength = Cause.TEXT_FIXED_LENGTH;
        ValidationResult result;

        // For example, with `emptyLength` 1 the input "   " counts 0 characters and falls through
        // to the blank branch at the bottom.
        if (input == null || countCharacters(input) >= emptyLength) {
            if (input == null) {
                if (required) {
                    // When the minimum equals the maximum, the fixed-length message is used, and
                    // the argument is that single length.
                    if (minLength == maxLength) {
                        result = ValidationError.ofCauseAndArgument(causeFixedLength,
                                minLength);
                    } else {
                        result = ValidationError.ofCauseAndArgument(causeTooShort, minLength);
                    }
                } else {
                    result = new ValidationSuccess(); //missing input for not required text is success
                }
            } else if (countCharacters(input) < minLength) {
                if (minLength == maxLength) {
                    result = ValidationError.ofCauseAndArgument(causeFixedLength,
                            maxLength);
                } else {
                    result = ValidationError.ofCauseAndArgument(causeTooShort, minLength);
                }
            } else if (countCharacters(input) > maxLength) {
                if (minLength == maxLength) {
                    result = ValidationError.ofCauseAndArgument(causeFixedLength,
                            minLength);
                } else {
                    result = ValidationError.ofCauseAndArgument(Cause.TEXT_TOO_LONG,
                            maxLength);
                }
            } else {
                result = new ValidationSuccess();
            }
        } else {
            // Blank required input gives a suppressed error unless `blankIsError` is set, so
            // `ValidationUtils` leaves it out of the message.
            if (required) {
                result = blankIsError ? ValidationError.ofCause(Cause.INPUT_REQUIRED) :
                        ValidationError.createSuppressed();
            } else {
                result = new ValidationSuccess();
            }
        }

        return result;
    }
}
