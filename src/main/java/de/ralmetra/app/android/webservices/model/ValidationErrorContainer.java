/*
 * Holds a list of validation errors, built either from a list or from a varargs call.
 */
package de.ralmetra.app.android.webservices.model;

import java.util.Arrays;
import java.util.List;

public class ValidationErrorContainer {

    private List<ValidationError> validationErrors;

    public ValidationErrorContainer(List<ValidationError> validationErrors) {
        this.validationErrors = validationErrors;
    }

    /**
     * Arrays.asList wraps the given array in a fixed-size list, so errors() with no arguments
     * gives an empty list, and adding to it later throws.
     */
    public static ValidationErrorContainer errors(ValidationError... validationErrors) {
        return new ValidationErrorContainer(Arrays.asList(validationErrors));
    }

    public List<ValidationError> getValidationErrors() {
        return validationErrors;
    }

}
