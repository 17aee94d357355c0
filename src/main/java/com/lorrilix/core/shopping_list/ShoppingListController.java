/*
 * Connects the shopping list screen to the rest of navigation. It observes the activity-scoped
 * ShoppingListViewModel, the same instance the fragment gets, and turns its product detail,
 * search, back press and state events into calls on other controllers or on the base class.
 * injectDependencies must run before the view model emits detail or search events, because those
 * handlers read mDependencies directly. In edit mode a back press returns to the plain list
 * instead of leaving the screen.
 */
package com.lorrilix.core.shopping_list;

import androidx.lifecycle.ViewModelProvider;

import com.lorrilix.core.main.ControllerCompatActivity;
import com.lorrilix.core.main.ScreenViewTracker;
import com.lorrilix.core.product.detail.ProductDetailController;
import com.lorrilix.core.search.SearchController;
import com.lorrilix.core.support.BaseFragment;
import com.lorrilix.core.support.BaseFragmentController;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.resource.ResourceStatus;

public class ShoppingListController extends BaseFragmentController {

    /**
     * Holds the controllers this one hands work to; the outer class reads the fields directly.
     */
    public static class Dependencies {

        private ProductDetailController mProductDetailController;
        private SearchController mSearchController;

        public Dependencies(ProductDetailController productDetailController, SearchController searchController) {
            mProductDetailController = productDetailController;
            mSearchController = searchController;
        }
    }

    private ShoppingListViewModel mViewModel;
    private ShoppingListFragment mShoppingListFragment;
    private Dependencies mDependencies;
    private ShoppingListState mShoppingListState;

    public ShoppingListController(ControllerCompatActivity controllerCompatActivity, BaseFragmentInserter fragmentInserter, ScreenViewTracker screenViewTracker) {
        super(controllerCompatActivity, fragmentInserter, screenViewTracker);
        // Scoped to the activity, so this controller and ShoppingListFragment share one view model
        // and its LiveData.
        mViewModel = new ViewModelProvider(controllerCompatActivity).get(ShoppingListViewModel.class);

        // Observers follow the activity lifecycle, so they stay active while the fragment is
        // swapped in and out.
        mViewModel.getProductDetailsToShow().observe(controllerCompatActivity, this::showProductDetails);
        mViewModel.getShowSearch().observe(controllerCompatActivity, this::showSearch);
        mViewModel.getBackPressed().observe(controllerCompatActivity, this::backPressed);
        mViewModel.getShoppingListState().observe(controllerCompatActivity, this::setShoppingListState);
    }

    private void showProductDetails(Resource<UIProduct> resource) {
        // Only a non-null SUCCESS resource opens details; loading or error resources are ignored.
        if (resource != null && resource.getStatus() == ResourceStatus.SUCCESS) {
            mDependencies.mProductDetailController.showProductDetails(resource.getValue());
        }
    }

    /**
     * The Boolean only signals that the event happened; its value is not read.
     */
    private void showSearch(Boolean ignore) {
        mDependencies.mSearchController.showSearch();
    }

    private void backPressed(Boolean ignore) {
        onBackPressed();
    }

    public static ShoppingListFragment createShoppingListFragment() {
        return createFragment();
    }

    private static ShoppingListFragment createFragment() {
        return ShoppingListFragment.newInstance();
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press by asking the view model for the normal list. The new state
        // arrives through the observer, so the next back press reaches super.
        if(mShoppingListState == ShoppingListState.EDIT_SHOPPING_LIST) {
            mViewModel.showShoppingList();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public BaseFragment getFragment() {
        return mShoppingListFragment;
    }

    public void showShoppingList() {
        // When the call returns null, the fragment stored earlier is kept, so getFragment may
        // still return the older instance or null.
        ShoppingListFragment shoppingListFragment = (ShoppingListFragment) addFragmentIfNoAnimationInProgress(ShoppingListController::createShoppingListFragment);

        if(shoppingListFragment != null) {
            mShoppingListFragment = shoppingListFragment;
        }
    }

    private void setShoppingListState(ShoppingListState state) {
        // Cached for onBackPressed. It is null until the first emission, and null never equals
        // EDIT_SHOPPING_LIST, so back presses then go to super.
        mShoppingListState = state;
    }

    public void injectDependencies(Dependencies dependencies) {
        mDependencies = dependencies;
    }
}
