/*
 * Sets each tab's title from the activations item at the tab's position, and serves as the
 * configure callback for the tab layout mediator.
 */
package de.ralmetra.app.android.ui.wallet

import com.google.android.material.tabs.TabLayout
import de.ralmetra.app.android.R

class CampaignTabTextUpdater(
    private val items: List<ActivationsItem>
) : (TabLayout, TabLayout.Tab, Int) -> Unit {

    override fun invoke(tabLayout: TabLayout, tab: TabLayout.Tab, position: Int) {
        // A position past the end of the list gets the literal text N/A.
        tab.text = when (val item = items.getOrNull(position)) {
            null -> "N/A"
            is ActivationsItem.Campaigns -> if (item.items.isEmpty()) {
                tabLayout.context.getString(R.string.activations_screen_tab_title_campaign)
            } else {
                tabLayout.context.getString(
                    R.string.activations_screen_tab_title_campaign_number,
                    item.items.size
                )
            }
            is ActivationsItem.Coupons -> if (item.items.isEmpty()) {
                tabLayout.context.getString(R.string.activations_screen_tab_title_coupon)
            } else {
                tabLayout.context.getString(
                    R.string.activations_screen_tab_title_coupon_number,
                    item.items.size
                )
            }
        }
    }

}
