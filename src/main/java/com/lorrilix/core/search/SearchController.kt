/*
 * Hosts the search screen in the activity and links it to the activity-scoped SearchViewModel. The
 * init block observes that view model: a successful product-details resource goes to the injected
 * ProductDetailController, and every back-press signal runs onBackPressed. Back presses are
 * offered first to the current SearchFragment, which may consume one by closing an open category;
 * otherwise the base controller handles it. injectDependencies has to run before a product is
 * selected, because while dependencies is null a selection is dropped without any effect.
 */
package com.lorrilix.core.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lorrilix.core.home.HomeFragment
import com.lorrilix.core.main.ControllerCompatActivity
import com.lorrilix.core.main.ScreenViewTracker
import com.lorrilix.core.product.detail.ProductDetailController
import com.lorrilix.core.shopping_list.ShoppingListFragment
import com.lorrilix.core.support.BaseFragment
import com.lorrilix.core.support.BaseFragmentController
import com.lorrilix.core.support.transitions.BaseFragmentTransitionManager
import com.lorrilix.core.support.transitions.HomeToSearchFragmentTransitionManager
import com.lorrilix.core.support.transitions.ShoppingListToSearchFragmentTransitionManager
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus

class SearchController(
    activity: ControllerCompatActivity,
    inserter: BaseFragmentController.BaseFragmentInserter,
    screenViewTracker: ScreenViewTracker?
) : BaseFragmentController(activity, inserter, screenViewTracker) {

    /**
     * Stays null until injectDependencies is called; while null, successful product-detail
     * resources are ignored.
     */
    private var dependencies: Dependencies? = null
    /**
     * Assigned only when showSearch really adds a fragment, and returned by getFragment to the
     * base controller.
     */
    private var searchFragment: SearchFragment? = null

    class Dependencies(val mProductDetailController: ProductDetailController)

    private fun handleProductDetailsResource(nonNullProductDetailsToShow: Resource<UIProduct>?) {
        /**
         * Null emissions and any status other than SUCCESS are ignored, so loading or failed
         * lookups never open details.
         */
        if (nonNullProductDetailsToShow != null && nonNullProductDetailsToShow.status == ResourceStatus.SUCCESS) {
            dependencies?.mProductDetailController?.showProductDetails(nonNullProductDetailsToShow.value)
        }
    }

    /**
     * The emitted value is not read: every emission, true or false, triggers one back press.
     */
    private fun handleBackPressedChange(nonNullBackPressed: Boolean?) {
        onBackPressed()
    }


    init {
        ViewModelProvider(activity)[SearchViewModel::class.java].also {
            it.productDetailsToShow.observe(activity) {
                handleProductDetailsResource(it)
            }

            it.backPressed.observe(activity) {
                handleBackPressedChange(it)
            }
        }
    }

    /**
     * Only the shopping-list and home screens get dedicated transitions into search; every other
     * pair falls back to the base manager.
     */
    override fun createTransitionManager(from: Fragment?, to: BaseFragment): BaseFragmentTransitionManager<*, *> =
        when {
            (from is ShoppingListFragment) && (to is SearchFragment) ->
                ShoppingListToSearchFragmentTransitionManager(from, to)
            (from is HomeFragment) && (to is SearchFragment) ->
                HomeToSearchFragmentTransitionManager(from, to)
            else ->
                super.createTransitionManager(from, to)
        }

    override fun onBackPressed(): Boolean =
        if (searchFragment?.canGoBack() == true) true
        else super.onBackPressed()

    fun showSearch() {
        // When the helper returns null, the earlier searchFragment reference is kept unchanged.
        addFragmentIfNoAnimationInProgress<SearchFragment> {
            SearchFragment.newInstance()
        }?.let { searchFragment = it }
    }

    override fun getFragment(): BaseFragment? = searchFragment

    fun injectDependencies(dependencies: Dependencies?) {
        this.dependencies = dependencies
    }
}
