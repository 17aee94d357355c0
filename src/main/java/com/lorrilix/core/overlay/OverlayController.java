/*
 * Drives one scan-result card shown over an activity. It watches OverlayViewModel LiveData for the
 * scanned product or voucher, for cart and shopping-list availability, and for hide requests, and
 * it creates, fills or removes a single OverlayLayout in response. The card is attached and
 * detached through the injected ScanOverlayInserter. Taps on the card go through a callback to the
 * cart controller, the view model or new activities. mOverlayLayout is the shared state: null
 * means no card, showOverlay sets it and hideOverlay clears it. injectDependencies must run before
 * scan results or taps arrive, because most paths read mDependencies directly.
 */
package com.lorrilix.core.overlay;

import com.lorrilix.core.R;
import kotlin.Unit;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import at.quaratro.additiveanimations.additive_animator.AnimationEndListener;

import com.lorrilix.core.IntentProvider;
import com.lorrilix.core.cart.CartItem;
import com.lorrilix.core.cart.CartQuantityController;
import com.lorrilix.core.main.ControllerCompatActivity;
import com.lorrilix.core.main.FragmentBackStackHelper;
import com.lorrilix.core.main.ScanOverlayInserter;
import com.lorrilix.core.product.ProductDetailsPresentationContext;
import com.lorrilix.core.product.ProductIntentFactory;
import com.lorrilix.core.product.detail.ProductDetail;
import com.lorrilix.core.scanning.ScanController;
import com.lorrilix.core.search.no_barcode.special_input.AddToCartActionView;
import com.lorrilix.core.support.FragmentBackStackManager;
import com.lorrilix.core.tutorial.TutorialCoordinator;
import com.lorrilix.core.tutorial.TutorialEvent;
import com.lorrilix.core.tutorial.TutorialEventInfoKey;
import com.lorrilix.core.tutorial.TutorialSource;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity;
import com.lorrilix.core.voucher.Voucher;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.resource.ResourceStatus;
import com.lorrilix.util.util.Either;
import com.lorrilix.util.util.ViewExtensions;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as a back-stack handler so back presses can reach the card, and passes itself as the source
 * of every tutorial event it reports.
 */
public class OverlayController implements FragmentBackStackManager.BackStackHandler, TutorialSource {
    /**
     * Latest availability from the view model, cached so each new card is built with the current
     * state in updateProductView.
     */
    protected boolean mIsCartAvailable = false;
    protected boolean mIsShoppingListAvailable = false;

    /**
     * The one attached card, or null when none is shown; created only in showOverlay and cleared
     * in hideOverlay.
     */
    @Nullable
    protected OverlayLayout mOverlayLayout;

    @NonNull
    protected AppCompatActivity mActivity;
    /**
     * Null until injectDependencies is called.
     */
    @Nullable
    protected Dependencies mDependencies;
    /**
     * Obtained through ViewModelProvider with the activity as owner, so it is the activity-scoped
     * instance.
     */
    @NonNull
    protected OverlayViewModel mViewModel;

    /**
     * Mirrors the view model's flag; onDetect reads it to decide whether a new detection clears
     * the current card.
     */
    private boolean mIsAutoScanAllowed = false;

    /**
     * When non-null, a back press hides this view and is consumed instead of closing the card.
     */
    private AddToCartActionView addToCartActionView = null;

    @Nullable
    private FragmentBackStackHelper mFragmentBackStackHelper = null;

