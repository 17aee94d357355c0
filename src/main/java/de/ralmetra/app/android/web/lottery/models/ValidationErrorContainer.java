/*
 * Wraps a list of ValidationError, built either from a list or from varargs.
 */
package de.ralmetra.app.android.web.lottery.models;

import java.util.Arrays;
import java.util.List;

public class ValidationErrorContainer {

    private List<ValidationError> validationErrors;

    public ValidationErrorContainer(final List<ValidationError> validationErrors) {
        this.validationErrors = validationErrors;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the array, so adding to or removing from
     * getValidationErrors throws UnsupportedOperationException. Calling with no arguments gives an
     * empty list.
     */
    public static ValidationErrorContainer errors(final ValidationError... errors) {
        return new ValidationErrorContainer(Arrays.asList(errors));
    }

    public List<ValidationError> getValidationErrors() {
        return validationErrors;
    }
}
