/*
 * Builds the home screen and routes its clicks to other controllers. The constructor gets the
 * activity-scoped HomeViewModel, hands it static content with guide and shopping-list callbacks,
 * observes its search, product and ad events, and adds the home fragment. Navigation targets
 * arrive later through injectDependencies, so that call must come before any forwarded click, or
 * the forward methods dereference a null mDependencies.
 */
package com.lorrilix.core.home;

import com.lorrilix.core.home.content.HomeContentFactoryProvider;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorrilix.core.IntentProvider;
import com.lorrilix.core.guide.GuideController;
import com.lorrilix.core.main.ControllerCompatActivity;
import com.lorrilix.core.main.ScreenViewTracker;
import com.lorrilix.core.product.detail.ProductDetailController;
import com.lorrilix.core.search.SearchController;
import com.lorrilix.core.shopping_list.ShoppingListController;
import com.lorrilix.core.site.SiteDetectionController;
import com.lorrilix.core.support.BaseFragment;
import com.lorrilix.core.support.BaseFragmentController;
import com.lorrilix.core.support.links.DeepLinkResolver;
import com.lorrilix.core.support.transitions.BaseFragmentTransitionManager;
import com.lorrilix.core.support.transitions.NoActionFragmentTransitionManager;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.util.util.BrowseUriUtils;

import kotlin.Pair;

public class HomeController extends BaseFragmentController {
    /**
     * Holds the controllers that home clicks are forwarded to. The forward methods read its fields
     * directly.
     */
    public static class Dependencies {
        private final ProductDetailController mProductDetailController;
        private final SearchController mSearchController;
        private final ShoppingListController mShoppingListController;
        private final GuideController mGuideController;

        public Dependencies(ProductDetailController productDetailController, SearchController searchController, ShoppingListController shoppingListController, GuideController guideController) {
            mProductDetailController = productDetailController;
            mSearchController = searchController;
            mShoppingListController = shoppingListController;
            mGuideController = guideController;
        }
    }

    private Dependencies mDependencies;
    private HomeViewModel mViewModel;
    private ControllerCompatActivity mActivity;
    private HomeFragment mHomeFragment;

    public HomeController(@NonNull ControllerCompatActivity activity,
                          @NonNull BaseFragmentInserter fragmentInserter,
                          @NonNull SiteDetectionController.AvailableStoresPresenter availableStoresPresenter,
                          @NonNull ScreenViewTracker screenViewTracker) {
        super(activity, fragmentInserter, screenViewTracker);

        mActivity = activity;
        mViewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
        activity.getBackStackHelper().addBackStackListener(this);

        // The guide and shopping-list callbacks are method references into this controller, so
        // those clicks reach mDependencies through forwardGuideClick and forwardShoppingListClick.
        mViewModel.setStaticContent(HomeContentFactoryProvider.getFactory().getContent(availableStoresPresenter, this::forwardGuideClick, this::forwardShoppingListClick));
        mViewModel.getShowSearch().observe(activity, this::forwardSearchClick);
        mViewModel.getShowProduct().observe(activity, this::forwardProductClick);
        mViewModel.getShowAd().observe(activity, this::forwardAdClick);
        // The home fragment is added during construction, not on a later request as
        // GuideController does.
        mHomeFragment = addFragmentIfNoAnimationInProgress(HomeFragmentFactoryProvider.getFactory());
    }

    @Override
    public BaseFragmentTransitionManager createTransitionManager(@Nullable Fragment from, @NonNull BaseFragment target) {
        // Moving into the home fragment uses NoActionFragmentTransitionManager. Every other target
        // gets the base controller's transition manager.
        if (target instanceof HomeFragment) {
            return new NoActionFragmentTransitionManager(from, target);
        }
        return super.createTransitionManager(from, target);
    }

    @Override
    public BaseFragment getFragment() {
        return mHomeFragment;
    }

    public void injectDependencies(Dependencies dependencies) {
        mDependencies = dependencies;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unhandled by this controller.
        return false;
    }

    private void forwardAdClick(@NonNull Pair<String, String> adData) {
        showAd(adData.getFirst(), adData.getSecond());
    }

    /**
     * Picks how to open an ad link, in this order. A resolvable deep link starts that intent.
     * Otherwise a link containing "pdf" in any letter case opens in the external browser. Anything
     * else opens the web intent with the title. For example, a link ending in Flyer.PDF with no
     * deep link goes to the browser.
     */
    private void showAd(String title, String link) {
        Intent deepLinkIntent = DeepLinkResolver.getDeepLink(link);
        if (deepLinkIntent != null) {
            mActivity.startActivity(deepLinkIntent);
        } else if (link.toLowerCase().contains("pdf")) {
            BrowseUriUtils.openUrlInWebBrowser(mActivity, link);
        } else {
            mActivity.startActivity(IntentProvider.getWebIntentFactory().createIntent(mActivity, title, link));
        }
    }

    private void forwardProductClick(UIProduct product) {
        mDependencies.mProductDetailController.showProductDetails(product);
    }

    /**
     * Any emission from getShowSearch opens search; the Boolean value is ignored.
     */
    private void forwardSearchClick(Boolean ignore) {
        mDependencies.mSearchController.showSearch();
    }

    private void forwardShoppingListClick() {
        mDependencies.mShoppingListController.showShoppingList();
    }
    private void forwardGuideClick() {
        mDependencies.mGuideController.showGuide();
    }
}
