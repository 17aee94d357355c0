package de.ralmetra.app.android.ui.account.legalnotes

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.domain.account.LegalNoteError

/**
 * Retry message for a failed legal note load. Variants 0 and 1 are used by
 * [LegalNoteFragment], variants 2 and 3 by the legal note activity.
 */
class LegalNoteRetryText(
    @JvmField val error: LegalNoteError,
    @JvmField val variant: Int,
) : (Context) -> String {

    override fun invoke(context: Context): String {
        // Variants 0 and 2 return the same fixed string. Variant 1 and every other value return
        // the error's own message.
        return when (variant) {
            0 -> context.getString(R.string.placeholder_general_error_title)
            1 -> context.getString(error.messageId)
            2 -> context.getString(R.string.placeholder_general_error_title)
            else -> context.getString(error.messageId)
        }
    }
}
