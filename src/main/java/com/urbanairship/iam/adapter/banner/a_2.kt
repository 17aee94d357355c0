package com.urbanairship.iam.adapter.banner

import android.view.View
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import de.ralmetra.app.android.databinding.FragmentPurchasesBinding
import de.ralmetra.app.android.domain.account.LegalNote
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAdapter
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusFragment
import de.ralmetra.app.android.ui.more.MoreFragment
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.deeplink.ActionDeeplink
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.createRespect
import de.ralmetra.app.feature.campaign.LoyaltyCampaignId
import de.ralmetra.app.feature.pages.ui.component.ComponentActionsDelegate

/**
 * The app's one-argument callbacks that capture one object; [kind] picks the body. The class sits
 * in an Airship package only because the app's lambdas were merged there.
 */
class a_2(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Legal note state: the note's description is shown in the web view once loaded.
            10 -> {
                val state = value as UiState<*, *>
                if (state is UiState.Success) {
                    val note = state.data as LegalNote
                    (target as LegalNoteFragment).createViewBinding().webView
                        .loadDataWithBaseURL(null, note.description, "text/html", "utf-8", null)
                }
            }
            // Link in the quit text: shows the quit item's policy as a legal note.
            11 -> {
                val holder = target as DorriLiaAdapter.QuitViewHolder
                val fragmentManager = (value as View).findFragment<Fragment>().childFragmentManager
                LegalNoteFragment.newInstance(holder.policy).show(fragmentManager, LegalNoteFragment.TAG)
            }
            // Insets of the lottery status content, kept for the next showStatus.
            15 -> (target as LotteryStatusFragment).safeSpaceRespect =
                createRespect(RespectSafeSpaceStrategy.MarginTop, value as Insets)
            // Banner of the more screen is ready; its height needs no further handling here.
            19 -> Unit
            // Store receipts selected: tab 0, else tab 1 (the tab listener's inverse).
            23 -> {
                val tabs = (target as FragmentPurchasesBinding).purchasesTabs
                tabs.selectTab(tabs.getTabAt(if (value as Boolean) 0 else 1))
            }
            // Resend-confirmation deeplink: the account is known, so the mail is sent again.
            26 -> return (target as ActionDeeplink).accountManager.resendVerificationMail()
            // IME action of the voucher input submits like the positive button.
            28 -> (target as View).performClick()
            // A loyalty campaign's card in the page carousel was tapped: its details open.
            29 -> (target as ComponentActionsDelegate).onIdSelected((value as LoyaltyCampaignId).value)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        return Unit
    }
}
