/*
 * Opens the lottery status screen for the clicked card's lottery by posting directions to
 * MainNavigationController.
 */
package de.ralmetra.app.android.ui.campaign

import android.view.View
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.databinding.ViewHolderLegoLotteryBinding
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.view.navController

class LegoLotteryClickListener(
    adapter: CampaignsAdapter,
    private val item: BaseCampaignListItem,
    private val binding: ViewHolderLegoLotteryBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.navController
        // The item must be a LegoLotteryListModel; its id becomes the lotteryId argument of the
        // directions.
        with(item as BaseCampaignListItem.LegoLotteryListModel) {
            val navigateToLotteryStatus = MainNavDirections.toLotteryStatus().apply {
                setLotteryId(id)
            }
            MainNavigationController.postDirections(navigateToLotteryStatus)
        }
    }
}
