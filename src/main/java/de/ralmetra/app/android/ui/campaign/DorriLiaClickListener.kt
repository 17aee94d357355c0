/*
 * Handles a click on a Dorrilia campaign card. While the adapter is not collapsed the click only
 * shows a user input dialog from the card; once collapsed it navigates for the item's id, either
 * by posting directions to MainNavigationController or through the clicked view's NavController.
 */
package de.ralmetra.app.android.ui.campaign

import android.view.View
import androidx.navigation.findNavController
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToDorriliaParticipation
import de.ralmetra.app.android.ui.shared.view.showUserInputDialog
import de.ralmetra.tracking.models.EmptyTrackingContext

class DorriLiaClickListener(
    private val adapter: CampaignsAdapter,
    private val viewHolder: CampaignsAdapter.DorriLiaViewHolder,
    private val item: BaseCampaignListItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!adapter.isCollapsed) {
            showUserInputDialog(viewHolder.itemView, CouponResultMapper(22))
            return
        }
        // The lookup happens before the subscription check, so a null view or one with no
        // NavController throws even for subscribed users, whose navigation does not use it.
        val navController = view!!.findNavController()
        // The item must be a DorriLiaListModel, or the cast throws.
        with(item as BaseCampaignListItem.DorriLiaListModel) {
            // Subscribed users go straight to the Dorrilia screen; everyone else goes to the
            // subscribe flow.
            if (isSubscribed) {
                MainNavDirections.toDorrilia().apply {
                    setDorriLiaId(id)
                }.let {
                    MainNavigationController.postDirections(it)
                }
            } else {
                navController.navigateToDorriliaParticipation(id, EmptyTrackingContext.EMPTY)
            }
        }
    }
}
