/*
 * Lists the one-shot events MainViewModel posts to its state: legals to show or a finished legals
 * check, a free coupon, the badge flags read for a tab, and a badge to remove.
 */
package de.ralmetra.app.android.ui.main

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.legals.Legals

sealed class MainViewState {
    class ShowLegals(val legals: Legals) : MainViewState()
    data object UpdateLegalsCompleted : MainViewState()

    data class FreeCoupon(val coupon: Coupon) : MainViewState()
    class UpdateTabBadges(
        val badge: MainViewModel.Badge,
        val hasCouponsBadge: Boolean,
        val hasCampaignsBadge: Boolean
    ) : MainViewState()

    class RemoveTabBadge(val badge: MainViewModel.Badge) : MainViewState()
}