    /**
     * Routes the card's touch events to the cart controller, view model, tutorial coordinator or
     * new activities.
     */
    private OverlayLayout.OverlayLayoutCallback mOverlayLayoutCallback = new OverlayLayout.OverlayLayoutCallback() {
        @Override
        public void onDecreaseClick(ImageView cartImageView, UIProductWithQuantity uiProductWithQuantity) {
            mDependencies.mCartController.removeFromCart(uiProductWithQuantity.getProductId(), cartImageView);

            TutorialCoordinator.getInstance().handleEvent(OverlayController.this, TutorialEvent.DECREASED_QUANTITY);
        }

        @Override
        public void onDismissed() {
            TutorialCoordinator.getInstance().handleEvent(OverlayController.this, TutorialEvent.SCANNED_ITEM_DISMISSED);
            // A user dismissal drops the scanned item and animates the card away.
            hideOverlay(true, false);
        }

        @Override
        public void onIncreaseClick(ImageView cartImageView, View ageVerificationHighlightView, View quantityView, UIProductWithQuantity uiProductWithQuantity) {
            // Adds the product with source SCAN and the code it was scanned from; the cart icon
            // view is passed along with it.
            mDependencies.mCartController.addToCart(uiProductWithQuantity.getProductId(), CartItem.Source.SCAN, uiProductWithQuantity.getScannedCode(), false, cartImageView, null, null);

            Map<TutorialEventInfoKey, Object> eventInfo = new HashMap<>();
            eventInfo.put(TutorialEventInfoKey.QUANTITY_BUTTON, quantityView);

            // The age badge is passed only for age-restricted products whose card actually has
            // that view, so the tutorial can highlight it.
            if (uiProductWithQuantity.getAgeRestricted() && ageVerificationHighlightView != null) {
                eventInfo.put(TutorialEventInfoKey.AGE_VERIFICATION_BADGE, ageVerificationHighlightView);
            }

            TutorialCoordinator.getInstance().handleEvent(OverlayController.this, TutorialEvent.INCREASED_QUANTITY, eventInfo);
        }

        @Override
        public void onProductViewClick(UIProduct product) {
            ProductIntentFactory intentFactory = IntentProvider.getProductIntentFactory();
            ProductDetailsPresentationContext productDetailsPresentationContext = ProductDetailsPresentationContext.SCAN_OVERLAY;

            // Details open only if the factory allows the SCAN_OVERLAY context, and a null intent
            // is silently skipped.
            if (intentFactory.allowProductDetailsPresentation(productDetailsPresentationContext)) {
                Intent intent = IntentProvider.getProductIntentFactory().createIntent(mActivity, product.getProductId(), CartItem.Source.SCAN, productDetailsPresentationContext, product.getScannedCode());

                if (intent != null) {
                    mActivity.startActivity(intent);
                }
            }
        }

        @Override
        public void onRemoveClick(UIProductWithQuantity uiProductWithQuantity) {
            mDependencies.mCartController.removeFromCart(uiProductWithQuantity.getProductId());
            // Removing the product also closes the card, dropping the scanned item.
            hideOverlay(true, true);
        }

        @Override
        public void onShoppingListToggle() {
            mViewModel.toggleProductShoppingListState();
        }

        @Override
        public void onVoucherDetails(Voucher voucher) {
            mActivity.startActivity(IntentProvider.getVoucherDetailsIntentFactory().createIntent(mActivity, voucher));
        }

        @Override
        public void onVoucherToggle() {
            mViewModel.toggleVoucherState();
        }
    };

    public OverlayController(@NonNull AppCompatActivity activity) {
        this(activity, null);
    }

    /**
     * If the activity is a ControllerCompatActivity, its helper replaces the one passed in. The
     * controller then registers as a listener on whichever helper is left. All observers are bound
     * to the activity's lifecycle.
     */
    public OverlayController(@NonNull AppCompatActivity activity, @Nullable FragmentBackStackHelper helper) {
        mActivity = activity;
        mFragmentBackStackHelper = helper;
        if(activity instanceof ControllerCompatActivity){
            mFragmentBackStackHelper = ((ControllerCompatActivity) activity).getBackStackHelper();
        }
        if(mFragmentBackStackHelper != null){
            mFragmentBackStackHelper.addBackStackListener(this);
        }

        mViewModel = new ViewModelProvider(mActivity).get(OverlayViewModel.class);
        mViewModel.isAutoScanAllowed().observe(activity, this::onAutoScanAllowedChanged);
        mViewModel.isCartAvailable().observe(activity, this::onCartAvailableChanged);
        mViewModel.getShoppingListVisible().observe(activity, this::onShoppingListAvailableChanged);
        mViewModel.getDismissProductDetailDueToSiteExitEvent().observe(activity, this::onHideRequested);
        // Left carries a product resource and right a voucher resource.
        mViewModel.getOverlayItem().observe(activity, this::onEitherResult);
    }

