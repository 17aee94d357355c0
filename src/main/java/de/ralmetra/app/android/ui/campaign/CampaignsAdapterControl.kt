/*
 * Carries out the campaign adapter's Control calls. Most of them turn into NavController
 * navigation, and subscribing is passed to CampaignsViewModel together with its callback. As a
 * DefaultLifecycleObserver it calls register in onStart and unregister in onStop, once it has been
 * added to a lifecycle. Inside that window the @Subscribe onEvent handler takes
 * LegalsAcceptedEvent.
 */
package de.ralmetra.app.android.ui.campaign

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigationToCampaignDetails
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.postEanEvent
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.unregister

class CampaignsAdapterControl(
    private val navController: NavController,
    private val viewModel: CampaignsViewModel,
) : DefaultLifecycleObserver, CampaignsAdapter.Control {
    override fun openLegalNote(legals: Legals) {
        // Builds a Policy from the legal's description, headline, id and type, puts it on the
        // legal-note direction and then navigates there.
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

            navController.navigate(this)
        }
    }

    override fun openCampaign(campaignId: Long) {
        navController.navigationToCampaignDetails(campaignId)
    }

    override fun openProfile() {
        navController.navigate(MainNavDirections.toProfile())
    }

    override fun openCouponByEan(ean: String) {
        navController.postEanEvent(ean = ean)
    }

    @Subscribe
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: CampaignSubscribeDialogFragment.LegalsAcceptedEvent) {
    }

    override fun openStart() {
        navController.navigate(MainNavDirections.toHome())
    }

    override fun subscribeToCampaign(
        campaignId: Long,
        legals: List<Legals>,
        callback: () -> Unit
    ) {
        // The callback is handed on unchanged, so it is up to the view model when it runs.
        viewModel.subscribe(campaignId, legals, callback)
    }

    override fun onStart(owner: LifecycleOwner) {
        register()
    }

    override fun onStop(owner: LifecycleOwner) {
        unregister()
    }
}
