/*
 * Shows one campaign's details as a scrolling list and forwards user actions to the view model.
 * The view model's view state and state events are observed with the view's lifecycle and handed
 * to state-observer objects, which fill the list or show the placeholder. The placeholder gets a
 * click listener for its try-again button. The fragment listens on the event bus only while
 * resumed, and an accepted legals dialog leads to subscribing with true.
 */
package de.ralmetra.app.android.ui.campaign

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentCampaignDetailBinding
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToProductDetails
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.forFragment
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.shared.view.showFragmentSnackbar
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.designsystem.core.atom.infoStyle
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.datetime.TimeProvider
import javax.inject.Inject

@AndroidEntryPoint
class CampaignDetailFragment : Hilt_CampaignDetailFragment(),
    CampaignDetailAdapter.AdapterControl {

    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil

    @Inject
    lateinit var world: World

    @Inject
    lateinit var systemTimeProvider: TimeProvider

    /**
     * The callback passed with the binding sets the RecyclerView's adapter to null, because the
     * same adapter instance is set again on every later view of this fragment.
     */
    val binding: FragmentCampaignDetailBinding by
        viewBinding(FragmentCampaignDetailBinding::bind) { binding ->
            binding.recyclerView.adapter = null
        }
    val viewModel: CampaignDetailViewModel by viewModels()
    /**
     * Built on first use and kept for the fragment's lifetime, so it outlives single views and is
     * reattached in each onViewCreated.
     */
    val adapter: CampaignDetailAdapter by lazy {
        CampaignDetailAdapterProvider(this, 1).invoke() as CampaignDetailAdapter
    }

    lateinit var placeholderViewController: PlaceholderViewController
    private lateinit var placeholderViewContainer: RelativeLayout

    /**
     * A refresh subscribes with false; only the legals-accepted event subscribes with true.
     */
    override fun onRefresh() {
        viewModel.subscribe(false)
    }

    fun onProductClicked(ean: String) {
        findNavController().navigateToProductDetails(ean, false, null)
    }

    /** The completed campaign's code or coupon number, shown in a snackbar. */
    override fun showMessage(message: String?) {
        // A null message shows no snackbar.
        if (message != null) showFragmentSnackbar(infoStyle, AnchorView.None) { message }
    }

    /**
     * The dialog text is looked up with getString(position), so position must be a valid string
     * resource id. Only the positive button quits the item with itemId, and nothing is shown if
     * the fragment has no context.
     */
    override fun onItemSelected(position: Int, itemId: Long) {
        context?.let { context ->
            Dialogs.showNegativeButtonDialog(
                context,
                positiveListener = { _, _ -> viewModel.quit(itemId) },
                message = { it.getString(position) }
            )
        }
    }

    /**
     * Goes back up to the previous destination through navigateSafely.
     */
    override fun onRetry() {
        val campaignListAction =
            CampaignDetailFragmentDirections.navigateUpAction()
        findNavController().navigateSafely(campaignListAction)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar title, navigation and menu.
        CampaignDetailStateObserver(this, 2).invoke(binding)

        // The placeholder view in the layout must be a RelativeLayout, or this cast throws
        // ClassCastException.
        placeholderViewContainer = binding.placeholderView as RelativeLayout
        placeholderViewController = PlaceholderViewController(
            placeholderViewContainer,
            PlaceholderViewController.Config.Builder().apply {
                setTitle(getString(R.string.campaign_detail_placeholder_title))
                setMessage(getString(R.string.campaign_detail_placeholder_message))
                setButtonText(getString(R.string.error_try_again))
                setImageResId(R.drawable.login_placeholder)
                // The 184 and 112 dp sizes are converted to pixels for the current screen density.
                setImageSize(
                    this@CampaignDetailFragment.forFragment()
                        .dpToPx(184),
                    this@CampaignDetailFragment.forFragment()
                        .dpToPx(112)
                )
                setClickListener(CampaignDetailClickListener(this@CampaignDetailFragment, 1))
            }.build()
        )
        // The placeholder starts hidden, and only a later view state can show it.
        placeholderViewController.hide()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CampaignDetailFragment.adapter
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so updates
        // never reach a stale binding.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            CampaignDetailStateObserver(this, 1).invoke(viewState)
        }
        viewModel.stateEvent.observe(viewLifecycleOwner) { stateEvent ->
            CampaignDetailStateObserver(this, 0).invoke(stateEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers with the event bus only between onResume and onPause, so events posted while
        // paused do not reach onEvent. The view state is also reloaded on every resume.
        register()
        viewModel.loadViewState()
    }

    override fun onPause() {
        super.onPause()
        unregister()
    }

    @Subscribe
    fun onEvent(event: CampaignSubscribeDialogFragment.LegalsAcceptedEvent) {
        viewModel.subscribe(true)
    }
}
