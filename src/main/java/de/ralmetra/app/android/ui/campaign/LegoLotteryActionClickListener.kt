/*
 * Handles the action button on a lottery card with three checks in order. A logged-out user gets
 * an error snackbar whatever the adapter state; a logged-in user with the adapter not collapsed
 * gets a user input dialog; only a logged-in user with a collapsed adapter reaches the
 * participation flow for the item's id.
 */
package de.ralmetra.app.android.ui.campaign

import android.content.Context
import android.view.View
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.databinding.ViewHolderLegoLotteryBinding
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToLotteryParticipation
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showUserInputDialog
import de.ralmetra.app.android.ui.shared.view.showViewSnackbar
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.tracking.models.EmptyTrackingContext

class LegoLotteryActionClickListener(
    private val adapter: CampaignsAdapter,
    private val viewHolder: CampaignsAdapter.LegoLotteryViewHolder,
    private val item: BaseCampaignListItem,
    private val binding: ViewHolderLegoLotteryBinding
) : View.OnClickListener {
    /**
     * The suppression covers casting CampaignDetailCallbacks to the Context.() -> CharSequence
     * lambda the snackbar takes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when {
            // Login state is read through a Hilt entry point on the application at each click; a
            // null view throws here.
            EntryPointAccessors.fromApplication(view!!.context, SingletonDependencies::class.java)
                .accountInfo().isLoggedIn().not() -> view.showViewSnackbar(
                errorStyle,
                if (adapter.showDorriLiaInfo) AnchorView.None else AnchorView.WalletFab,
                CampaignDetailCallbacks(viewHolder, 3) as Context.() -> CharSequence
            )

            adapter.isCollapsed.not() -> {
                showUserInputDialog(viewHolder.itemView, CouponResultMapper(23))
            }

            else -> {
                // Navigation uses the binding's controller rather than the clicked view's; the
                // item must be a LegoLotteryListModel or the cast throws.
                binding.navController.let { navController ->
                    navController.navigateToLotteryParticipation(
                        (item as BaseCampaignListItem.LegoLotteryListModel).id,
                        EmptyTrackingContext.EMPTY
                    )
                }
            }
        }
    }
}