    /**
     * The cancellation flag does not change the outcome; the card is detached either way.
     */
    private void removeOverlayLayoutFromInserter(OverlayLayout overlayLayout, boolean wasCancelled) {
        mDependencies.mScanOverlayInserter.removeProductItemView(overlayLayout);
    }

    /**
     * An explicit false hides the card with animation and drops the scanned item.
     */
    private void onCanShowOverlayChanged(Boolean canShowOverlay) {
        if (!canShowOverlay) {
            hideOverlay(true, false);
        }
    }

    private void onAutoScanAllowedChanged(boolean isAutoScanAllowed) {
        mIsAutoScanAllowed = isAutoScanAllowed;
    }

    private void onCartAvailableChanged(boolean isCartAvailable) {
        mIsCartAvailable = isCartAvailable;

        updateCartAvailable(mIsCartAvailable);
    }

    private void onShoppingListAvailableChanged(boolean isShoppingListAvailable) {
        mIsShoppingListAvailable = isShoppingListAvailable;

        updateShoppingListAvailable(mIsShoppingListAvailable);
    }

    private void onHideRequested(boolean isHideRequested) {
        if (isHideRequested) {
            onHide();
        }
    }

    private void onEitherResult(Either<Resource<ProductDetail>, Resource<Voucher>> either) {
        either.ifLeft(resource -> {
            onScanProductResponse(resource);
            // Returns Unit.INSTANCE because the Kotlin function type requires a value.
            return Unit.INSTANCE;
        }).ifRight(resource -> {
            onScanVoucherResponse(resource);
            return Unit.INSTANCE;
        });
    }

    /**
     * Runs when the show animation ends. It returns early if the card was hidden in the meantime,
     * and otherwise tells the tutorial which views to point at.
     */
    private void onProductDetailOverlayShown(ProductDetail productDetail, boolean wasCancelled) {
        if (mOverlayLayout == null) {
            return;
        }

        Map<TutorialEventInfoKey, Object> eventInfo = new HashMap<>();

        eventInfo.put(TutorialEventInfoKey.QUANTITY_BUTTON, mOverlayLayout.getQuantityView());

        if (productDetail.getAgeRestricted() && mOverlayLayout.getAgeVerificationHighlightView() != null) {
            eventInfo.put(TutorialEventInfoKey.AGE_VERIFICATION_BADGE, mOverlayLayout.getAgeVerificationHighlightView());
        }

        eventInfo.put(TutorialEventInfoKey.PRODUCT, productDetail);

        TutorialCoordinator.getInstance().handleEvent(this, TutorialEvent.SCANNED_ITEM_APPEARED, eventInfo);
    }

    /**
     * Resources with no value, such as loading or error states, are ignored on this path.
     */
    private void onScanProductResponse(@NonNull Resource<ProductDetail> value) {
        if (value.getValue() == null) {
            return;
        }

        // True when the scan came over NFC or auto-scan is off. For example, a camera scan with
        // auto-scan on gives !(true && true), which is false.
        boolean isNfcOrManualScan = !(!mDependencies.mScanController.isNFCScan() && mDependencies.mScanController.isAutoScanAllowed());
        boolean canAddProductToCart = mDependencies.mScanController.canAddProductToCart(value.getValue());
        boolean isProductUpdate = mOverlayLayout != null && mOverlayLayout.isSameProduct(value.getValue());

        // && binds tighter than ||. The card is therefore shown for an NFC or manual scan of a
        // product that can be added, or for any update to the product already on the card.
        if (isNfcOrManualScan && canAddProductToCart || isProductUpdate) {
            // string resource id used as the overlay's action title
            showOverlayForProductDetail(value, R.string.sc_overlay_scanned_product_hint);
        }

        // With auto-scan off, each product response also completes the tutorial's auto-scan step.
        if (!mDependencies.mScanController.isAutoScanAllowed()) {
            TutorialCoordinator.getInstance().handleEvent(this, TutorialEvent.AUTO_SCAN_COMPLETED, new HashMap<>());
        }
    }

    private void onScanVoucherResponse(@NonNull Resource<Voucher> value) {
        if (value.getValue() == null) {
            return;
        }

        boolean isNfcOrManualScan = !(!mDependencies.mScanController.isNFCScan() && mDependencies.mScanController.isAutoScanAllowed());
        // Unlike products, vouchers need no add-to-cart check.
        boolean isProductUpdate = mOverlayLayout != null && mOverlayLayout.isSameVoucher(value.getValue());

        if (isNfcOrManualScan || isProductUpdate) {
            showOverlayForVoucher(value);
        }
    }

