package de.ralmetra.app.android.validation;

import androidx.annotation.NonNull;

/**
 * Implementations validate a given object.
 */
public interface ValidationRule<T> {


	/**
	 * Validates the given object
	 * @param object the object to validate.
	 * @return the result of the validation.
	 */
	@NonNull ValidationResult validate(T object);
}
