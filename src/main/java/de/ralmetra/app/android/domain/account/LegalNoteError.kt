/*
 * Pairs string resources for an error title and message with the underlying throwable;
 * fromException uses the general error message and substitutes a RuntimeException when given null,
 * so throwable is never null.
 */
package de.ralmetra.app.android.domain.account

import androidx.annotation.StringRes
import de.ralmetra.app.android.R

data class LegalNoteError(
    @StringRes val title: Int = R.string.legal_note_error_title,
    @StringRes val messageId: Int,
    val throwable: Throwable
) {

    companion object {
        fun fromException(throwable: Exception?) = LegalNoteError(
            messageId = R.string.general_error_description,
            throwable = throwable ?: RuntimeException(
                "Etwas ist schief gelaufen."
            )
        )
    }
}