    private void showOverlayForProductDetail(@NonNull Resource<ProductDetail> resource, @Nullable Integer customActionTitleRes) {
        // Returns only when mCanShowOverlay holds an explicit false; a null LiveData or a null
        // value lets the card show.
        if (mDependencies != null && mDependencies.mCanShowOverlay != null && mDependencies.mCanShowOverlay.getValue() != null && !mDependencies.mCanShowOverlay.getValue()) {
            return;
        }

        if (resource.getValue() != null) {
            ProductDetail productDetail = resource.getValue();
            // A different product replaces the card at once, unless the card is still a loading
            // placeholder, in which case it is reused and filled.
            if (mOverlayLayout != null && !mOverlayLayout.isShimmering() && !mOverlayLayout.isSameProduct(productDetail)) {
                hideOverlay(false, true);
            }
            if (mOverlayLayout == null) {
                // The listener reports the tutorial event once the new card's show animation ends.
                showOverlay(wasCancelled -> onProductDetailOverlayShown(productDetail, wasCancelled));
            }
            // mOverlayLayout is non-null here, because showOverlay has just set it if it was
            // missing.
            mOverlayLayout.updateProductView(productDetail, mIsCartAvailable, mIsShoppingListAvailable, customActionTitleRes);
        } else if (resource.getStatus() == ResourceStatus.LOADING && resource.getValue() == null) {
            if (mOverlayLayout != null) {
                hideOverlay(false, true);
            }
            showShimmeringView();
        } else if (resource.getStatus() == ResourceStatus.ERROR && resource.getError() != null) {
            showError(resource.getError().getMessage());
        }
    }

    public void showOverlayForVoucher(Resource<Voucher> resource) {
        // The early branch runs on any null value or on ERROR. LOADING with a null value shows a
        // placeholder, and ERROR with a null value shows a toast. SUCCESS with a null value, or
        // ERROR with a value, does nothing. LOADING or SUCCESS with a value falls through and
        // fills the card.
        if (resource.getStatus() != ResourceStatus.SUCCESS && resource.getStatus() != ResourceStatus.LOADING || resource.getValue() == null) {
            if (resource.getStatus() == ResourceStatus.LOADING && resource.getValue() == null) {
                showShimmeringView();
            } else if (resource.getStatus() == ResourceStatus.ERROR && resource.getValue() == null) {
                showError(resource.getError().getMessage());
            }
            return;
        }
        // A different voucher replaces the card at once, except when a placeholder is waiting to
        // be filled.
        if (mOverlayLayout != null && !mOverlayLayout.isShimmering() && !mOverlayLayout.isSameVoucher(resource.getValue())) {
            hideOverlay(false, true);
        }
        if (mOverlayLayout == null) {
            showOverlay(null);
        }
        mOverlayLayout.updateVoucherView(resource.getValue());
    }

    private void updateCartAvailable(boolean isCartAvailable) {
        if (mOverlayLayout != null) {
            mOverlayLayout.updateCartAvailable(isCartAvailable);
        }
    }

    private void updateShoppingListAvailable(boolean isShoppingListAvailable) {
        if (mOverlayLayout != null) {
            mOverlayLayout.updateShoppingListAvailable(isShoppingListAvailable);
        }
    }

    /**
     * Does nothing if no card is shown. dropItem also clears the scanned item in the view model.
     * animated plays the hide with a duration of 300L before detaching the card; otherwise the
     * card is detached at once.
     */
    public void hideOverlay(boolean dropItem, boolean animated) {
        if (mOverlayLayout == null) {
            return;
        }

        if (dropItem) {
            mViewModel.dropScannedItem();
        }

        if (animated) {
            // Kept in a local because mOverlayLayout is cleared below before the animation ends,
            // and the callback must detach this exact card.
            OverlayLayout overlayLayout = mOverlayLayout;
            overlayLayout.hide(300L, wasCancelled -> removeOverlayLayoutFromInserter(overlayLayout, wasCancelled));
        } else {
            removeOverlayLayoutFromInserter(mOverlayLayout, false);
        }

        // Cleared right away, so a new card can be created while the old one is still animating
        // out.
        mOverlayLayout = null;

        TutorialCoordinator.getInstance().handleEvent(this, TutorialEvent.SCANNED_ITEM_DISMISSED);
    }

