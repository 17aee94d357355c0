/*
 * A single check that turns one input of type T into a ValidationResult.
 */
package de.ralmetra.app.android.ui.validation;

public interface ValidationRule<T> {

    ValidationResult validate(T input);

}
