/*
 * Shows the results of one search query as a pager of coupon and product tabs, with a toolbar,
 * pull-to-refresh and tab-change tracking. The query and the starting tab come from navigation
 * arguments. onViewCreated wires the views, stores the binding, observes the view model's
 * searchResult and starts the search, and the outcome comes back through the UiStateObserver
 * callbacks onLoadingChanged, onSuccess and onError. The binding is cleared in onDestroyView, so
 * later callbacks reach no views through their safe calls. The event bus is registered in onResume
 * and unregistered in onPause, so OpenTabEvent can switch pages, and fragment results from the
 * filter dialogs and variant selection feed new results back in.
 */
package de.ralmetra.app.android.ui.search

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentSearchResultBinding
import de.ralmetra.app.android.ui.product.ProductVariantSelectionFragment
import de.ralmetra.app.android.ui.search.filter.CouponsFilterDialogFragment
import de.ralmetra.app.android.ui.search.filter.ProductsFilterDialogFragment
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.register
import de.ralmetra.app.android.ui.shared.runOnMainThread
import de.ralmetra.app.android.ui.shared.unregister
import de.ralmetra.app.android.ui.shared.view.attachTabLayoutMediator
import de.ralmetra.app.android.ui.shared.view.detachTabLayoutMediator
import de.ralmetra.app.android.ui.shared.view.doOnTabSelected
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.kotlinx.text.wrapInGermanQuotes
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.models.SearchContext
import javax.inject.Inject

/**
 * Hilt injects the fields of this fragment when it attaches, so tracking can be used from
 * onViewCreated on.
 */
