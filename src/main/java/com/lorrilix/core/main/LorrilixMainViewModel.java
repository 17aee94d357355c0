/*
 * Exposes site detection, cart and receipt state to the main screen and forwards user actions to
 * the cart, product, receipt and guide repositories, taken from their providers when the view
 * model is built. Most methods only delegate. Its own logic is the cart button visibility, derived
 * from two repository streams, and a one-shot payment-done event that successfulPurchase fills
 * from a fetched order. Weight products are looked up only while a site is detected.
 */
package com.lorrilix.core.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.lorrilix.core.cart.CartItem;
import com.lorrilix.core.cart.CartRepository;
import com.lorrilix.core.cart.CartRepositoryProvider;
import com.lorrilix.core.cart.evaluation.CartEvaluation;
import com.lorrilix.core.guide.GuideRepository;
import com.lorrilix.core.guide.GuideStep;
import com.lorrilix.core.networking.product.ProductRestResponse;
import com.lorrilix.core.networking.product.WeightProductRequest;
import com.lorrilix.core.payment.success.ReceiptDisplayable;
import com.lorrilix.core.product.ProductRepositoryProvider;
import com.lorrilix.core.receipts.ReceiptRepository;
import com.lorrilix.core.receipts.ReceiptRepositoryProvider;
import com.lorrilix.core.site.SiteDetectionState;
import com.lorrilix.core.site.SiteRepository;
import com.lorrilix.core.site.SiteRepositoryProvider;
import com.lorrilix.core.support.livedata.ActionLiveData;
import com.lorrilix.core.support.livedata.PairTriggerLiveData;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.util.LifecycleAwareCallback;

public class LorrilixMainViewModel extends ViewModel {

    private SiteRepository mSiteRepository;
    private CartRepository mCartRepository;
    private final ReceiptRepository mReceiptRepository;

    /**
     * One-shot event stream carrying the receipt to show after a successful purchase; only
     * successfulPurchase sends to it.
     */
    private final ActionLiveData<ReceiptDisplayable> mShowPaymentDoneState;

    /**
     * Pairs the "added to cart in this session" flag with the site detection state, so the
     * visibility mapping below reruns whenever either source changes.
     */
    private final PairTriggerLiveData<Boolean, SiteDetectionState> mCartButtonVisibleTrigger;
    private final LiveData<Boolean> mIsCartButtonVisible;

    public LorrilixMainViewModel() {
        mSiteRepository = SiteRepositoryProvider.getRepository();
        mCartRepository = CartRepositoryProvider.getRepository();
        mReceiptRepository = ReceiptRepositoryProvider.getRepository();


        mShowPaymentDoneState = new ActionLiveData<>();

        mCartButtonVisibleTrigger = new PairTriggerLiveData<>(mCartRepository.getHasAddedProductToCartInThisSession(), mSiteRepository.getSiteDetectionState());

        // The allow-without-scan setting is read each time the pair changes, not observed, so
        // changing that setting alone does not emit a new value. Example: flag true with a state
        // other than EnabledSiteDetected gives false unless adding without scan is allowed, in
        // which case it gives true.
        mIsCartButtonVisible = Transformations.map(mCartButtonVisibleTrigger, pair -> {
            if (mCartRepository.isAllowedAddingToCartWithoutScan()) {
                return true;
            } else {
                return pair.first && pair.second instanceof SiteDetectionState.EnabledSiteDetected;
            }
        });
    }

    public LiveData<SiteDetectionState> getSiteDetectionState() {
        return mSiteRepository.getSiteDetectionState();
    }

    public LiveData<Resource<CartEvaluation>> getCartEvaluation() {
        return mCartRepository.getCartEvaluation();
    }

    public LiveData<Integer> getCartProductsInPreviousSession() {
        return mCartRepository.getCartProductsInPreviousSession();
    }

    public void clearCart() {
        mCartRepository.clearCart();
    }

    public void clearPersistedCart() {
        mCartRepository.clearPersistedCart();
    }

    public void checkPersistedCart(String siteId) {
        mCartRepository.checkPersistedCart(siteId);
    }

    public void restorePersistedCart() {
        mCartRepository.restorePersistedCart();
    }

    /**
     * Goes through the provider's current repository instead of mCartRepository, and records the
     * item's source as SEARCH.
     */
    public void addWeightProductToCart(String code) {
        CartRepositoryProvider.getRepository().addOrIncrementQuantity(code, CartItem.Source.SEARCH, null, false);
    }

    /**
     * Returns without calling the callback when no site is detected, so a caller waiting on the
     * callback gets no result in that case. Otherwise the request carries the barcode, the
     * weighted quantity and the detected site id.
     */
    public void getWeightProduct(String barcode, int weightedQuantity, LifecycleAwareCallback<Resource<ProductRestResponse>> callback) {
        String detectedSiteId = SiteRepositoryProvider.getRepository().getDetectedSiteId();
        if(detectedSiteId == null) {
            return;
        }

        ProductRepositoryProvider.getRepository()
                .loadWeightProduct(new WeightProductRequest(barcode, weightedQuantity, detectedSiteId), callback::onComplete);
    }

    public LiveData<ReceiptDisplayable> getShowPaymentDoneState() {
        return mShowPaymentDoneState;
    }

    /**
     * Marks the checkout guide step complete once the payment success view is finished.
     */
    public void onPaymentSuccessViewDone() {
        GuideRepository.getInstance().setCompletedStep(GuideStep.CHECKOUT);
    }


    /**
     * Chooses QR code or Code128 barcode rendering from a receipt repository setting. It then
     * emits the fetched order with that choice as a one-shot action to observers of
     * getShowPaymentDoneState.
     */
    public void successfulPurchase(String orderId) {
        ReceiptDisplayable.BarcodeDisplay barcodeDisplay = mReceiptRepository.getUseQRCodeInReceiptCard()
                ? ReceiptDisplayable.BarcodeDisplay.QRCode : ReceiptDisplayable.BarcodeDisplay.Code128;

        mShowPaymentDoneState.sendAction(
                new ReceiptDisplayable(mReceiptRepository.fetchOrder(orderId), barcodeDisplay)
        );
    }

    /**
     * Checks whether the Cart Button should be visible.
     * It is always visible when adding to cart without scan is allowed.
     *
     * Otherwise it is visible when a product has been added to the cart in this session and an enabled site is detected.
     */
    public LiveData<Boolean> getIsCartButtonVisible() {
        return mIsCartButtonVisible;
    }
}
