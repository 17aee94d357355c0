/*
 * Each validation failure kind, tied to the string resource for its message. `ValidationUtils`
 * uses `getMessageRes`, filling in an error's argument such as a length limit when one is set.
 */
package de.ralmetra.app.android.validation;

import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;

public enum Cause {

	TEXT_TOO_LONG(R.string.validation_error_name_max_characters),
	TEXT_TOO_SHORT(R.string.validation_error_name_min_characters),
	TEXT_FIXED_LENGTH(R.string.validation_error_fixed_number_of_characters),
	TEXT_CHARACTER_NOT_PERMITTED(R.string.validation_error_not_allowed_characters),
	INPUT_REQUIRED(R.string.validation_error_input_required),
	DATE_NOT_VALID(R.string.validation_error_date_not_valid);

	@StringRes
	private final int messageRes;


	Cause(@StringRes int errorMessageRes) {
		this.messageRes = errorMessageRes;
	}


	@StringRes
	public int getMessageRes() {
		return messageRes;
	}
}
