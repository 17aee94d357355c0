package de.ralmetra.app.android.ui.campaign

import androidx.fragment.app.Fragment
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.designsystem.core.atom.highEmphasisInfoStyle

/**
 * Handles view model events. Only Triggered events have any effect.
 */
class CampaignStateEventHandler(
    private val viewModel: CampaignsViewModel,
    private val fragment: Fragment
) : Function1<StateEvent, Unit> {
    override fun invoke(event: StateEvent) {
        // The action is built for every event but invoked only for Triggered ones, after the
        // snackbar is requested: it marks the event consumed, so it is shown once.
        val action: Function0<Unit> = { viewModel.eventTrigger.value = StateEvent.SimpleEvent.Consumed }
        if (event is StateEvent.SimpleEvent.Triggered) {
            fragment.showFragmentSnackbar(
                highEmphasisInfoStyle,
                AnchorView.WalletFab,
                CouponResultMapper(24)
            )
            action.invoke()
        }
    }
}
