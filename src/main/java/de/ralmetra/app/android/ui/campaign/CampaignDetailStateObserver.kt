/*
 * Reacts to CampaignDetailFragment's view model and view binding, with one role per variant.
 * Variant 1 renders each CampaignViewState through the fragment's placeholder, adapter, snackbars
 * and dialog, and variant 2 configures the toolbar from the binding. Variant 0 consumes one-shot
 * events and passes their display to variant 3, which shows the address-updated snackbar anchored
 * to the main navigation bar. Every branch reads its state from the fragment at the moment it
 * fires, so the view model, adapter and binding it touches are read at that time.
 */
package de.ralmetra.app.android.ui.campaign

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentCampaignDetailBinding
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showSnackbar
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.designsystem.core.atom.highEmphasisInfoStyle

// Observers and setup callbacks of CampaignDetailFragment, selected by variant.
class CampaignDetailStateObserver(
    @JvmField val fragment: CampaignDetailFragment,
    @JvmField val variant: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val event = value as StateEvent.SimpleEvent
                // The address changed event shows the info snackbar (variant 3) and is then
                // marked consumed in the view model.
                event.consume(
                    onConsumed = { fragment.viewModel.stateEvent.value = StateEvent.SimpleEvent.Consumed },
                    onTriggered = CampaignDetailStateObserver(fragment, 3)
                )
            }
            1 -> {
                val state = value as CampaignDetailViewModel.CampaignViewState
                // States are matched by type one after another. A subclass that none of the checks
                // matches reaches the final branch and throws NoWhenBranchMatchedException, so any
                // new state type must be handled here.
                if (state is CampaignDetailViewModel.CampaignViewState.Loaded) {
                    fragment.placeholderViewController.hide()
                    fragment.adapter.items = state.itemCampaigns
                    fragment.adapter.isLoaded = state.showParticipation
                } else if (state is CampaignDetailViewModel.CampaignViewState.LoadingFailed) {
                    fragment.placeholderViewController.show()
                } else if (state is CampaignDetailViewModel.CampaignViewState.Loading) {
                    // Only the placeholder view follows isLoading: false gives GONE (8) and true
                    // gives VISIBLE (0), and the adapter is left unchanged.
                    fragment.binding.placeholderView.setVisibility(if (!state.isLoading) 8 else 0)
                } else if (state is CampaignDetailViewModel.CampaignViewState.QuitFailed) {
                    val snackbar = Snackbar.make(fragment.binding.root, R.string.error_msg_default, Snackbar.LENGTH_LONG)
                    // The retry action is created from the fragment and the failed state, and the
                    // snackbar stays up for Snackbar.LENGTH_LONG.
                    snackbar.setAction(R.string.retry_short, com.google.android.material.snackbar.a_2(17, fragment, state))
                    snackbar.show()
                } else {
                    if (state !is CampaignDetailViewModel.CampaignViewState.ParticipateDialog) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The dialog gets the privacy policy and the participation conditions as
                    // arguments under fixed keys, and it is shown in the child fragment manager
                    // with the tag subscribeCampaign.
                    val campaignSubscribeDialogFragment = CampaignSubscribeDialogFragment()
                    campaignSubscribeDialogFragment.arguments = bundleOf(
                        "privacyPolicy" to state.privacyPolicy,
                        "participationConditions" to state.condOfParticipation
                    )
                    campaignSubscribeDialogFragment.show(fragment.childFragmentManager, "subscribeCampaign")
                }
            }
            2 -> {
                val binding = value as FragmentCampaignDetailBinding
                // The toolbar sits inside the app bar binding. Title, logo and navigation listener
                // are set before configureToolbar and applyRespectWithDefaults run.
                val toolbar: Toolbar = binding.appBar.toolbar.toolbar
                toolbar.setTitle(fragment.getString(R.string.campaign_detail_header))
                toolbar.setLogo(null)
                toolbar.setNavigationOnClickListener(CampaignDetailClickListener(fragment, 0))
                toolbar.configureToolbar(DefaultMenuConfigurator.createNoSearch())
                toolbar.applyRespectWithDefaults()
            }
            else -> {
                val string = fragment.getString(R.string.campaign_shipment_address_updated_text)
                val activity = fragment.activity
                // When the fragment has no activity, the anchor is null and AnchorView.Ref is
                // built with null.
                val anchor = activity?.findViewById<View>(R.id.mainNavBar)
                val ref = AnchorView.Ref(anchor)
                @Suppress("UNCHECKED_CAST")
                fragment.showSnackbar(
                    highEmphasisInfoStyle,
                    ref,
                    CampaignDetailCallbacks(string, 1) as Context.() -> String
                )
            }
        }
    }
}
