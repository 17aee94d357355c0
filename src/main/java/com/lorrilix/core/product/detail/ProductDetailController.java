/*
 * Shows product detail screens as a stack of fragments pushed from the right, and can lay a
 * full-screen copy of a product image over them. mProductDetailFragments mirrors the detail
 * fragments this controller added, with the last entry being the visible one: showProductDetails
 * pushes, onFragmentRemoved pops, and onClearDetailsStack pops back-stack entries and list entries
 * together. Detail fragments report user actions back through ProductDetailsListener.
 * injectDependencies must be called before back presses, stack clearing or related-product
 * navigation, because those hide the overlay through the injected controller.
 */
package com.lorrilix.core.product.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.lorrilix.core.main.ControllerCompatActivity;
import com.lorrilix.core.main.ScreenViewTracker;
import com.lorrilix.core.overlay.OverlayController;
import com.lorrilix.core.product.detail.image.FullScreenImageView;
import com.lorrilix.core.support.BaseFragment;
import com.lorrilix.core.support.BaseFragmentController;
import com.lorrilix.core.support.transitions.BaseFragmentTransitionManager;
import com.lorrilix.core.support.transitions.PushFromRightFragmentTransitionManager;
import com.lorrilix.core.support.ui.helper.DpConverter;
import com.lorrilix.core.ui_datamodel.UIProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailController extends BaseFragmentController implements ProductDetailsListener {

    private Dependencies mDependencies;

    private List<ProductDetailFragment> mProductDetailFragments = new ArrayList<>();
    private Context mContext;
    private FullScreenViewInserter mFullScreenViewInserter;
    /**
     * Non-null only while a full-screen image is shown. It decides whether a back press closes the
     * image or the detail screen.
     */
    private FullScreenImageView mFullScreenImageView;

    public static class Dependencies {
        private com.lorrilix.core.overlay.OverlayController mOverlayController;

        public Dependencies(OverlayController overlayController) {
            mOverlayController = overlayController;
        }
    }

    public interface FullScreenViewInserter {
        void addFullScreenImageView(View view);

        void removeFullScreenImageView(View view);
    }

    public ProductDetailController(
        ControllerCompatActivity controllerCompatActivity,
        BaseFragmentInserter baseFragmentInserter,
        FullScreenViewInserter fullScreenViewInserter,
        ScreenViewTracker tracker) {
        super(controllerCompatActivity, baseFragmentInserter, tracker);
        mContext = controllerCompatActivity;
        mFullScreenViewInserter = fullScreenViewInserter;
    }

    /**
     * Passes this controller as the fragment's listener, so its actions come back to the methods
     * below.
     */
    private ProductDetailFragment createProductDetailFragment(UIProduct uiProduct) {
        return ProductDetailFragment.newInstance(uiProduct, this);
    }

    /**
     * Runs when the full-screen view's disappearance animation ends. The null check makes a
     * repeated call do nothing. The source image becomes visible again only after the full-screen
     * view is removed.
     */
    private void removeFullScreenImageAndShowView(final AppCompatImageView imageView, boolean animated) {
        if(mFullScreenImageView == null) return;

        mFullScreenViewInserter.removeFullScreenImageView(mFullScreenImageView);
        mFullScreenImageView = null;
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the small image so only the full-screen copy is seen while it animates in.
     */
    private void hideViewAndStartAppearance(final AppCompatImageView imageView) {
        imageView.setVisibility(View.INVISIBLE);
        mFullScreenImageView.doAppearanceTransition();
    }

    @Override
    public BaseFragmentTransitionManager createTransitionManager(Fragment previousFragment, @NonNull BaseFragment nextFragment) {
        return new PushFromRightFragmentTransitionManager(previousFragment, nextFragment);
    }

    @Override
    public BaseFragment getFragment() {
        // Returns null for an empty stack; otherwise returns the most recently added detail
        // fragment.
        if(mProductDetailFragments.isEmpty()) return null;
        return mProductDetailFragments.get(mProductDetailFragments.size() - 1);
    }

    @Override
    public boolean onBackPressed() {
        // An open full-screen image consumes the back press. Only its disappearance animation
        // starts, its end listener removes it later, and the detail fragment stays.
        if (mFullScreenImageView != null) {
            mFullScreenImageView.doDisappearanceTransition();
            return true;
        }

        mDependencies.mOverlayController.onHide();
        return super.onBackPressed();
    }

    @Override
    public void onClearDetailsStack() {

        // The overlay is hidden even when no detail fragment is open.
        mDependencies.mOverlayController.onHide();
        if(getFragment() == null) return;
        // Pops while the list is non-empty and the parent manager's topmost fragment is a
        // ProductDetailFragment, stopping at the first fragment of another screen. Each pop also
        // drops the list's last entry.
        while (!mProductDetailFragments.isEmpty()) {
            if(getFragment().getParentFragmentManager() == null) break;
            if(getFragment().getParentFragmentManager().getFragments().isEmpty())
                break;
            if(!(getFragment().getParentFragmentManager().getFragments().get(getFragment().getParentFragmentManager().getFragments().size()-1) instanceof ProductDetailFragment))
                break;
            getFragment().getParentFragmentManager().popBackStack();

            // Remove fragment from list
            mProductDetailFragments.remove(mProductDetailFragments.size() - 1);
        }
        // Calls the base implementation directly rather than this class's override: the loop has
        // already removed the list entries, and the override would drop one more.
        super.onFragmentRemoved();
    }

    @Override
    public void onGoBack() {
        onBackPressed();
    }

    @Override
    public void onShowProductImage(AppCompatImageView imageView) {
        mFullScreenImageView = new FullScreenImageView(mContext);
        mFullScreenImageView.setImage(imageView);
        // Converts 10 dp to pixels for the current screen density before applying it as elevation.
        mFullScreenImageView.setElevation(DpConverter.convertDpToPx(10.0f, mContext));
        mFullScreenImageView.setOnDisappearanceAnimationEndListener(animated -> removeFullScreenImageAndShowView(imageView, animated));
        mFullScreenViewInserter.addFullScreenImageView(mFullScreenImageView);
        // Deferred with post, so hiding the source image and starting the appearance transition
        // happen on a later pass of the UI thread, after the view has been added.
        mFullScreenImageView.post(() -> hideViewAndStartAppearance(imageView));
    }

    @Override
    public void onShowRelatedProduct(UIProduct uiProduct) {
        // Hides the overlay before pushing another detail screen on top.
        mDependencies.mOverlayController.onHide();
        showProductDetails(uiProduct);
    }

    public void showProductDetails(final UIProduct uiProduct) {

        // The base class returns null when it adds nothing, for example while a transition
        // animation runs. Only a fragment that was actually added is recorded, which keeps the
        // list in step with the back stack.
        ProductDetailFragment productDetailFragment = (ProductDetailFragment)addFragmentIfNoAnimationInProgress(
            () -> createProductDetailFragment(uiProduct));

        if(productDetailFragment != null) {
            mProductDetailFragments.add(productDetailFragment);
        }
    }

    @Override
    public void onFragmentRemoved() {
        super.onFragmentRemoved();
        // Drops the top entry after the base handling; an empty list is left as it is.
        if(!mProductDetailFragments.isEmpty()) {
            mProductDetailFragments.remove(mProductDetailFragments.size() - 1);
        }
    }

    @Override
    public void onFragmentDisappearanceAnimationEnd() {
        // Forwards to the base only once no detail fragment remains. While other details are still
        // open, the end of a disappearance animation is not passed on.
        if(mProductDetailFragments.isEmpty())
            super.onFragmentDisappearanceAnimationEnd();
    }

    public void injectDependencies(Dependencies dependencies) {
        mDependencies = dependencies;
    }
}
