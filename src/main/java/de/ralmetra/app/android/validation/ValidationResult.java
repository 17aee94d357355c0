package de.ralmetra.app.android.validation;

import androidx.annotation.NonNull;

/**
 * Result of a validation.
 */
public interface ValidationResult {

	/**
	 * Range of possible validation result.
	 */
	enum Status {
		/**
		 * The validation was successful.
		 */
		SUCCESS,
		/**
		 * The validated object is not valid.
		 */
		ERROR
	}

	/**
	 * ERROR is reported only by ValidationError, and Validation.validate casts on that basis.
	 */
	@NonNull Status getStatus();
}
