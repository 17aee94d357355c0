/*
 * Connects the thumbnail shopping list view model to its view and to the cart and scanner
 * controllers. The constructor takes the activity-scoped view model, creates the view, hands it to
 * the inserter, and observes four LiveData streams: view state, site availability, products and
 * focused product. Each stream goes through a static dispatch method to a private handler. While
 * the view state is SHOPPING_LIST, the controller is the cart's animation interceptor: adding a
 * listed product shrinks away a clone of its source image, then lets the cart animate into the
 * matching thumbnail. injectDependencies must run before the first view state is delivered,
 * because that handler reads the dependencies.
 */
package com.lorrilix.core.shopping_list.thumbnails;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.lorrilix.core.cart.CartQuantityController;
import com.lorrilix.core.cart.DefaultAddToCartAnimator;
import com.lorrilix.core.main.ControllerCompatActivity;
import com.lorrilix.core.scanning.ScanController;
import com.lorrilix.core.scanning.ScanControllerListener;
import com.lorrilix.core.shopping_list.UIShoppingListItem;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.util.animation.CommonAnimator;
import com.lorrilix.util.scanner.ScannerInfoViewType;

import java.util.List;

public class ThumbnailShoppingListController implements CartQuantityController.CartQuantityChangeAnimationInterceptor, ScanControllerListener {
    private final ThumbnailShoppingListViewModel mThumbnailShoppingListViewModel;
    private final ThumbnailShoppingListView mThumbnailShoppingListView;
    /**
     * Null until injectDependencies runs. handleViewState dereferences it without a check.
     */
    private Dependencies mDependencies;

    public ThumbnailShoppingListController(ControllerCompatActivity controllerCompatActivity, ThumbnailShoppingListInserter inserter) {
        // Using the activity as owner shares one view model instance across this activity scope
        // and keeps it through configuration changes.
        mThumbnailShoppingListViewModel = new ViewModelProvider(controllerCompatActivity).get(ThumbnailShoppingListViewModel.class);
        mThumbnailShoppingListView = new ThumbnailShoppingListView(controllerCompatActivity);
        inserter.addThumbnailShoppingListView(mThumbnailShoppingListView);

        // LiveData delivers only while the activity is at least started. The first value delivered
        // is the view model's initial HIDDEN, which already needs mDependencies.
        mThumbnailShoppingListViewModel.getViewState().observe(controllerCompatActivity, viewState -> {
            dispatchViewState(this, viewState);
        });
        mThumbnailShoppingListViewModel.getIsSiteAvailable().observe(controllerCompatActivity, isSiteAvailable -> {
            dispatchSiteAvailable(this, isSiteAvailable);
        });
        mThumbnailShoppingListViewModel.getProducts().observe(controllerCompatActivity, uiProducts -> {
            dispatchProducts(this, uiProducts);
        });
        mThumbnailShoppingListViewModel.getFocusedProduct().observe(controllerCompatActivity, focusedProduct -> {
            dispatchFocusedProduct(this, focusedProduct);
        });

        mThumbnailShoppingListView.setListener(item -> {
            dispatchRemoveItem(this, item);
        });
        // Starts hidden without animation, so nothing animates out when the view is first created.
        mThumbnailShoppingListView.setViewState(ThumbnailShoppingListView.State.HIDDEN, false);
    }

    public static void dispatchViewState(ThumbnailShoppingListController controller, ThumbnailShoppingListView.State viewState) {
        controller.handleViewState(viewState);
    }

    public static void dispatchRemoveItem(ThumbnailShoppingListController controller, UIShoppingListItem item) {
        controller.handleRemoveItem(item);
    }

    public static void dispatchInterceptedAnimation(final Runnable runnable, final ImageView sourceImageView, ViewGroup container, final CartQuantityController.CartQuantityChangeInterceptionCompletion interceptionCompletion, final ImageView destinationImageView) {
        handleInterceptedAnimation(runnable, sourceImageView, container, interceptionCompletion, destinationImageView);
    }

    public static void dispatchSiteAvailable(ThumbnailShoppingListController controller, Boolean isSiteAvailable) {
        controller.handleSiteAvailable(isSiteAvailable);
    }

    public static void dispatchProducts(ThumbnailShoppingListController controller, List uiProducts) {
        controller.handleProducts(uiProducts);
    }

    public static void dispatchFocusedProduct(ThumbnailShoppingListController controller, UIProduct focusedProduct) {
        controller.handleFocusedProduct(focusedProduct);
    }

    public static void dispatchAnimationEnd(final ViewGroup parentContainer, ImageView sourceImageView, final CartQuantityController.CartQuantityChangeInterceptionCompletion completion, final ImageView destinationImageView, boolean useCompatHardwareLayers) {
        handleAnimationEnd(parentContainer, sourceImageView, completion, destinationImageView, useCompatHardwareLayers);
    }

    public static void dispatchClearAlpha(ImageView destinationImageView) {
        setAlphaZero(destinationImageView);
    }

    private static void setAlphaZero(ImageView destinationImageView) {
        destinationImageView.setAlpha(0f);
    }

    private static void handleAnimationEnd(final ViewGroup parentContainer, ImageView sourceImageView, final CartQuantityController.CartQuantityChangeInterceptionCompletion completion, final ImageView destinationImageView, boolean useCompatHardwareLayers) {
        parentContainer.removeView(sourceImageView);
        // The clone is removed first. The completion then runs the cart's own animation toward the
        // destination thumbnail and receives a callback that sets that thumbnail's alpha to 0. The
        // completion decides when to call it.
        completion.doInterceptedAnimation(destinationImageView, () -> dispatchClearAlpha(destinationImageView));
    }

