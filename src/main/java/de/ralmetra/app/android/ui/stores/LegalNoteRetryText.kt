/*
 * Returns the text for a retry placeholder from a Context: kind 0 gives a fixed reason string, and
 * any other kind gives the error's own message.
 */
package de.ralmetra.app.android.ui.stores

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.domain.account.LegalNoteError

class LegalNoteRetryText(
    val error: LegalNoteError,
    private val kind: Int
) : (Context) -> String {
  override operator fun invoke(p1: Context): String =
      when (kind) {
    0 -> p1.getString(R.string.account_legal_notes_error_reason)
    else -> p1.getString(error.messageId)
  }
}
