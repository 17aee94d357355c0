/*
 * States posted by MainViewModel: either a visibility snapshot for all three tab badges, or
 * removal of one badge.
 */
package de.ralmetra.app.android.main

sealed class MainViewState {
    class UpdateTabBadges(
        val badge: MainViewModel.Badge?,
        val isCouponsVisible: Boolean,
        val isPromotionsVisible: Boolean,
        val isCampaignsVisible: Boolean
    ) : MainViewState()

    class RemoveTabBadge(val badge: MainViewModel.Badge) : MainViewState()
}
