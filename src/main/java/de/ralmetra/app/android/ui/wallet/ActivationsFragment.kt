/*
 * Shows the activations screen as a pager of coupon and campaign pages driven by
 * ActivationsViewModel. onViewCreated binds the views, attaches the lazily built adapter and
 * observes the model and event streams, while onResume starts a silent reload. Each model emission
 * goes through setModel, which replaces the adapter items, toggles the loading overlay and
 * consumes a pending address-change event. The binding exists only between onViewCreated and
 * onDestroyView. As CampaignsAdapter.Control it turns adapter callbacks into navigation, and its
 * subscribe and legal-note callbacks throw instead.
 */
package de.ralmetra.app.android.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.databinding.FragmentActivationsBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.campaign.CampaignsAdapter
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.coupon.CouponsDisplayController
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigationToCampaignDetails
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.detachTabLayoutMediator
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import javax.inject.Inject

/**
* Fragment class for the Activations screen
*/
@AndroidEntryPoint
class ActivationsFragment : Hilt_ActivationsFragment(), CampaignsAdapter.Control {

    @Inject lateinit var couponDisplayModelFactory: CouponDisplayModelFactory
    @Inject internal lateinit var timeProvider: SystemTimeProvider
    @Inject lateinit var world: World
    @Inject lateinit var couponManager: CouponManager
    @Inject lateinit var couponsDisplayController: CouponsDisplayController
    @Inject lateinit var bannerViewControllerFactory: BannerViewControllerFactory
    @Inject lateinit var couponPresenterFactory: CouponPresenterFactory
    @Inject lateinit var mainNavigationController: MainNavigationController

    @Inject lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    /**
     * Scoped to this fragment by viewModels(), so the model outlives view recreation and keeps its
     * state across it.
     */
    internal val viewModel: ActivationsViewModel by viewModels()
    /**
     * Built on first access, which happens in onViewCreated after injection, so every injected
     * field is set by then; the same instance is reused when the view is recreated.
     */
    internal val adapter by lazy {
        ActivationsAdapter(
            timeProvider, world, couponManager, couponsDisplayController, bannerViewControllerFactory, this,
            couponDisplayModelFactory, couponPresenterFactory, ActivationsFragmentActions(this, 1), this::openMoreTab,
            imageLoaderWithCoil,
        )
    }
    /**
     * Non-null only from the end of onViewCreated until onDestroyView; setModel and onDestroyView
     * dereference it with !!, relying on that window.
     */
    internal var binding: FragmentActivationsBinding? = null

    /**
     * Open the MoreTab
     */
    internal fun openMoreTab() {
        // Passed to the adapter as a callback; it switches tabs by handing
        // MainNavigationController an intent built for MainActivity with the MORE tab and
        // moreFragment as target.
        mainNavigationController.navigateFromIntent(
            MainActivity.createIntent(requireContext(), MainNavigationController.Tab.MORE, R.id.moreFragment, false)
        )
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, including returning from another screen. It is not
        // user-initiated, so it loads silently and keeps the shown content until new data arrives.
        viewModel.load(silently = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(FragmentActivationsBinding.bind(view)) {
            with(toolbar) {
                title = context.getString(R.string.activations_navigation_button_description)
                setNavigationOnClickListener(NavigateUpClickListener())
            }
            pager.adapter = adapter

            with(loadingView.root) { setWithBackground(false) }
            // Stored only after the toolbar, pager and loading view are set up.
            binding = this
        }

        // Bound to viewLifecycleOwner, so setModel runs only while the binding is set; null models
        // are skipped.
        viewModel.model.observe(viewLifecycleOwner) { model ->
            model ?: return@observe

            setModel(model)
        }

        // Events are not acted on here, only marked handled through the view model.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            onViewEvent(event, viewModel::consumeEvent)
        }
    }

    private fun setModel(model: ActivationsModel) {
        // Replaces the whole page list, for example the two empty placeholder pages from
        // ActivationsModel.loading().
        adapter.items = model.activations

        with(binding!!) {
            // With the loading model isLoading is true, so the overlay shows until a model with
            // isLoading false arrives.
            loadingView.root.isVisible = model.isLoading
        }

        // Consumed once so later emissions of the same model do not see the event as pending
        // again.
        onViewEvent(model.addressChangedEvent, viewModel::consumeAddressesChangedEvent)
    }

    override fun onDestroyView() {
        // The mediator is detached while the tab layout is still reachable, before the binding is
        // dropped.
        with(binding!!) {
            tabLayout.detachTabLayoutMediator()
        }
        binding = null

        super.onDestroyView()
    }

    /**
     * Marks a pending event as handled.
     */
    private fun onViewEvent(event: StateEvent.SimpleEvent?, consume: () -> Unit) {
        // Null and already consumed events are ignored, so consume runs at most once per pending
        // event.
        if (event != null && event !is StateEvent.SimpleEvent.Consumed) {
            consume()
        }
    }

    override fun openCampaign(campaignId: Long) {
        findNavController().navigationToCampaignDetails(campaignId)
    }

    override fun openProfile() {
        NavHostFragment.findNavController(this).navigateSafely(MainNavDirections.toProfile())
    }

    override fun subscribeToCampaign(
        campaignId: Long,
        legals: List<Legals>,
        callback: () -> Unit,
    ) {
        // The callback is never invoked because this screen rejects subscriptions.
        throw UnsupportedOperationException("Subscribing campaign not allowed here")
    }

    override fun openCouponByEan(ean: String) {
        // Coupon details look the coupon up by its EAN when no id or coupon is passed.
        NavHostFragment.findNavController(this).navigateSafely(R.id.to_couponDetails, bundleOf("ean" to ean))
    }

    override fun openLegalNote(legals: Legals) {
        // Legal notes cannot be opened from this screen.
        throw UnsupportedOperationException("Open legals for campaign not allowed here")
    }

    override fun openStart() {
        NavHostFragment.findNavController(this).navigateSafely(MainNavDirections.toHome())
    }
}
