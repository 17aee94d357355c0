/*
 * Turns a text view into a legal hint whose embedded links open the privacy statement or the terms
 * and conditions. The hint string is formatted with both URLs, parsed as HTML and given clickable
 * spans. The URL of a clicked link is matched back to a policy type. That policy is then loaded
 * through loadLegals and shown as a sheet using the view's fragment manager.
 */
package de.ralmetra.app.android.ui.login

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.liveData
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.findFragmentManager
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.applyClickableSpans
import de.ralmetra.toolbox.android.text.HtmlCompat

object LegalHintHelper {

    fun setUpLegalHint(
        textView: TextView,
        legalLinkHandler: UsesLegalHintViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        textView.apply {
            val ctx = context

            val privacyUrl = ctx.getString(R.string.legal_link_privacy_policy_url)
            val termsUrl = ctx.getString(R.string.legal_link_etc_url)

            val termsHint = ctx.getString(R.string.legal_link_terms_hint_rm)
            // The terms URL is passed as the first format argument and the privacy URL as the
            // second; the click handler below matches clicks against these same two values.
            val htmlString = String.format(termsHint, termsUrl, privacyUrl)

            applyClickableSpans(
                HtmlCompat.fromHtml(htmlString)
            ) { url: String ->
                val type = when (url) {
                    privacyUrl -> Legals.Type.PRIVACY_STATEMENT
                    termsUrl -> Legals.Type.TERMS_AND_CONDITIONS
                    else -> null
                }
                // Only these two links react; each click starts a new observation bound to
                // lifecycleOwner. A loaded policy opens as a legal note sheet.
                if (type != null) {
                    liveData { loadLegals(legalLinkHandler, type) }
                        .observe(lifecycleOwner) { state ->
                            if (state is LoadLegalsState.Success) {
                                findFragmentManager()
                                    ?.let { LegalNoteFragment.newInstance(state.policy).show(it, LegalNoteFragment.TAG) }
                                    ?: ErrorHandler.showGeneralError(context)
                            }
                        }
                }
            }
        }
    }
}
