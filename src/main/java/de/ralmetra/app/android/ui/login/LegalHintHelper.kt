package de.ralmetra.app.android.ui.login

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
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
            // termsHint needs two placeholders: the terms URL first, then the privacy URL.
            val htmlString = String.format(termsHint, termsUrl, privacyUrl)

            applyClickableSpans(
                this,
                HtmlCompat.fromHtml(htmlString)
            ) { url: String ->
                when (url) {
                    // Only these two links react; each click starts a new observation bound to
                    // lifecycleOwner.
                    privacyUrl, termsUrl -> legalLinkHandler.loadLegals(url)
                        .observe(lifecycleOwner) { state ->
                            if (state is LoadLegalsState.Success) {
                                legalLinkHandler.openPolicy(this.context, state.policy)
                            }
                        }
                }
            }
        }
    }
}