    public void injectDependencies(@NonNull Dependencies dependencies) {
        mDependencies = dependencies;


        if (mDependencies.mCanShowOverlay != null) {
            // Observed with the activity as owner, so gating stops with the activity's lifecycle.
            mDependencies.mCanShowOverlay.observe(mActivity, this::onCanShowOverlayChanged);
        }
    }

    /**
     * Returns true only when the action view took the press. Otherwise it closes any card,
     * dropping the item, and returns false, leaving the press unconsumed.
     */
    @Override
    public boolean onBackPressed() {
        if(addToCartActionView != null) {
            addToCartActionView.hide(() -> {
                addToCartActionView = null;
                return null;
            });
            return true;
        }
        hideOverlay(true, true);
        return false;
    }

    /**
     * With auto-scan on, a new detection clears the current card but keeps the scanned item in the
     * view model.
     */
    public void onDetect() {
        if (mIsAutoScanAllowed) {
            hideOverlay(false, true);
        }
    }

    public void onHide() {
        hideOverlay(true, true);
    }

    public void onPaymentDone() {
        hideOverlay(true, true);
    }

    /**
     * finishedLoading reports the tutorial step first. The card is then updated only while the
     * scan controller is shown, with the added-to-cart hint as its title.
     */
    public void onScan(@NonNull Resource<ProductDetail> productDetailResource, final boolean finishedLoading) {
        if (finishedLoading) {
            TutorialCoordinator.getInstance().handleEvent(this, TutorialEvent.AUTO_SCAN_COMPLETED, new HashMap<>());
        }

        if (mDependencies.mScanController.isShown()) {
            // string resource id used as the overlay's action title
            showOverlayForProductDetail(productDetailResource, R.string.sc_overlay_added_to_cart_hint);
        }
    }

    public void onVoucherScan(@NonNull Resource<Voucher> voucher) {
        if (mDependencies.mScanController.isShown()) {
            showOverlayForVoucher(voucher);
        }
    }

    /**
     * Shows the message as a short toast and animates the card away without dropping the item.
     */
    public void showError(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        hideOverlay(false, true);
    }

    /**
     * Always builds a new card and does not check for an existing one, so callers first make sure
     * mOverlayLayout is null. Before building it, this handler is moved to the top of the
     * back-stack helper.
     */
    public void showOverlay(@Nullable AnimationEndListener animationEndListener) {
        if (mFragmentBackStackHelper != null) {
            mFragmentBackStackHelper.moveBackStackHandlerToTop(this);
        }

        mOverlayLayout = new OverlayLayout(mActivity);
        mOverlayLayout.setTouchCallback(mOverlayLayoutCallback);
        ViewExtensions.generateViewIdIfNeeded(mOverlayLayout);

        mDependencies.mScanOverlayInserter.addProductItemView(mOverlayLayout);

        mOverlayLayout.show(animationEndListener);
    }

    /**
     * Creates an empty card only when none exists; an existing card is left as it is.
     */
    public void showShimmeringView() {
        if (mOverlayLayout == null) {
            showOverlay(null);
        }
    }

    /**
     * Collaborators passed in after construction. When mCanShowOverlay is null, product cards are
     * not gated by it.
     */
    public static class Dependencies {
        @Nullable
        public final LiveData<Boolean> mCanShowOverlay;
        @NonNull
        public final CartQuantityController mCartController;
        @NonNull
        public final ScanController mScanController;
        @NonNull
        public final ScanOverlayInserter mScanOverlayInserter;

        public Dependencies(@NonNull CartQuantityController cartController, @NonNull ScanController scanController, @NonNull ScanOverlayInserter inserter, @Nullable LiveData<Boolean> canShowOverlay) {
            mCartController = cartController;
            mScanController = scanController;
            mScanOverlayInserter = inserter;
            mCanShowOverlay = canShowOverlay;
        }
    }
}
