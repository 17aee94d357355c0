package de.ralmetra.app.android.validation;

import java.util.ArrayList;
import java.util.List;

public class Validation {

	/**
	 * Validates the given entity with all rules.
	 *
	 * @param entity the entity to validate.
	 * @return a list (possibly empty) of validation errors.
	 */
	@SafeVarargs
	public static <T> List<ValidationError> validate(T entity, ValidationRule<T> ...rules) {
		List<ValidationError> validationErrors = new ArrayList<>();

		// Every rule runs, with no short-circuit. Suppressed errors are collected too, since they
		// report ERROR.
		for (ValidationRule<T> rule : rules) {
			ValidationResult validationResult = rule.validate(entity);
			if (validationResult.getStatus() == ValidationResult.Status.ERROR) {
				validationErrors.add((ValidationError)validationResult);
			}
		}
		return validationErrors;
	}


}
