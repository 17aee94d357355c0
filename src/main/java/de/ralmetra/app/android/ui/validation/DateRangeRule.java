package de.ralmetra.app.android.ui.validation;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

/**
 * Validates a date against an exclusive range. A null date fails with INPUT_REQUIRED only when
 * required; otherwise it yields a suppressed error.
 */
public class DateRangeRule implements ValidationRule<Date> {

    /**
     * Method that checks if the first of the given validation errors is
     * a date error (missing or invalid date).
     *
     * @param errors list of errors to check
     * @return true if the first error is a date error
     */
    public static boolean containsDateError(List<ValidationError> errors) {

        // Only the first error is inspected, so the order of rules passed to collectErrors decides
        // the result.
        if (errors.size() < 1) {
            return false;
        }

        Cause cause = errors.get(0).cause;

        // Suppressed errors have a null cause and never count as date errors.
        if (cause == null) {
            return false;
        }

        switch (cause) {
            case INPUT_REQUIRED:
            case DATE_NOT_VALID:
                return true;
            default:
                return false;
        }
    }

    public boolean required;

    @Nullable
    public Date maxDate;

    @Nullable
    public Date minDate;

    @Override
    public final ValidationResult validate(Date input) {

        if (input != null) {
            // Both bounds are exclusive. A date equal to minDate or maxDate is rejected.
            if ((minDate == null || input.after(minDate)) && (maxDate == null || input.before(maxDate))) {
                return new ValidationSuccess();
            } else {
                return ValidationError.createError(Cause.DATE_NOT_VALID);
            }
        } else {
            if (required) {
                return ValidationError.createError(Cause.INPUT_REQUIRED);
            } else {
                return ValidationError.createSuppressed();
            }
        }
    }
}
