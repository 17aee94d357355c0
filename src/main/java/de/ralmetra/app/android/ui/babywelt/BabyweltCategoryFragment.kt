/*
 * Shows the coupons for one baby-world filter taken from the navigation arguments and acts as the
 * display that the presenter calls back. Loading starts on every resume, on swipe refresh and on a
 * view model event. Each load ends in showCategories, showError and setLoading on this fragment.
 * The view fields are set in onViewCreated and cleared in onDestroyView, so their safe calls do
 * nothing while no view exists. The error placeholder and the coupon list replace each other
 * within the same screen.
 */
package de.ralmetra.app.android.ui.babywelt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.databinding.BabyweltCategoryFragmentBinding
import de.ralmetra.app.android.ui.coupon.BadgeController
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.coupon.CouponsAdapter
import de.ralmetra.app.android.ui.shared.PixelConverter
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.disposeQuietly
import de.ralmetra.toolbox.datetime.TimeProvider
import javax.inject.Inject

@AndroidEntryPoint
class BabyweltCategoryFragment : Hilt_BabyweltCategoryFragment<BabyweltCategoryPresenter, Unit, BabyweltCategoryFragmentBinding>(), BabyworldCategoryDisplay {
    @Inject
    lateinit var couponManager: CouponManager

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var couponPresenterFactory: CouponPresenterFactory

    @Inject
    lateinit var mPresenter: BabyweltCategoryPresenter

    /**
     * The filter item must be present: both createPresenter and the toolbar setup throw if it is
     * null.
     */
    private val navArgs: BabyweltCategoryFragmentArgs by navArgs()

    private val viewModel: BabyweltCategoryViewModel by viewModels()

    /**
     * Lazy, so the injected factory is read only on first use, after injection has run.
     */
    private val couponsAdapter: CouponsAdapter by lazy { CouponsAdapter(presenterFactory = couponPresenterFactory) }

    /**
     * Its disposables are disposed on every pause.
     */
    private val badgeController by lazy { BadgeController(couponManager, timeProvider, null) }

    private var contentContainer: FrameLayout? = null
    private var placeholderContainer: FrameLayout? = null
    private var placeholderController: PlaceholderViewController? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BabyweltCategoryFragmentBinding {
        return BabyweltCategoryFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * The filter must be set here, because loadCoupons reads the lateinit filter and would throw
     * if it were unset.
     */
    override fun createPresenter(): BabyweltCategoryPresenter {
        mPresenter.filter = requireNotNull(navArgs.filterItem)
        return mPresenter
    }

    /**
     * A new error view is inflated on each call. removeAllViews runs first, so repeated errors
     * replace the placeholder instead of stacking.
     */
    override fun showError() {
        contentContainer?.isVisible = false
        placeholderContainer?.isVisible = true

        val placeholderView = LayoutInflater.from(requireContext())
            .inflate(R.layout.component_load_error_babywelt, placeholderContainer, false)
        placeholderController = PlaceholderViewController(placeholderView, null)
        PlaceholderViewController.Config.Builder(0).apply {
            setTitle(getString(R.string.load_coupons_error_babywelt_title))
            setMessage(getString(R.string.load_coupons_error_babywelt_message))
            setImageResId(R.drawable.ic_placeholder_elephant)
            // Width wraps the image, while the height is fixed at 240 dp converted to pixels.
            setImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, PixelConverter(requireContext()).dpToPx(240))
            theme = PlaceholderViewController.Theme.BABYWELT
        }.build().let {
            placeholderController?.applyConfig(it)
        }
        placeholderContainer?.removeAllViews()
        placeholderContainer?.addView(placeholderView)
    }

    /**
     * Only a toast is shown. The presenter calls showCategories first, so the empty list stays
     * visible.
     */
    override fun showEmptyState() {
        Toast.makeText(requireContext(), getString(R.string.no_coupons_filter), Toast.LENGTH_LONG).show()
    }

    /**
     * Replacing the items and calling showContent also hides an error placeholder left by an
     * earlier failed load.
     */
    override fun showCategories(categories: List<CouponDisplayModel>) {
        couponsAdapter.items = categories
        showContent()
    }

    /**
     * Only the content is hidden; the placeholder keeps its current visibility.
     */
    override fun hideCategories() {
        contentContainer?.isVisible = false
    }

    override fun setLoading(isLoading: Boolean) {
        swipeRefreshLayout?.isRefreshing = isLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views are copied into fields so the display callbacks can reach them. onDestroyView
        // clears them again.
        binding?.apply {
            this@BabyweltCategoryFragment.contentContainer = contentContainer
            this@BabyweltCategoryFragment.placeholderContainer = placeholderContainer
            this@BabyweltCategoryFragment.swipeRefreshLayout = swipeRefreshLayout

            toolbarLayout.toolbarTitle.setText(requireNotNull(navArgs.filterItem).textId)
            toolbarLayout.toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // A swipe reloads with reset set to true, while resume and view model events pass
            // false.
            swipeRefreshLayout?.setOnRefreshListener {
                presenter.loadCoupons(true)
            }

            contentList.adapter = couponsAdapter
        }

        observeViewModelEvents()
    }

    /**
     * Reloads on every resume, including a return from another screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadCoupons(false)
    }

    override fun onPause() {
        super.onPause()
        badgeController.disposables.disposeQuietly()
    }

    /**
     * Drops the view references so the fragment holds no views from a destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        contentContainer = null
        placeholderContainer = null
        placeholderController = null
        swipeRefreshLayout = null
    }

    /**
     * Inverse of the error state: the placeholder is hidden and the list is shown.
     */
    fun showContent() {
        placeholderContainer?.isVisible = false
        contentContainer?.isVisible = true
    }

    private fun observeViewModelEvents() {
        viewModel.events.observe(viewLifecycleOwner) { event ->
            // The wallet's coupons changed: the list loads again so the coupons show their wallet
            // state (GUESS: the view model's only event; the rewrite's scroll events don't exist).
            // A triggered event is consumed, so it is never kept for a later view (consuming the
            // Consumed value again would set it again while it is dispatched, without end).
            if (event is StateEvent.SimpleEvent.Triggered) {
                presenter.loadCoupons(false)
                viewModel.consumeEvent()
            }
        }
    }
}
