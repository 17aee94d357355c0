/*
 * Supplies a value from CampaignsFragment chosen by mode: 0 builds the campaigns adapter, 1
 * returns the added-to-cart hint string, and any other mode returns the fragment's
 * bannerPositionBundle. The adapter built in mode 0 gets a mode 2 supplier as its banner callback,
 * so it reads the bundle each time it calls back.
 */
package de.ralmetra.app.android.ui.campaign

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R

class CampaignsFragmentSupplier(
    private val fragment: CampaignsFragment,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke() = when (mode) {
        0 -> {
            val timeProvider = fragment.timeProvider
            val world = fragment.world
            val viewModel = fragment.viewModel
            // Needs the fragment's view lifecycle, so mode 0 only works once the view exists; the
            // observer is dropped when the view is destroyed.
            viewModel.eventTrigger.observe(
                fragment.viewLifecycleOwner,
                Observer(CampaignStateEventHandler(viewModel, fragment))
            )
            val controller = NavHostFragment.findNavController(fragment)
            val control = CampaignsAdapterControl(controller, viewModel)
            fragment.lifecycle.addObserver(control)
            CampaignsAdapter(
                timeProvider = timeProvider,
                control = control,
                bannerViewControllerFactory = fragment.bannerViewControllerFactory,
                bannerCallback = CampaignsFragmentSupplier(fragment, 2),
                imageLoaderWithCoil = fragment.imageLoader,
                world = world,
            ).apply {
                listener = CampaignsVerticalListAdapterListener()
            }
        }

        1 -> fragment.getString(R.string.sc_overlay_added_to_cart_hint)
        else -> fragment.bannerPositionBundle
    }
}
