/*
 * Result returned when a check passes; its status is always `SUCCESS`.
 */
package de.ralmetra.app.android.validation;

import androidx.annotation.NonNull;

public class ValidationSuccess implements ValidationResult {

	@Override
	public @NonNull Status getStatus() {
		return Status.SUCCESS;
	}

}
