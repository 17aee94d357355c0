/*
 * Maps each validation failure reason to the string resource holding its error text; rules pick a
 * constant and the UI reads getErrorTextRes to show the matching message.
 */
package de.ralmetra.app.android.ui.validation;

import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;

public enum Cause {

    TEXT_TOO_LONG(R.string.error_text_too_long),
    TEXT_TOO_SHORT(R.string.error_text_too_short),
    TEXT_FIXED_LENGTH(R.string.error_text_fixed_length),
    TEXT_CHARACTER_NOT_PERMITTED(R.string.error_text_character_not_permitted),
    INPUT_REQUIRED(R.string.error_input_required),
    DATE_NOT_VALID(R.string.error_date_not_valid);

    private final int errorTextRes;

    Cause(@StringRes int errorTextRes) {
        this.errorTextRes = errorTextRes;
    }

    @StringRes
    public final int getErrorTextRes() {
        return errorTextRes;
    }
}