@AndroidEntryPoint
class SearchResultFragment :
    Hilt_SearchResultFragment(),
    UiStateObserver<SearchResultModel, SearchResultViewModel.Error> {

    @Inject
    lateinit var tracking: Tracking

    /**
     * The tab's ordinal is used directly as the pager position, so the order of Tab must match the
     * adapter's page order.
     */
    data class OpenTabEvent(
        val tab: Tab
    )

    internal val navArgs by navArgs<SearchResultFragmentArgs>()

    /**
     * The custom factory builds this view model from two sub view models, and all three are scoped
     * to this fragment.
     */
    internal val viewModel: SearchResultViewModel by viewModels {
        SearchResultViewModelFactory()
    }

    /**
     * Non-null only from the end of onViewCreated until onDestroyView; every later use goes
     * through safe calls, so callbacks that arrive without a view do nothing.
     */
    internal var binding: FragmentSearchResultBinding? = null

    /**
     * Held only so that it can be dropped together with the view in onDestroyView.
     */
    internal var pageChangeCallback: SearchResultOnPageChangeCallback? = null

    /**
     * Set in onCreate, which runs before onViewCreated, so the read there is always initialized.
     */
    internal lateinit var selectedTab: Tab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedTab = navArgs.selectedTab
    }

    override fun onDestroyView() {
        // The mediator is detached while the binding still exists, because the tab layout can no
        // longer be reached after the binding is cleared.
        binding?.tabLayout?.detachTabLayoutMediator()
        binding = null
        pageChangeCallback = null
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, so the pager can be changed here. For example,
     * OpenTabEvent(Tab.PRODUCTS) moves to position Tab.PRODUCTS.ordinal, and nothing happens if
     * the view is gone.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(event: OpenTabEvent) {
        binding?.viewPager?.setCurrentItem(event.tab.ordinal)
    }

    override fun onPause() {
        super.onPause()
        unregister()
    }

    override fun onResume() {
        super.onResume()
        register()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This local binding shadows the field, which is assigned only after all wiring is done.
        val binding = FragmentSearchResultBinding.bind(view)

        // Only the left, right and top insets become padding, and the bottom is left to the
        // content.
        binding.root.setInsetsListener(false) { insets ->
            binding.root.updatePadding(
                left = insets.left,
                right = insets.right,
                top = insets.top
            )
        }

        binding.toolbar.apply {
            setNavigationOnClickListener { Navigation.findNavController(binding.root).popBackStack() }
            configureToolbar(DefaultMenuConfigurator.createFull { findNavController().popBackStack() })
        }

        binding.title.text = navArgs.query.wrapInGermanQuotes()

        // A pull-to-refresh re-runs the same query from the arguments.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.search(navArgs.query)
        }

        val tabAdapter = TabAdapter(this, navArgs.query)
        binding.viewPager.apply {
            adapter = tabAdapter
        }
        // The position that equals Tab.COUPONS.ordinal gets the coupon label, and every other
        // position gets the product label.
        binding.tabLayout.attachTabLayoutMediator(binding.viewPager) { tab, position, _ ->
            tab.setText(
                if (position == Tab.COUPONS.ordinal) R.string.search_result_coupon else R.string.search_result_product
            )
        }
        binding.tabLayout.doOnTabSelected(SearchResultCallback(this, 1))
        // The callback is registered on the pager and kept in the field, and it reports page
        // changes under SearchContext.SEARCH.
        pageChangeCallback = SearchResultOnPageChangeCallback(
            binding.viewPager,
            binding.tabContainer,
            SearchContext.SEARCH,
            tracking
        ).also { binding.viewPager.registerOnPageChangeCallback(it) }

        // Disable swipe refresh while we are dragging pages
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Refresh is enabled only in the idle state, so dragging and settling both turn it
                // off.
                binding.swipeRefresh.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
            }
        })
        // false jumps straight to the requested tab without a scroll animation.
        binding.viewPager.setCurrentItem(selectedTab.ordinal, false)

        this.binding = binding

        // Trigger search
        viewModel.searchResult
            .observeState(viewLifecycleOwner, this)
        // The search starts after the observer is attached, so its state updates reach this
        // fragment.
        viewModel.search(navArgs.query)

        // The coupon filter's result becomes the coupon search's settings and reloads; the product
        // filter and variant results re-run the same query so the list reflects the changed settings.
        FragmentResultMediator.setResultListener(this, CouponsFilterDialogFragment.SearchSettingsChange, SearchResultCallback(this, 2))
        FragmentResultMediator.setResultListener(this, ProductsFilterDialogFragment.ProductsFilterChangeMediator) {
            // The dialog hands the filtered result: it becomes the products tab's result (a second
            // search(query) is ignored by the view model).
            viewModel.productSearchResultViewModel.resultMediator.updateSearchResult(it)
        }
        FragmentResultMediator.setResultListener(this, ProductVariantSelectionFragment.VariantSelection) {
            viewModel.search(navArgs.query)
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    override fun onSuccess(data: SearchResultModel) {
        // The tabs take the result: their labels show its counts (b_2 kind 26).
        runOnMainThread(androidx.activity.b_2(26, this, data))
        runOnMainThread {
            // close fragment if there are no search hits
            if (data.numberOfItems == 0) {
                // activity is null once the fragment is detached, and then the close is skipped.
                activity?.onBackPressed()
            }
        }
    }

    override fun onError(error: SearchResultViewModel.Error?) {
        // On an error, the refresh layout and the content are hidden and any running spinner is
        // stopped.
        binding?.swipeRefresh?.isVisible = false
        binding?.content?.isVisible = false
        binding?.swipeRefresh?.isRefreshing = false
    }

    /**
     * Provides one page per Tab constant, and each page receives the query.
     */
    class TabAdapter(
        fragment: SearchResultFragment,
        val query: String
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = Tab.values().size

        override fun createFragment(position: Int): Fragment {
            // The tab fragments receive the query in their arguments under the key "query".
            val bundle = bundleOf("query" to query)

            // A position that matches no ordinal falls back to the products tab.
            val tab = Tab.values().firstOrNull { it.ordinal == position } ?: Tab.PRODUCTS
            return when (tab) {
                Tab.COUPONS -> CouponSearchResultTabFragment()
                Tab.PRODUCTS -> ProductSearchResultTabFragment()
            }.apply { arguments = bundle }
        }
    }

    /**
     * Creates the [SearchResultViewModel] from the product and coupon view models of this fragment.
     */
    inner class SearchResultViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(SearchResultViewModel::class.java)) {
                // create the sub view models here
                val productViewModel: ProductSearchResultViewModel by viewModels()
                val couponViewModel: CouponSearchResultViewModel by viewModels()
                SearchResultViewModel(productViewModel, couponViewModel) as T
            } else {
                // Any other requested class is built through its public no-argument constructor.
                modelClass.newInstance()
            }
        }
    }
}
