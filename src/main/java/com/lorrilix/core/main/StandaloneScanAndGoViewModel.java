/*
 * View model for the standalone scan-and-go screen, joining the site, cart, product, receipt and
 * guide repositories. Cart button visibility comes from two live sources: whether a product was
 * added this session, and the site detection state. These are combined into one trigger and mapped
 * to a boolean. Product lookups for weighed items and add-to-cart actions go to the product
 * repository and answer through the caller's lifecycle-aware callback. A successful purchase
 * pushes a receipt through an action live data.
 */
package com.lorrilix.core.main;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.lorrilix.core.cart.CartItem;
import com.lorrilix.core.cart.CartRepository;
import com.lorrilix.core.cart.CartRepositoryProvider;
import com.lorrilix.core.cart.CartRestorationHandler;
import com.lorrilix.core.cart.evaluation.CartEvaluation;
import com.lorrilix.core.guide.GuideRepository;
import com.lorrilix.core.guide.GuideStep;
import com.lorrilix.core.networking.product.AddToCartActionProductRequest;
import com.lorrilix.core.networking.product.ProductRestResponse;
import com.lorrilix.core.networking.product.WeightProductRequest;
import com.lorrilix.core.payment.success.ReceiptDisplayable;
import com.lorrilix.core.product.ProductRepository;
import com.lorrilix.core.product.ProductRepositoryProvider;
import com.lorrilix.core.receipts.ReceiptRepository;
import com.lorrilix.core.receipts.ReceiptRepositoryProvider;
import com.lorrilix.core.site.SiteDetectionState;
import com.lorrilix.core.site.SiteRepository;
import com.lorrilix.core.site.SiteRepositoryProvider;
import com.lorrilix.core.support.livedata.ActionLiveData;
import com.lorrilix.core.support.livedata.PairTriggerLiveData;
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.util.LifecycleAwareCallback;

public class StandaloneScanAndGoViewModel extends ViewModel {

    private SiteRepository mSiteRepository = SiteRepositoryProvider.getRepository();
    private CartRepository mCartRepository = CartRepositoryProvider.getRepository();
    private final ReceiptRepository mReceiptRepository = ReceiptRepositoryProvider.getRepository();

    private final ActionLiveData<ReceiptDisplayable> mShowPaymentDoneState = new ActionLiveData<>();

    /**
     * Pairs the session-added flag with the current site detection state so the visibility mapping
     * sees both values together.
     */
    private final PairTriggerLiveData<Boolean, SiteDetectionState> mCartButtonVisibleTrigger;
    private final LiveData<Boolean> mIsCartButtonVisible;

    public StandaloneScanAndGoViewModel() {
        mCartButtonVisibleTrigger = new PairTriggerLiveData<>(mCartRepository.getHasAddedProductToCartInThisSession(), mSiteRepository.getSiteDetectionState());
        mIsCartButtonVisible = Transformations.map(mCartButtonVisibleTrigger, pair -> {
            // When the cart repository allows adding without a scan, the button shows regardless
            // of the pair.
            if (mCartRepository.isAllowedAddingToCartWithoutScan()) {
                return true;
            }

            boolean hasProductAddedToCart = pair.first;
            var siteDetectionState = pair.second;
            // Otherwise both conditions are needed: true when something was added and the site
            // state is EnabledSiteDetected, false if nothing was added or the state is any other
            // kind.
            return hasProductAddedToCart && siteDetectionState instanceof SiteDetectionState.EnabledSiteDetected;
        });
    }

    public void addWeightProductToCart(String productId) {
        var repository = CartRepositoryProvider.getRepository();
        // Adds the product or increments its quantity with source SEARCH, passing null and false
        // as fixed values for the remaining arguments.
        repository.addOrIncrementQuantity(productId, CartItem.Source.SEARCH, null, false);
    }

    public void clearCart() {
        mCartRepository.clearCart();
    }

    public void getAddToCartActionProduct(UIProductWithQuantity productWithQuantity, int quantity, LifecycleAwareCallback<Resource<ProductRestResponse>> callback) {
        // Without an add-to-cart action there is nothing to request, and the callback is never
        // called.
        if (productWithQuantity.getAddToCartAction() == null) return;

        var repository = ProductRepositoryProvider.getRepository();
        // The request carries the product id, the action's info type and the wanted quantity.
        var addToCartActionProductRequest = new AddToCartActionProductRequest(
                productWithQuantity.getProductId(),
                productWithQuantity.getAddToCartAction().getInfo().getType(),
                quantity
        );

        repository.loadAddToCartActionProduct(
                addToCartActionProductRequest,
                callback::onComplete);
    }

    @NonNull
    public LiveData<Resource<CartEvaluation>> getCartEvaluation() {
        return mCartRepository.getCartEvaluation();
    }

    public LiveData<SiteDetectionState> getSiteDetectionState() {
        return mSiteRepository.getSiteDetectionState();
    }

    public void getWeightProduct(String name, int price, LifecycleAwareCallback<Resource<ProductRestResponse>> callback) {
        var siteRepository = SiteRepositoryProvider.getRepository();
        var detectedSiteId = siteRepository.getDetectedSiteId();
        // With no detected site the method returns early and the callback is never called.
        if (detectedSiteId == null) return;

        var repository = ProductRepositoryProvider.getRepository();
        var productRequest = new WeightProductRequest(name, price, detectedSiteId);

        repository.loadWeightProduct(
                productRequest,
                callback::onComplete);
    }

    public void handlePersistedCartIfNeeded(@NonNull String siteId, @NonNull CartRestorationHandler restorationHandler) {
        mCartRepository.handlePersistedCartIfNeeded(siteId, restorationHandler);
    }

    public void onPaymentSuccessViewDone() {
        // Marks the guide's checkout step as completed once the payment success view reports it is
        // done.
        GuideRepository.getInstance().setCompletedStep(GuideStep.CHECKOUT);
    }

    public void onPurchaseSuccessful(@NonNull String orderId) {
        // The receipt repository's setting picks a QR code or a Code 128 barcode for the receipt
        // card.
        var barcodeDisplay = mReceiptRepository.getUseQRCodeInReceiptCard() ? ReceiptDisplayable.BarcodeDisplay.QRCode : ReceiptDisplayable.BarcodeDisplay.Code128;
        // Builds the receipt from the order fetched by id and sends it to observers of
        // getShowPaymentDoneState.
        mShowPaymentDoneState.sendAction(new ReceiptDisplayable(
                mReceiptRepository.fetchOrder(orderId),
                barcodeDisplay));
    }

    public void setLoadFallbackDataTaskPaused(boolean value) {
        // Forwards the pause flag to the product repository's fallback data task.
        ProductRepositoryProvider.getRepository().setLoadFallbackDataTaskPaused(value);
    }

    public LiveData<Boolean> getIsCartButtonVisible() {
        return mIsCartButtonVisible;
    }

    @NonNull
    public LiveData<ReceiptDisplayable> getShowPaymentDoneState() {
        return mShowPaymentDoneState;
    }
}
