/*
 * Turns observed values into fragment UI, with the branch chosen by id. Id 0 takes an
 * ActivationsModel and binds the tab titles, the adapter items and the loading indicator. Any
 * other id takes a bare SimpleEvent and shows an error snackbar for it. In both branches a
 * Triggered event shows one snackbar and is then consumed through the view model, so a later
 * emission carrying the same state does not show it again.
 */
package de.ralmetra.app.android.ui.wallet

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.attachTabLayoutMediator
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.designsystem.core.atom.highEmphasisInfoStyle

class ActivationsModelObserver(
    private val fragment: ActivationsFragment,
    private val id: Int
): (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (id) {
            0 -> (any as ActivationsModel).let { model ->
                fragment.binding!!.run {
                    val loadingView = loadingContainer.loadingView
                    val adapter = fragment.adapter

                    val items = model.activations
                    // A mediator is attached on every model with an updater built over the new
                    // items, so the tab titles follow the current counts.
                    tabLayout.attachTabLayoutMediator(viewPager, CampaignTabTextUpdater(items))
                    adapter.items = items

                    loadingView.setLoading(model.isLoading)

                    val event = model.addressChangedEvent
                    val consumeEvent = fragment.viewModel::consumeAddressesChangedEvent
                    if (event is StateEvent.SimpleEvent.Triggered) {
                        fragment.showFragmentSnackbar(
                            highEmphasisInfoStyle,
                            AnchorView.None,
                            contextStringResolver(R.string.snackbar_coupon_delivery_address_change)
                        )
                        consumeEvent()
                    }
                }
            }
            else -> {
                // Any id other than 0 casts the value to SimpleEvent; an event that is not
                // Triggered changes nothing.
                val event = any as StateEvent.SimpleEvent
                val consumeEvent = fragment.viewModel::consumeEvent
                if (event is StateEvent.SimpleEvent.Triggered) {
                    fragment.showFragmentSnackbar(
                        errorStyle,
                        AnchorView.None,
                        contextStringResolver(R.string.tcf_unexpected_error)
                    )
                    consumeEvent()
                }
            }
        }
    }
}
