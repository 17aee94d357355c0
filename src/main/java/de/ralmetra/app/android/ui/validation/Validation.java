package de.ralmetra.app.android.ui.validation;

import java.util.ArrayList;

public class Validation {

    /**
     * Helper method to run multiple validation rules for the given input and collect the resulting errors.
     *
     * @param input             The input to validate
     * @param validationRules   An array of validation rules to run
     * @return                  An array list of the collected errors after running all validations
     */
    public static ArrayList<ValidationError> collectErrors(Object input,
                                                           ValidationRule... validationRules) {

        ArrayList<ValidationError> errors = new ArrayList<>();

        for (ValidationRule validationRule : validationRules) {

            // Every rule runs. Successes are dropped, and errors, including suppressed ones, are
            // kept in rule order.
            ValidationResult result = validationRule.validate(input);

            if (result.getStatus() == ValidationResult.Status.ERROR) {
                // The cast relies on ERROR status coming only from ValidationError.
                errors.add((ValidationError) result);
            }
        }

        return errors;
    }

}
