package de.ralmetra.app.android.ui.campaign

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.urbanairship.permission.d
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.register2
import de.ralmetra.app.android.ui.shared.unregister2
import java.util.ArrayList

/**
 * Bridges CampaignsAdapter actions to navigation and the view model. It must be added as a
 * lifecycle observer for the event subscription to take effect.
 */
class CampaignsAdapterControl(
    private val navController: NavController,
    private val viewModel: CampaignsViewModel,
) : DefaultLifecycleObserver, CampaignsAdapter.Control {
    override fun openLegalNote(legals: Legals) {
        // Only description, headline, legalId and type come from the legals. The remaining Policy
        // fields are fixed here.
        with(MainNavDirections.toLegalNote()) {
            policy = Policy(
                null,
                null,
                legals.description,
                legals.headline,
                legals.legalId,
                legals.type,
                -1
            )

            navigate(controller = navController, direction = this)
        }
    }

    override fun openCampaign(campaignId: Long) {
        MainNavigationController.openCampaign(
            controller = navController,
            campaignId = campaignId
        )
    }

    override fun openProfile() {
        navigate(controller = navController, direction = MainNavDirections.toProfile())
    }

    override fun openCouponByEan(ean: String) {
        // No coupon reference is known here, so the coupon is looked up by EAN alone.
        MainNavigationController.openCouponByEan(
            controller = navController,
            couponReference = null,
            ean = ean,
        )
    }

    @Subscribe
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: CampaignSubscribeDialogFragment.LegalsAcceptedEvent) {
    }

    override fun openStart() {
        navigate(controller = navController, direction = MainNavDirections.toHome())
    }

    override fun subscribeToCampaign(
        campaignId: Long,
        campaignIds: ArrayList<Long>,
        callback: d
    ) {
        // The callback is passed through unchanged, so the view model decides when and how it is
        // invoked.
        viewModel.subscribe(campaignId, campaignIds, callback)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Registers for events such as onEvent only while the owner is started. The matching
        // unregister in onStop keeps the registration from outliving the screen.
        register2(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Must mirror onStart. If only one side is removed, registrations leak or are left
        // unbalanced.
        unregister2(this)
    }
}
