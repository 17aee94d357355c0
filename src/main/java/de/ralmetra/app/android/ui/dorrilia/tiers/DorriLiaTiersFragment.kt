/*
 * Shows loyalty tiers as a horizontal tab strip over a horizontally snapping content pager, filled
 * from a view model's view state. onViewCreated wires the lists, the shared snap helper, the error
 * placeholder and the state observer, and stores the navigation-argument tiers info. onResume then
 * asks the view model to load, and every Loaded state rebuilds both adapters around the selected
 * tier. Coupon taps from the content pages are forwarded to the view model.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriliaToolbarContentBinding

import dagger.hilt.android.AndroidEntryPoint

import de.ralmetra.app.android.databinding.FragmentDorriliaTiersBinding
import de.ralmetra.app.android.ui.dorrilia.bindToolbarContent
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.SnapOnScrollListener
import de.ralmetra.app.android.ui.shared.attachSnapping
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.android.fragment.viewBinding

import javax.inject.Inject

@AndroidEntryPoint
class DorriLiaTiersFragment : Hilt_DorriLiaTiersFragment(),
    DorriLiaTiersContentAdapter.DorriLiaTiersContentAdapterControl {

    /**
     * Set at the end of onViewCreated, which runs before onResume and before any placeholder
     * click, so both load calls can read it.
     */
    private lateinit var tiersInfo: DorriLiaTiersInfoModel

    // Tier the user last snapped to; takes precedence over the tier passed as navigation argument.
    var initialPosition: Int? = null

    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil

    /**
     * False on the first resume and true on every later one, since nothing resets it; passed to
     * the view model with each load.
     */
    private var paused = false

    val mBinding by viewBinding(FragmentDorriliaTiersBinding::bind)

    private val navArgs by navArgs<DorriLiaTiersFragmentArgs>()

    // Built by the fragment's decompiled lazy initializers (tabs with the snap handler, content
    // pages, placeholder).
    val tiersAdapter by lazy { DorriLiaTiersLazyFactory(this, 0).invoke() as DorriLiaTiersAdapter }

    private val contentAdapter by lazy { DorriLiaTiersLazyFactory(this, 1).invoke() as DorriLiaTiersContentAdapter }

    private val placeholderController by lazy { DorriLiaTiersLazyFactory(this, 2).invoke() as PlaceholderViewController }

    val snapHelper = PagerSnapHelper()

    private val viewModel: DorriLiaTiersViewModel by viewModels()

    /**
     * Called by the content adapter through its control interface; the view model decides whether
     * the coupon is added or removed.
     */
    override fun onCouponSelected(coupon: CouponDisplayModel) {
        viewModel.toggleCouponInWallet(coupon)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.load(tiersInfo, paused)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mBinding.toolbar as Toolbar).apply {
            title = null
            logo = null
            setNavigationOnClickListener { findNavController().popBackStack() }
            applyRespectWithDefaults()
        }
        mBinding.tiersList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tiersAdapter
        }
        val contentList = mBinding.tiersContentList as RecyclerView
        contentList.layoutManager = LinearLayoutManager(contentList.context, LinearLayoutManager.HORIZONTAL, false)
        contentList.adapter = contentAdapter
        // Once scrolling settles on a page, that page index is remembered so the next Loaded state
        // reselects it.
        contentList.attachSnapping(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, { position, _, _ ->
            initialPosition = position
        })
        // Runs while the content pager scrolls, keeping the tab strip moving with the snapped
        // page; it shares snapHelper with the listener above.
        contentList.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper,
                { position, _, _ -> mBinding.tiersList.smoothScrollToPosition(position) },
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                false
            )
        )
        val config = PlaceholderViewController.Config.Builder().apply {
            title = getString(R.string.placeholder_general_error_title)
            message = getString(R.string.placeholder_general_error_message)
            buttonText = getString(R.string.back)
            // Clicking the placeholder button reloads with the current paused flag instead of
            // leaving the screen.
            clickListener = View.OnClickListener { viewModel.load(tiersInfo, paused) }
        }.build()
        placeholderController.applyConfig(config)
        // Observed with the view lifecycle, so states stop arriving once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::onStateChanged)
        tiersInfo = requireNotNull(navArgs.tiersInfo)
    }

    private fun onStateChanged(state: DorriLiaTiersViewModel.DorriLiaTiersViewState) {
        // Each state toggles the toolbar content and the placeholder in opposite directions, so
        // only one of them is visible.
        when (state) {
            is DorriLiaTiersViewModel.DorriLiaTiersViewState.LoadingFailure -> {
                mBinding.toolbarContent.visibility = View.GONE
                placeholderController.show()
            }
            is DorriLiaTiersViewModel.DorriLiaTiersViewState.Loaded -> {
                bindToolbarContent(
                    DorriliaToolbarContentBinding.bind(mBinding.toolbarContent),
                    state.dorriLiaId,
                    state.points,
                    state.glueckstaschen,
                    state.tiersInfo
                )
                // For example, with no page snapped yet and selectedTierIndex 2, the third tier is
                // marked selected; after the user snaps to page 0, a reload selects the first
                // tier.
                val selectedPosition = initialPosition ?: navArgs.selectedTierIndex
                val items = state.tiers.mapIndexed { index, item ->
                    DorriLiaTiersAdapter.DorriLiaTierListItemWrapper(item, index == selectedPosition)
                }
                tiersAdapter.items = items
                // Looks up the selected index from the wrapped items, so the tab selection and
                // scroll position match the flag set above.
                val selectedIndex = items.indexOfFirst { it.selected }
                tiersAdapter.select(selectedIndex)
                tiersAdapter.recyclerView.scrollToPosition(selectedIndex)
                // The content pager gets the unwrapped tiers in the same order, so tab index and
                // page index refer to the same tier.
                contentAdapter.items = state.tiers
                mBinding.toolbarContent.visibility = View.VISIBLE
                placeholderController.hide()
            }
        }
    }
}
