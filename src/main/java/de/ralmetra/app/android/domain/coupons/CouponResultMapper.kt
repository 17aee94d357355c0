package de.ralmetra.app.android.domain.coupons

import android.content.Context
import de.ralmetra.app.android.R
import timber.log.Timber

/**
 * Small captureless lambdas of the campaign, Dorrilia, newsletter and legal-notes screens,
 * selected by [kind]: link and dialog texts (Context -> String), a snackbar text, an image-load
 * error callback and a binding callback. [T] is the result its caller expects.
 */
class CouponResultMapper<out T>(private val kind: Int) : (Any?) -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): T = when (kind) {
        // Legal notes binding: nothing to set up once bound.
        1 -> Unit
        // Link in the newsletter acceptance text.
        4 -> (input as Context).getString(R.string.newsletter_privacy_note_link)
        // Link in the Dorrilia quit message.
        5 -> (input as Context).getString(R.string.dorrilia_quit_legals_link)
        // Links in the Dorrilia acceptance text.
        12 -> (input as Context).getString(R.string.label_terms_conditions)
        13 -> (input as Context).getString(R.string.label_privacy_policy)
        // Links in the campaign legals text (legal note 0 and 1).
        19 -> (input as Context).getString(R.string.campaign_participation_conditions)
        20 -> (input as Context).getString(R.string.campaign_privacy_policy)
        // Title of the user input dialog.
        14, 22, 23 -> (input as Context).getString(R.string.user_input_dialog_title)
        // Snackbar after the address changed.
        24 -> (input as Context).getString(R.string.common_address_ok)
        // Failed campaign image load.
        27 -> Timber.e(input as Throwable)
        else -> throw IllegalStateException("Unknown kind $kind")
    } as T
}