    private static void handleInterceptedAnimation(final Runnable runnable, final ImageView sourceImageView, final ViewGroup parentContainer, final CartQuantityController.CartQuantityChangeInterceptionCompletion interceptionCompletion, final ImageView destinationImageView) {
        // The cart's completion runs before the clone animation starts, not after it ends. A null
        // runnable is skipped.
        if (runnable != null) {
            runnable.run();
        }
        // Shrinks the clone to 1% scale and full transparency over 500 ms. The end action then
        // detaches the clone and hands over to the interception completion.
        CommonAnimator.animate(sourceImageView, 500).scale(0.01f).alpha(0f).addEndAction(wasCancelled -> dispatchAnimationEnd(
                parentContainer, sourceImageView, interceptionCompletion, destinationImageView, wasCancelled
        )).start();
    }

    private void handleViewState(ThumbnailShoppingListView.State viewState) {
        mThumbnailShoppingListView.setViewState(viewState, true);

        // Interception is active only while the list is shown. Any other state clears it, so the
        // cart uses its default animation.
        if (viewState == ThumbnailShoppingListView.State.SHOPPING_LIST) {
            mDependencies.mCartQuantityController.setCartQuantityChangeAnimationInterceptor(this);
        } else {
            mDependencies.mCartQuantityController.setCartQuantityChangeAnimationInterceptor(null);
        }
    }

    private void handleSiteAvailable(Boolean isSiteAvailable) {
        // Only false changes anything: it hides the view. True leaves the current state as it is.
        if (Boolean.FALSE.equals(isSiteAvailable))
            mThumbnailShoppingListView.setViewState(ThumbnailShoppingListView.State.HIDDEN, false);
    }

    private void handleProducts(List shoppingListItems) {
        mThumbnailShoppingListView.setShoppingListItems(shoppingListItems);
    }

    private void handleFocusedProduct(UIProduct focusedProduct) {
        // By the time a non-null product arrives here, the view model has already written the new
        // highlight states during its mapping, so the animation reads current states. The index is
        // -1 when the product is not in the list, and it is passed to scrollToItem unchanged.
        if (focusedProduct != null) {
            mThumbnailShoppingListView.animateEmphasizedProductChange();
            int index = mThumbnailShoppingListViewModel.getItemIndex(focusedProduct.getProductId());
            mThumbnailShoppingListView.scrollToItem(index);
        } else {
            mThumbnailShoppingListView.animateResetHighlightState();
        }
    }

    private void handleRemoveItem(UIShoppingListItem shoppingListItem) {
        // Only asks the repository to remove the item. The view changes when the live shopping
        // list emits a new list.
        mThumbnailShoppingListViewModel.removeFromShoppingList(shoppingListItem);
    }

    public void injectDependencies(Dependencies dependencies) {
        mDependencies = dependencies;

        // Scanner start and pause reach the view model only after this registration.
        mDependencies.mScanController.addListener(this);
    }

    @Override
    public boolean interceptCartQuantityAnimation(String productId, ViewGroup parentContainer, final ImageView sourceImageView, boolean useCompatHardwareLayers, final Runnable cartQuantityCompletion, final CartQuantityController.CartQuantityChangeInterceptionCompletion interceptionCompletion) {
        // Both conditions are required; otherwise this returns false and the cart runs its own
        // animation. The highlight is reset first, so the badges return to normal size before the
        // image flies in.
        if (useCompatHardwareLayers && mThumbnailShoppingListViewModel.isOnShoppingList(productId)) {
            mThumbnailShoppingListView.animateResetHighlightState();

            // This can be -1 when the repository lists the product but the mapped list does not
            // contain it. In that case getImageView decides the result.
            int destinationIndex = mThumbnailShoppingListViewModel.getItemIndex(productId);

            final ImageView destinationImageView = mThumbnailShoppingListView.getImageView(destinationIndex);
            // Returning false before any clone exists leaves the animation entirely to the cart
            // controller.
            if (destinationImageView == null) {
                return false;
            }

            final ImageView clonedImageView = new ImageView(sourceImageView.getContext());
            DefaultAddToCartAnimator.insertClonedImageView(clonedImageView, sourceImageView, parentContainer);

            // post defers the start to a later UI-thread pass, after the clone has been inserted
            // into the container.
            clonedImageView.post(() -> dispatchInterceptedAnimation(
                    cartQuantityCompletion, clonedImageView, parentContainer, interceptionCompletion, destinationImageView
            ));
            // True tells the cart controller that this class runs the animation and will call the
            // interception completion.
            return true;
        }
        return false;
    }

    @Override
    public final void onInfoViewChanged(ScannerInfoViewType type, boolean shown) {
        // Delegates to the interface's default behaviour. Final stops subclasses from overriding
        // it.
        ScanControllerListener.super.onInfoViewChanged(type, shown);
    }

    @Override
    public void onScannerPaused() {
        // The view model hides the view and records that the scanner is not shown.
        mThumbnailShoppingListViewModel.onScannerHidden();
    }

    @Override
    public void onScannerStarted() {
        mThumbnailShoppingListViewModel.onScannerShown();
    }

    /**
     * Lets the host place the created view into its layout. The constructor calls it once.
     */
    public interface ThumbnailShoppingListInserter {
        void addThumbnailShoppingListView(ThumbnailShoppingListView thumbnailShoppingListView);
    }

    /**
     * Both collaborators are set once through the constructor.
     */
    public static class Dependencies {
        private CartQuantityController mCartQuantityController;
        private ScanController mScanController;

        public Dependencies(CartQuantityController cartQuantityController, ScanController scanController) {
            this.mCartQuantityController = cartQuantityController;
            this.mScanController = scanController;
        }
    }
}
