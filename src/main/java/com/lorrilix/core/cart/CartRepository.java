package com.lorrilix.core.cart;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorrilix.core.R;
import com.lorrilix.core.LorrilixCoreSetup;
import com.lorrilix.core.cart.evaluation.CartEvaluated;
import com.lorrilix.core.cart.evaluation.CartEvaluation;
import com.lorrilix.core.cart.evaluation.CartEvaluationResult;
import com.lorrilix.core.cart.evaluation.CartItemError;
import com.lorrilix.core.cart.evaluation.CartItemEvaluated;
import com.lorrilix.core.cart.evaluation.CartItemEvaluation;
import com.lorrilix.core.cart.evaluation.CartItemEvaluationLoading;
import com.lorrilix.core.cart.evaluation.CartItemEvaluationState;
import com.lorrilix.core.cart.evaluation.CartItemNeedsEvaluation;
import com.lorrilix.core.cart.evaluation.CartItemNeedsManualEvaluation;
import com.lorrilix.core.cart.evaluation.CartNeedsEvaluation;
import com.lorrilix.core.cart.evaluation.CartNeedsManualEvaluation;
import com.lorrilix.core.cart.evaluation.EvaluatedCartItem;
import com.lorrilix.core.db.DBManager;
import com.lorrilix.core.db.greendao.PersistedCartItem;
import com.lorrilix.core.db.greendao.PersistedVoucher;
import com.lorrilix.core.networking.APICallerProvider;
import com.lorrilix.core.networking.SupplementalCostType;
import com.lorrilix.core.networking.base.request.PositionRequest;
import com.lorrilix.core.networking.base.request.PromotionRequest;
import com.lorrilix.core.networking.cart.CartEvaluationRequest;
import com.lorrilix.core.networking.cart.CartEvaluationResponse;
import com.lorrilix.core.networking.cart.SupplementalCost;
import com.lorrilix.core.networking.image.ImageUris;
import com.lorrilix.core.networking.network.ConnectivityRepository;
import com.lorrilix.core.networking.network.NetworkStatus;
import com.lorrilix.core.product.ProductRepository;
import com.lorrilix.core.product.ProductRepositoryProvider;
import com.lorrilix.core.product.detail.ProductDetail;
import com.lorrilix.core.site.Site;
import com.lorrilix.core.site.SiteDetectionState;
import com.lorrilix.core.site.SiteRepository;
import com.lorrilix.core.site.SiteRepositoryProvider;
import com.lorrilix.core.support.preference.LorrilixSettings;
import com.lorrilix.core.tracking.Track;
import com.lorrilix.core.tracking.TrackingEvent;
import com.lorrilix.core.ui_datamodel.ResolutionState;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.core.voucher.Voucher;
import com.lorrilix.core.voucher.VoucherRepository;
import com.lorrilix.core.voucher.VoucherRepositoryProvider;
import com.lorrilix.util.model.DeliveryOption;
import com.lorrilix.util.network.APICallback;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.resource.ResourceError;
import com.lorrilix.util.resource.ResourceStatus;
import com.lorrilix.util.scanner.ScannedCode;
import com.lorrilix.util.scanner.ScannedCodeType;
import com.lorrilix.util.timer.LifecycleAwareTimer;
import com.lorrilix.util.util.ContextProvider;
import com.lorrilix.util.util.PreferencesUtil;

import java.util.Objects;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

import timber.log.Timber;

public class CartRepository {


    private static final int CART_POLLING_DELAY_MILLIS = 5000;

    public enum CartEvaluationStrategy {
        AUTOMATIC, MANUAL
    }

    /**
     * A Handler created without a Looper argument binds to the thread constructing the repository.
     * The polling runnable runs on that thread.
     */
    private Handler mHandler = new Handler();

    private Runnable mCartEvaluationRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared before evaluating. A successful evaluation can then schedule the
            // next poll, and cancelCartEvaluationPolling treats the poll as no longer pending.
            isCartEvaluationPolling = false;
            evaluateCart();
        }
    };

    private LifecycleAwareTimer cartReevaluationDebounceTimer;

    private String shoppingSessionId = null;

    private CartEvaluator mCartEvaluator = new DefaultCartEvaluator();

    private SiteRepository mSiteRepository;

    private VoucherRepository mVoucherRepository;

    private CartEvaluation mCartEvaluation = new CartEvaluation();

    private final MutableLiveData<Resource<CartEvaluation>> mCartEvaluationLiveData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mHasAddedProductToCartInThisSession = new MutableLiveData<>(false);

    private String mValidationNonce = "";

    /**
     * This field must stay declared after mCartEvaluation. Field initializers run in textual
     * order, and getNumberOfItemsInCart reads mCartEvaluation, so moving this line above it would
     * read a null field.
     */
    private CartLimit mCartLimit = new CartLimit(false, 0, getNumberOfItemsInCart());

    private List<WeakReference<CartLimitListener>> mQuantityListeners = new ArrayList<>();

    private Set<CartRepositoryListener> mListeners = new HashSet<>();

    private boolean isCartEvaluationPolling;

    public CartRepository() {
        mCartEvaluationLiveData.setValue(Resource.undetermined(mCartEvaluation));
        mHasAddedProductToCartInThisSession.setValue(false);
        // The other repositories are only available once the core setup has finished.
        LorrilixCoreSetup.isFinished().observe(ProcessLifecycleOwner.get(), this::initializeRepositoriesIfNeeded);
    }

    public void addCartLimitListener(@Nonnull CartLimitListener cartQuantityListener) {
        // The weak reference keeps registration from holding the listener alive. The listener
        // receives the current limit immediately.
        mQuantityListeners.add(new WeakReference<>(cartQuantityListener));
        cartQuantityListener.onCartLimitChange(mCartLimit);
    }

    public void addListener(@Nonnull CartRepositoryListener listener) {
        // Listeners are held strongly in a set: a duplicate is ignored, and each one stays
        // registered until removeListener is called.
        mListeners.add(listener);
    }

    /**
     * Add or increment quantity to cart for a product given a product id.
     * The onItemAddedToCart() callback of every CartRepositoryListener is called with the new quantity.
     * @param productId The ID of the product you want to add or increment quantity.
     * @param source The source from where the product is added.
     * @param scannedCode The code the product was scanned with, if any.
     * @param isPositionOnScan Whether an item already in the cart may be repositioned.
     */
    public void addOrIncrementQuantity(@NonNull String productId, @NonNull CartItem.Source source, @Nullable ScannedCode scannedCode, Boolean isPositionOnScan) {
        if (productId == null) {
            return;
        }

        // The limit is checked before any change, so a refused add leaves the cart, session id and
        // persistence untouched. With limit 10, a cart holding 9 units accepts the add and reaches
        // 10; a cart holding 10 refuses it.
        if (isCartLimitReached()) {
            Timber.w("Cart limit has already been reached, won't increment quantity", new Object[0]);
            return;
        }

        // postValue is delivered later on the main thread, so getValue can still read false right
        // after. Posting true a second time is harmless.
        if (mHasAddedProductToCartInThisSession.getValue() == false) {
            mHasAddedProductToCartInThisSession.postValue(true);
        }

        // The session id is created on the first add after startup or clearCart. It is stored in
        // preferences so restorePersistedCart can reuse it.
        if(shoppingSessionId == null) {
            setShoppingSessionId(generateAndSavePersistedShoppingSessionId());
        }

        final CartItemInsertionPosition insertionPosition = LorrilixSettings.from(ContextProvider.context).getCartItemInsertionPosition();

        EvaluatedCartItem evaluatedItem = mCartEvaluation.evaluatedItemWithId(productId);

        boolean evaluatedItemExists = evaluatedItem != null;

        if(evaluatedItemExists) { // Item is in cart

            // The scanned code is replaced on every increment, including with null.
            evaluatedItem.getItem().setScannedCode(scannedCode);
            // Increment quantity
            evaluatedItem.getItem().setQuantityInCart(evaluatedItem.getItem().getQuantityInCart() + 1);
            // Set the evaluation state of a single item to needs evaluation, so the cart gets updated.
            evaluatedItem.transitionToEvaluationState(new CartItemNeedsEvaluation());

            // isPositionOnScan is unboxed here, so null throws. Only an existing item is
            // repositioned; new items are placed by addItem.
            if(isPositionOnScan && insertionPosition.getShouldRepositionOnScan()) {
                mCartEvaluation.moveEvaluatedItemToPosition(evaluatedItem, insertionPosition);
            }

        } else { // Item not in cart, yet

            final LiveData<Resource<ProductDetail>> liveData = getProductRepository().loadProductById(productId, scannedCode, false);

            final CartItem cartItem = new CartItem(liveData, source, scannedCode);

            cartItem.setQuantityInCart(1);

            evaluatedItem = mCartEvaluation.addItem(cartItem, insertionPosition);

            // A new item's product is observed so that, once its details finish loading,
            // productObserver can re-trigger an evaluation.
            startObserving(liveData);
        }

        // Save the item as persisted.
        savePersistedCartItem(evaluatedItem.getItem(), scannedCode);
        // The timestamp and site are recorded on every add. getPersistedCart only returns the
        // persisted cart for this site id.
        LorrilixSettings.from(ContextProvider.context).setPersistedCartTimestamp(System.currentTimeMillis());
        if (getSiteId() != null) {
            LorrilixSettings.from(ContextProvider.context).setPersistedCartSiteId(getSiteId());
        }

        final CartItem item = evaluatedItem.getItem();

        for (final CartRepositoryListener listener : mListeners) {

            // Notice that the quantity passed here is the item's total quantity in the cart.
            listener.onItemAddedToCart(item, item.getQuantityInCart());
        }

        updateCartLimit(getNumberOfItemsInCart());

        // Evaluate cart using the strategy specified in the `LorrilixSettings` object.
        if (getCartEvaluationStrategy() == CartEvaluationStrategy.AUTOMATIC) {

            // Automatic mode evaluates now. Manual mode publishes success with a manual-evaluation
            // state and waits for the user.
            mCartEvaluation.setState(CartNeedsEvaluation.INSTANCE);
            evaluateCart();

        } else {

            mCartEvaluation.setState(CartNeedsManualEvaluation.INSTANCE);
            mCartEvaluationLiveData.setValue(Resource.success(mCartEvaluation));
            transitionAllItemsIfPossibleToEvaluationState(CartItemNeedsManualEvaluation.INSTANCE);
        }

        ScannedCode scannedCodeForTracking = getScannedCode(item);

        Track.action(new TrackingEvent.Action.ProductAddToCart(
                item.getProductNumber(),
                item,
                getSource(item),
                isOffline(item),
                scannedCodeForTracking != null ? scannedCodeForTracking.getValue() : null,
                scannedCodeForTracking,
                !evaluatedItemExists ? TrackingEvent.Action.QuantityChangeType.ADDITION : TrackingEvent.Action.QuantityChangeType.QUANTITY_CHANGE
        ));
    }

    /**
     * Cancel the cart evaluation polling.
     * The cart is polled while ingredients of its items have not been computed yet.
     */
    public void cancelCartEvaluationPolling() {
        // Acts only while a poll is pending. It republishes success so observers leave any loading
        // state, then drops the pending run.
        if(isCartEvaluationPolling) {
            isCartEvaluationPolling = false;
            if (mCartEvaluation.getState() instanceof CartEvaluated) {
                mCartEvaluator.cancelComputation();
                mCartEvaluationLiveData.setValue(Resource.success(mCartEvaluation));
            }
            mHandler.removeCallbacks(mCartEvaluationRunnable);
        }
    }

    public void cancelEvaluationIfInManualEvaluationMode() {
        if (getCartEvaluationStrategy() != CartEvaluationStrategy.MANUAL) {
            return;
        }

        mCartEvaluator.cancelComputation();
        mCartEvaluation.setState(CartNeedsManualEvaluation.INSTANCE);
        mCartEvaluationLiveData.setValue(Resource.success(mCartEvaluation));
        transitionAllItemsIfPossibleToEvaluationState(CartItemNeedsManualEvaluation.INSTANCE);
    }

    /**
     * Clear the cart.
     */
    public void clearCart() {
        // Remove all items from the cart evaluation.
        mCartEvaluation.clear();
        mCartEvaluationLiveData.setValue(Resource.success(mCartEvaluation));
        // Reset the validation nonce to an empty string.
        mValidationNonce = "";
        // Only in-memory state is reset. Persisted items, vouchers and the stored session id
        // remain until discardPersistedCart. evaluateCart then takes the empty-cart path.
        shoppingSessionId = null;
        evaluateCart();
    }

    @Deprecated
    public void clearPersistedCart() {
        discardPersistedCart();
    }

    /**
     * Clear the persisted cart.
     * The persisted cart contains products and vouchers that can be restored to the site from which the cart
     * was persisted.
     */
    public void discardPersistedCart() {
        // Clear persisted cart items DB.
        DBManager.getInstance().clearPersistedCart();
        // Clear persisted vouchers DB.
        DBManager.getInstance().clearPersistedVouchers();
        // Reset the persisted cart's site and timestamp.
        LorrilixSettings.from(ContextProvider.context).setPersistedCartSiteId("");
        LorrilixSettings.from(ContextProvider.context).setPersistedCartTimestamp(0);
        // Clear persisted shopping session ID.
        clearPersistedShoppingSessionId();
    }

    /**
     * Evaluate the current cart.
     * The result is published through {@link #getCartEvaluation()}.
     */
    public void evaluateCart() {
        // If there's a cart evaluation progress, cancel it and do another evaluation.
        mCartEvaluator.cancelComputation();

        // Case when the cart is empty. Allows evaluation of the cart, when it is empty.
        if (mCartEvaluation.getEvaluationItems().isEmpty()) {
            // Publish the empty cart as `Resource.success`.
            mCartEvaluation.setState(CartNeedsEvaluation.INSTANCE);
            mCartEvaluationLiveData.setValue(Resource.success(mCartEvaluation));

            // Evaluate the empty cart at the backend when a site is known.
            if (getSiteId() != null) {
                // The empty cart is sent without a nonce and without a callback. The backend sees
                // the empty cart, but its response never reaches handleEvaluationResult, so the
                // cart stays in CartNeedsEvaluation.
                mCartEvaluator.computeTotal(mCartEvaluation.getCartItems(), getPromotions(), null, getSiteId(), null);
            }
            return;
        }

        // Case when a site is not detected anymore.
        if (getSiteId() == null) {
            // Mark the cart as needing evaluation, so it can be re-evaluated.
            mCartEvaluation.setState(CartNeedsEvaluation.INSTANCE);

            // Handle the case when no site is detected.
            handleNoSiteDetectedState();
            return;
        }

        // Case when there's no connectivity.
        if (!ConnectivityRepository.getInstance().isConnected()) {
            // Mark the cart as needing evaluation, so it can be re-evaluated.
            mCartEvaluation.setState(CartNeedsEvaluation.INSTANCE);

            // Handle the case when there's no connectivity.
            onError(ResourceError.getError(ResourceError.Type.CONNECTION));

            return;
        }

        // Loop over all evaluated items in the cart.
        for (EvaluatedCartItem evaluatedCartItem : mCartEvaluation.getEvaluationItems()) {
            // If a product could not be resolved, fail with a corresponding error.
            if (evaluatedCartItem.getResolutionState() == ResolutionState.ERROR) {
                // Mark the cart as needing evaluation, so it can be re-evaluated.
                mCartEvaluation.setState(CartNeedsEvaluation.INSTANCE);

                onError(ResourceError.getError(ResourceError.Type.PRODUCT_NOT_FOUND));
                return;
            }
        }

        // Set all items that need an evaluation to `loading`.
        for (EvaluatedCartItem item : mCartEvaluation.getEvaluationItems()) {
            // Both automatic and manual pending states become loading. Items that are already
            // evaluated keep their state.
            if (item.getEvaluationState() instanceof CartItemNeedsEvaluation || item.getEvaluationState() instanceof CartItemNeedsManualEvaluation) {
                item.transitionToEvaluationState(new CartItemEvaluationLoading());
            }
        }

        // Set `cartEvaluationLiveData` state to `loading`.
        mCartEvaluationLiveData.setValue(Resource.loading(mCartEvaluation));

        // If there are any items that have yet to be resolved
        if (hasUnresolvedCartItems()) {
            // Returns before the debounce. Evaluation resumes when the reloaded products emit
            // through productObserver.
            reloadUnresolvedItems();
            return;
        }

        Runnable runnable = this::computeTotalForCart;

        if(cartReevaluationDebounceTimer != null){

            cartReevaluationDebounceTimer.cancelTimer();
        }

        // Debounce: each call cancels the pending timer and starts a new one. A burst of changes
        // inside the configured delay therefore produces one request. The cart is read when the
        // timer fires, not when evaluateCart was called.
        cartReevaluationDebounceTimer = new LifecycleAwareTimer(runnable);
        cartReevaluationDebounceTimer.startTimer(
                LorrilixSettings.from(ContextProvider.context).getCartReevaluationDebounceDelayMs()
        );
    }

    @NonNull
    public LiveData<Resource<CartEvaluation>> getCartEvaluation() {
        return mCartEvaluationLiveData;
    }

    public CartLimit getCartLimit() {
        return mCartLimit;
    }

    public LiveData<Boolean> getHasAddedProductToCartInThisSession() {
        return mHasAddedProductToCartInThisSession;
    }

    /**
     * Get the total quantity of all products in the cart.
     *
     * @return The sum of the quantities of all products in the cart.
     */
    public int getNumberOfItemsInCart() {
        int numberOfItems = 0;
        for (CartItem item : mCartEvaluation.getCartItems()) {
            numberOfItems += item.getQuantityInCart();
        }
        return numberOfItems;
    }

    /**
     * @return the number of products that have 'Shipping' selected as delivery option in the cart.
     */
    @Deprecated
    public int getNumberOfShippingProducts() {
        int numberOfShippingProducts = 0;
        for(EvaluatedCartItem evaluatedCartItem : mCartEvaluation.getEvaluationItems()) {
            if(evaluatedCartItem.getItem().getSelectedDeliveryOption() == DeliveryOption.SHIPPING) {
                numberOfShippingProducts += evaluatedCartItem.getItem().getQuantityInCart();
            }
        }
        return numberOfShippingProducts;
    }

    @Nullable
    public PersistedCart getPersistedCart(@Nonnull String siteId) {
        // A persisted cart belongs only to the site it was saved for. It is null for another site
        // or when no items are stored; stored vouchers alone do not count.
        if(!Objects.equals(LorrilixSettings.from(ContextProvider.context).getPersistedCartSiteId(), siteId)) {
            return null;
        }

        List<PersistedCartItem> persistedCartItems = DBManager.getInstance().getPersistedCartItems();
        if(persistedCartItems.size() == 0) {
            return null;
        }

        return new PersistedCart(LorrilixSettings.from(ContextProvider.context).getPersistedCartTimestamp(), siteId, persistedCartItems, DBManager.getInstance().getPersistedVouchers());
    }

    /**
     * Get the quantity of a product with a given product ID.
     *
     * @param productId The ID of the product for which you want to get the quantity.
     * @return The quantity of the product with the given product ID.
     */
    public int getQuantity(@NonNull String productId) {
        EvaluatedCartItem evaluatedItem = mCartEvaluation.evaluatedItemWithId(productId);
        if (evaluatedItem == null) {
            return 0;
        }

        return evaluatedItem.getItem().getQuantityInCart();
    }

    /**
     * Get the quantity of a product with a given product ID.
     *
     * @param productId The ID of the product for which you want to get the quantity.
     * @return The quantity of the product with the given product ID.
     */
    public int getQuantityForProductId(@NonNull String productId) {
        EvaluatedCartItem evaluatedItem = mCartEvaluation.evaluatedItemWithId(productId);
        if (evaluatedItem == null) {
            return 0;
        }

        return evaluatedItem.getItem().getQuantityInCart();
    }

    @Nullable
    public String getShoppingSessionId(){
        return shoppingSessionId;
    }

    @Nullable
    public String getValidationNonce(){
        return mValidationNonce;
    }

    public void handleNoSiteDetectedState() {
        if (mSiteRepository.canStartSiteDetection()) {
            onError(ResourceError.getError(ResourceError.Type.LEFT_STORE_SITE_DETECTION_POSSIBLE));
        } else {
            onError(ResourceError.getError(ResourceError.Type.LEFT_STORE_SITE_DETECTION_NOT_POSSIBLE));
        }
    }

    public void handlePersistedCartIfNeeded(@NonNull String siteId, @NonNull CartRestorationHandler handler) {
        PersistedCart persistedCart = getPersistedCart(siteId);
        // Restores only into an empty cart, so items added in this session are never merged with
        // persisted ones.
        if(!mCartEvaluation.getCartItems().isEmpty() || persistedCart == null) {
            return;
        }

        CartRestorationConfig currentConfig = LorrilixSettings.from(ContextProvider.context).getCartRestorationConfig();

        // An expired or item-less persisted cart is dropped both in memory and in storage.
        if(!currentConfig.shouldRestoreCart(persistedCart.getTimestamp()) || persistedCart.getCartItems().isEmpty()) {
            clearCart();
            discardPersistedCart();
            return;
        }

        final boolean needsConfirmation = currentConfig.getRequiresConfirmation();
        if(needsConfirmation) {
            // Neither action runs here. The handler invokes restore or discard once the user has
            // chosen.
            handler.showCartRestorationConfirmation(
                new CartRestorationHandler.CartRestorationConfirmationRequestParams(
                        persistedCart,
                        () -> restorePersistedCart(persistedCart),
                        () -> discardPersistedCart()
                )
            );
            return;
        } else {
            restorePersistedCart(persistedCart);
            return;
        }
    }

    /**
     * Get whether the current settings allow adding products to the cart without scanning them.
     * @return The setting's value.
     */
    public Boolean isAllowedAddingToCartWithoutScan() {
        return LorrilixSettings.from(ContextProvider.context).isAllowedAddingToCartWithoutScan();
    }

    /**
     * Get whether the cart limit set in the active site is reached.
     * @return True, if the cart limit is reached and the cart limit is activated.
     */
    public boolean isCartLimitReached() {
        if (getSite() == null) {
            return false;
        }

        return getSite().isCartLimitActive() && getNumberOfItemsInCart() >= getSite().getCartLimit();
    }

    /**
     * Lookup the evaluated item in the cart and remove it from the cart.
     *
     * @param productId The ID of the product to remove.
     */
    public void remove(@NonNull String productId) {
        final EvaluatedCartItem evaluatedItem = mCartEvaluation.evaluatedItemWithId(productId);
        if (evaluatedItem == null) {
            return;
        }

        // Remove the item from the cart.
        mCartEvaluation.removeEvaluatedItemWithId(productId);
        // Set the state of the cart to `needs evaluation`.
        mCartEvaluation.setState(CartNeedsEvaluation.INSTANCE);
        // Transition the cart evaluation to the `Resource.loading` state.
        mCartEvaluationLiveData.setValue(Resource.loading(mCartEvaluation));
        // No longer observe the product's `LiveData<Resource<ProductDetail>>`.
        stopObserving(evaluatedItem.getItem().getProductLiveData());
        // Remove the evaluated item from the persisted cart's DB.
        DBManager.getInstance().removePersistedCartItem(productId);

        // Notify `CartRepositoryListener`s of removal from the cart.
        for (final CartRepositoryListener listener : mListeners) {
            // Listeners get 0 because the item is removed whatever its quantity was.
            listener.onItemRemovedFromCart(evaluatedItem.getItem(), 0);
        }

        updateCartLimit(getNumberOfItemsInCart());

        // Re-evaluate the cart.
        evaluateCart();

        // Tracking runs after removal and re-evaluation. It uses the removed CartItem, which is
        // still held by evaluatedItem.
        final ScannedCode scannedCode = getScannedCode(evaluatedItem.getItem());

        Track.action(
                new TrackingEvent.Action.ProductRemoveFromCart(
                        evaluatedItem.getItem().getProductName(),
                        evaluatedItem.getItem(),
                        getSource(evaluatedItem.getItem()),
                        isOffline(evaluatedItem.getItem()),
                        scannedCode != null ? scannedCode.getValue() : null,
                        scannedCode,
                        TrackingEvent.Action.QuantityChangeType.REMOVAL
                )
        );
    }

    public void removeCartLimitListener(@Nonnull CartLimitListener quantityListener) {
        Iterator<WeakReference<CartLimitListener>> iterator = mQuantityListeners.iterator();
        while (iterator.hasNext()) {
            Reference<CartLimitListener> reference = iterator.next();
            // Listeners are compared by identity. Entries whose referent was collected are left in
            // the list.
            if (reference.get() == quantityListener) {
                iterator.remove();
            }
        }
    }

    public void removeListener(@Nonnull CartRepositoryListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Remove or decrement the quantity of a product with a given product ID from the cart.
     * If the quantity is 1, the product is removed from the cart.
     *
     * @param productId The ID of the product you want to remove from the cart or decrement its quantity by one.
     */
    public void removeOrDecrementQuantity(@NonNull String productId) {
        final EvaluatedCartItem evaluatedItem = mCartEvaluation.evaluatedItemWithId(productId);
        if (evaluatedItem == null) {
            return;
        }

        int newQuantity = 0;

        boolean isCompleteRemoval = false;

        // If the product is in the cart and its quantity is greater than one, decrement its quantity by one.
        if (evaluatedItem.getItem().getQuantityInCart() > 1) {
            // Decrement the quantity of the item.
            evaluatedItem.getItem().setQuantityInCart(evaluatedItem.getItem().getQuantityInCart() - 1);
            // Set the evaluation state of the item to needs evaluation.
            evaluatedItem.transitionToEvaluationState(new CartItemNeedsEvaluation());

            newQuantity = evaluatedItem.getItem().getQuantityInCart();

            // Save the item as persisted.
            savePersistedCartItem(evaluatedItem.getItem(), null);

        } else { // Otherwise remove the product from the cart.
            // Remove the item from the cart.
            mCartEvaluation.removeEvaluatedItemWithId(productId);

            // If the cart is not empty set the cart state to `loading` while we're waiting for final cart evaluation.
            if (!mCartEvaluation.getCartItems().isEmpty()) {
                // Transition the cart evaluation to the `Resource.loading` state.
                mCartEvaluationLiveData.setValue(Resource.loading(mCartEvaluation));
            }
            // Remove the item from the persisted cart's DB.
            DBManager.getInstance().removePersistedCartItem(productId);

            isCompleteRemoval = true;
        }

        // No longer observe the product's `LiveData<Resource<ProductDetail>>`.
        stopObserving(evaluatedItem.getItem().getProductLiveData());

        // Update cart evaluation state.
        if(!mCartEvaluation.getEvaluationItems().isEmpty() && getCartEvaluationStrategy() != CartEvaluationStrategy.AUTOMATIC) {
            mCartEvaluation.setState(CartNeedsManualEvaluation.INSTANCE);
            mCartEvaluationLiveData.setValue(Resource.success(mCartEvaluation));
            transitionAllItemsIfPossibleToEvaluationState(CartItemNeedsManualEvaluation.INSTANCE);
        } else {
            mCartEvaluation.setState(CartNeedsEvaluation.INSTANCE);
            evaluateCart();
        }

        final CartItem item = evaluatedItem.getItem();

        for (final CartRepositoryListener listener : mListeners) {

            // If the item was removed completely, the callback gets 0 as quantity.
            // Else if the product remains in the cart, it gets its new quantity.
            listener.onItemRemovedFromCart(item, newQuantity);
        }

        updateCartLimit(getNumberOfItemsInCart());

        final ScannedCode scannedCode = getScannedCode(item);

        Track.action(
                new TrackingEvent.Action.ProductRemoveFromCart(
                        evaluatedItem.getItem().getProductName(),
                        evaluatedItem.getItem(),
                        getSource(evaluatedItem.getItem()),
                        isOffline(evaluatedItem.getItem()),
                        scannedCode != null ? scannedCode.getValue() : null,
                        scannedCode,
                        isCompleteRemoval ? TrackingEvent.Action.QuantityChangeType.REMOVAL : TrackingEvent.Action.QuantityChangeType.QUANTITY_CHANGE
                )
        );
    }

    public void restorePersistedCart(@Nonnull PersistedCart persistedCart) {

        if(mHasAddedProductToCartInThisSession.getValue() == false) {
            mHasAddedProductToCartInThisSession.postValue(true);
        }

        // This can be null when no id is stored; the next addOrIncrementQuantity then generates
        // one.
        final String sessionId = restorePersistedShoppingSessionId();
        setShoppingSessionId(sessionId);

        final int[] loadedItemsCount = {0};
        // The single-element array lets the anonymous observers increment a counter owned by this
        // method. Each product counts once, whether it loads or fails, because its observer
        // removes itself on the first ERROR or non-null value. LOADING emissions without a value
        // are ignored. Vouchers and the evaluation run only when the count reaches expectedCount;
        // with zero persisted items that never happens.
        final int expectedCount = persistedCart.getCartItems().size();
        for(final PersistedCartItem persistedCartItem : persistedCart.getCartItems()) {
            final LiveData<Resource<ProductDetail>> product = getProductRepository().loadProductFromPersistedCart(persistedCartItem, false);

            ScannedCode scannedCode = null;
            if(persistedCartItem.getScannedCodeType() != null) {
                // valueOf throws IllegalArgumentException if the stored text is not a constant
                // name. It must match how savePersistedCartItem writes the type.
                final ScannedCodeType scannedCodeType = ScannedCodeType.valueOf(persistedCartItem.getScannedCodeType());
                scannedCode = new ScannedCode(persistedCartItem.getScannedCodeValue(), scannedCodeType);
            }

            final ScannedCode finalScannedCode = scannedCode;
            product.observeForever(new Observer<Resource<ProductDetail>>() {
                @Override
                public void onChanged(Resource<ProductDetail> resource) {
                    if(resource.getStatus() == ResourceStatus.ERROR) {
                        product.removeObserver(this);
                        ++loadedItemsCount[0];
                    } else if(resource.getValue() != null) {
                        product.removeObserver(this);
                        ++loadedItemsCount[0];

                        final CartItem item = new CartItem(product, CartItem.Source.valueOf(persistedCartItem.getCartSource()), finalScannedCode);
                        item.setQuantityInCart(persistedCartItem.getQuantity());

                        final EvaluatedCartItem evaluatedCartItem = mCartEvaluation.addItem(item, LorrilixSettings.from(ContextProvider.context).getCartItemInsertionPosition());

                        if(getCartEvaluationStrategy() == CartEvaluationStrategy.AUTOMATIC) {
                            evaluatedCartItem.transitionToEvaluationState(new CartItemNeedsEvaluation());
                        } else {
                            evaluatedCartItem.transitionToEvaluationState(CartItemNeedsManualEvaluation.INSTANCE);
                        }
                    }

                    // Once every product has been loaded or has failed, restore the vouchers and evaluate.
                    if(loadedItemsCount[0] == expectedCount){
                        for(PersistedVoucher persistedVoucher : persistedCart.getVouchers()){
                            Voucher voucher = new Voucher(persistedVoucher);
                            mVoucherRepository.redeemVoucher(voucher);
                        }
                        if(getCartEvaluationStrategy() == CartEvaluationStrategy.AUTOMATIC) {
                            evaluateCart();
                        } else {
                            mCartEvaluation.setState(CartNeedsManualEvaluation.INSTANCE);
                            mCartEvaluationLiveData.setValue(Resource.success(mCartEvaluation));
                        }
                        updateCartLimit(getNumberOfItemsInCart());
                    }
                }
            });
        }

        // This runs right after the observers are registered, before products that load
        // asynchronously arrive.
        mCartEvaluation.setState(CartNeedsEvaluation.INSTANCE);
    }

    public void resumeCartEvaluationPolling() {

        // The constructor sets a value, so getValue is not null here. Polling resumes immediately,
        // but only when the last published state is success.
        if(mCartEvaluationLiveData.getValue().getStatus() == ResourceStatus.SUCCESS) {
            startPollingForIngredientsByEvaluationIfNeeded(0);
        }
    }

    @Deprecated
    public void setCartRestorationConfig(@Nonnull CartRestorationConfig restorationConfig) {
        LorrilixSettings.from(ContextProvider.context).setCartRestorationConfig(restorationConfig);
    }

    public void setCartEvaluator(@Nonnull CartEvaluator evaluator) {
        mCartEvaluator = evaluator;
    }

    public void clearValidationNonce() {
        mValidationNonce = "";
    }

    /**
     * An empty cart yields true, since no item contradicts the given states.
     */
    private boolean allCartItemsHaveResolutionState(@NonNull ResolutionState... resolutionStates) {
        // Check whether all cart items have one of the resolution states passed as param.
        for (CartItem cartItem : mCartEvaluation.getCartItems()) {
            if (!Arrays.asList(resolutionStates).contains(cartItem.getResolutionState())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clear the shopping session ID persisted in `SharedPreferences`.
     */
    @SuppressLint("ApplySharedPref")
    private void clearPersistedShoppingSessionId() {
        shoppingSessionId = null;
        PreferencesUtil.of(ContextProvider.context).remove(R.string.persisted_shopping_session_id);
    }

    private void computeTotalForCart() {
        mCartEvaluator.computeTotal(mCartEvaluation.getCartItems(), getPromotions(), getValidationNonce(), getSiteId(), new CartEvaluator.CartEvaluatorCallback() {
            @Override
            public void onCartEvaluationComplete(Resource<CartEvaluationResult> result) {
                // Handle the cart evaluation result
                handleEvaluationResult(result);
            }
        });
    }

    /**
     * Generate a new `UUID`, set it as a String value to the SharedPreferences and also return it.
     *
     * @return The newly generated shopping session ID.
     */
    @SuppressLint("ApplySharedPref")
    private String generateAndSavePersistedShoppingSessionId() {
        // Generate the new `UUID`
        final String newId = UUID.randomUUID().toString();
        // Set it in `SharedPreferences`
        PreferencesUtil.of(ContextProvider.context).putString(R.string.persisted_shopping_session_id, newId);
        // Return the new `UUID`
        return newId;
    }

    private CartEvaluationStrategy getCartEvaluationStrategy() {
        return LorrilixSettings.from(ContextProvider.context).getCartEvaluationStrategy();
    }

    private ProductRepository getProductRepository() {
        return ProductRepositoryProvider.getRepository();
    }

    @NonNull
    private List<PromotionRequest> getPromotions() {
        final ArrayList<PromotionRequest> promotions = new ArrayList<>();

        for (Voucher voucher : mVoucherRepository.getPromotions()) {
            promotions.add(new PromotionRequest(voucher.getId()));
        }

        return promotions;
    }

    @Nullable
    private ScannedCode getScannedCode(CartItem item) {
        if(item.getSource() == CartItem.Source.SCAN || item.getSource() == CartItem.Source.AUTO_SCAN) {
            // A scanned code is reported only for SCAN and AUTO_SCAN items; other sources yield
            // null even if a code is set.
            return item.getScannedCode() != null ? item.getScannedCode() : null;
        }

        return null;
    }

    private Site getSite() {
        return SiteRepositoryProvider.getRepository().getDetectedSite();
    }

    /**
     * @return the id of the detected site, or null if there is no detected site.
     */
    @Nullable
    private String getSiteId() {
        return getSite() == null ? null : getSite().getId();
    }

    @NonNull
    private TrackingEvent.Action.ProductSource getSource(CartItem item) {
        switch(item.getSource()) {
            case AUTO_SCAN:
                // Fall through
            case SCAN:
                // AUTO_SCAN falls through to SCAN, and the ternary tells them apart. Any other
                // source throws, so a new CartItem.Source constant needs its own case here.
                return item.getSource() == CartItem.Source.SCAN ?
                        TrackingEvent.Action.ProductSource.SCAN :
                        TrackingEvent.Action.ProductSource.AUTO_SCAN;
            case MANUAL_INPUT:
                return TrackingEvent.Action.ProductSource.MANUAL_INPUT;
            case SEARCH:
                return TrackingEvent.Action.ProductSource.SEARCH;
            default:
                throw new IllegalArgumentException("Unsupported Source: " + item.getSource());
        }
    }

    private boolean hasUnresolvedCartItems() {
        for (CartItem cartItem : mCartEvaluation.getCartItems()) {
            if (cartItem.getResolutionState() == ResolutionState.NOT_RESOLVED) {
                return true;
            }
        }
        return false;
    }

    private void invalidateIfNeededInAutomaticEvaluationMode(Resource<ProductDetail> resource) {
        // In case of manual evaluation we don't want to evaluate the cart every time some products is loaded (because we're waiting for the user to manually trigger an evaluation)
        if (getCartEvaluationStrategy() == CartEvaluationStrategy.MANUAL) {
            return;
        }
        // In case of the ResourceStatus being `Loading` we don't need to evaluate the cart
        if (resource.getStatus() == ResourceStatus.LOADING) {
            // LOADING emissions are skipped so that products still in flight do not each trigger a
            // request.
            return;
        }

        if(needsEvaluation()){
            evaluateCart();
        }
        return;
    }

    private Boolean isOffline(CartItem item) {
        // Returns null for non-scan sources, so tracking can tell "not applicable" apart from
        // false.
        if(item.getSource() == CartItem.Source.SCAN || item.getSource() == CartItem.Source.AUTO_SCAN) {
            return item.getResolutionState() == ResolutionState.RESOLVED;
        }
        return null;
    }

    private void handleEvaluationResult(Resource<CartEvaluationResult> resource) {
        // Update the cart state to success
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            // The nonce from a successful response is kept and sent with the next
            // computeTotalForCart. clearCart and clearValidationNonce reset it.
            mValidationNonce = resource.getValue().getVerificationNonce();
            // Set the cart state to `CartEvaluated`
            mCartEvaluation.setState(new CartEvaluated(resource.getValue()));
            // Process the evaluated items and set `CartItemEvaluated` as their state.
            mCartEvaluation.processEvaluatedItems(resource.getValue().getEvaluatedItems());
            // We're polling for the cart evaluation, because it can still contain some ingredients that have not yet been computed
            startPollingForIngredientsByEvaluationIfNeeded(CART_POLLING_DELAY_MILLIS);
            // Set the `mCartEvaluationLiveData` to the new `Resource.success` state that is the current cart evaluation.
            mCartEvaluationLiveData.setValue(Resource.success(mCartEvaluation));
            return;
        }

        // If the evaluation failed, publish the error state.
        if (resource.getStatus() == ResourceStatus.ERROR) {
            // Handle the error
            onError(resource.getError());

            return;
        }
    }

    private void handleNetworkStatus(NetworkStatus networkStatus) {
        // Re-evaluate the cart once the device is connected.
        if (Boolean.TRUE.equals(networkStatus.getConnected())) {
            evaluateCart();
        }
    }

    private void handleSiteDetectionState(SiteDetectionState siteDetectionState) {
        if (siteDetectionState instanceof SiteDetectionState.EnabledSiteDetected) {
            // On the first detection there is no previous site, and the cart is left as it is.
            if (mSiteRepository.getPreviousDetectedSite() == null) {
                return;
            }

            // Sites are compared by id. A change abandons both the in-memory and the persisted
            // cart.
            if (!mSiteRepository.getPreviousDetectedSite().getId().equals(((SiteDetectionState.EnabledSiteDetected) siteDetectionState).getSite().getId())) {
                // If the detected site is different from the previous site, then clear the cart and previous persisted cart
                Track.action(TrackingEvent.Action.CartAbandoned.INSTANCE);
                clearCart();
                discardPersistedCart();
            } else if (getNumberOfItemsInCart() > 0) {
                evaluateCart();
            }
        } else if (siteDetectionState instanceof SiteDetectionState.ExitedDetectedSite
                || siteDetectionState instanceof SiteDetectionState.TimeOut) {
            handleNoSiteDetectedState();
        }
    }

    /**
     * Check whether the cart or any of its items needs an evaluation.
     *
     * @return true if the cart or one of its items is in a `needs evaluation` state
     */
    private boolean needsEvaluation() {
        if (mCartEvaluation.getState() instanceof CartNeedsEvaluation) {
            return true;
        }
        for (EvaluatedCartItem item : mCartEvaluation.getEvaluationItems()) {
            if (item.getEvaluationState() instanceof CartItemNeedsEvaluation) {
                return true;
            }
        }
        return false;
    }

    private void initializeRepositoriesIfNeeded(Boolean finished) {
        // The null check registers the observers and the voucher listener only once, even if setup
        // reports finished repeatedly.
        if (finished && mSiteRepository == null) {
            mSiteRepository = SiteRepositoryProvider.getRepository();
            mVoucherRepository = VoucherRepositoryProvider.getRepository();

            // Observe the `SiteDetectionState` and handle its states.
            // `EnabledSiteDetected`: If another site than the previous one is detected, clear the cart; otherwise re-evaluate a non-empty cart.
            // `ExitedDetectedSite` and `TimeOut`: Handle the state of no detected site.
            mSiteRepository.getSiteDetectionState().observe(ProcessLifecycleOwner.get(), new Observer<SiteDetectionState>() {
                @Override
                public void onChanged(SiteDetectionState siteDetectionState) {
                    handleSiteDetectionState(siteDetectionState);
                }
            });

            ConnectivityRepository.getInstance().getNetworkStatus().observe(ProcessLifecycleOwner.get(), new Observer<NetworkStatus>() {
                @Override
                public void onChanged(NetworkStatus networkStatus) {
                    handleNetworkStatus(networkStatus);
                }
            });

            // Any voucher change invalidates every item, since promotions can affect all
            // positions.
            VoucherRepositoryProvider.getRepository().addListener((id, added) -> {
                if(getCartEvaluationStrategy() == CartEvaluationStrategy.AUTOMATIC) {
                    mCartEvaluation.setState(CartNeedsEvaluation.INSTANCE);
                    transitionAllItemsIfPossibleToEvaluationState(new CartItemNeedsEvaluation());
                    evaluateCart();
                } else {
                    mCartEvaluation.setState(CartNeedsManualEvaluation.INSTANCE);
                    mCartEvaluationLiveData.setValue(Resource.success(mCartEvaluation));
                    transitionAllItemsIfPossibleToEvaluationState(CartItemNeedsManualEvaluation.INSTANCE);
                }
            });
        }
    }

    /**
     * Items that are not in error go back to needing evaluation, so the next evaluateCart picks
     * them up again.
     */
    private void onError(@NonNull ResourceError resourceError) {
        // Transition all `EvaluatedCartItem`s that are not in error state and set them as `CartItemNeedsEvaluation`.
        transitionAllItemsIfPossibleToEvaluationState(new CartItemNeedsEvaluation());
        // Set the `mCartEvaluationLiveData` to the new error state that is the current cart evaluation.
        mCartEvaluationLiveData.setValue(Resource.error(resourceError, mCartEvaluation));
    }

    private void reloadUnresolvedItems() {
        // Reload all ids of unresolved items.
        for (EvaluatedCartItem item : mCartEvaluation.getEvaluationItems()) {
            // Re-load the product only if its resolution state is not resolved.
            if (item.getItem().getResolutionState() == ResolutionState.NOT_RESOLVED) {
                // The product is reloaded with its scanned code and observed again, so its
                // resolution re-triggers an evaluation.
                startObserving(ProductRepositoryProvider.getRepository().loadProductById(item.getItem().getProductId(), item.getItem().getScannedCode()));
            }
        }
    }

    @Nullable
    private String restorePersistedShoppingSessionId() {
        return PreferencesUtil.of(ContextProvider.context).getString(R.string.persisted_shopping_session_id, null);
    }

    /**
     * The scanned code type is stored with toString and the source with name().
     * restorePersistedCart reads them back with valueOf, so both must keep producing constant
     * names.
     */
    private void savePersistedCartItem(@NonNull CartItem item, @Nullable ScannedCode scannedCodeParam) {
        String scannedCodeValue = null;
        String scannedCodeType = null;
        // An explicit code wins over the code stored on the item.
        if(scannedCodeParam != null) {
            scannedCodeValue = scannedCodeParam.getValue();
            scannedCodeType = scannedCodeParam.getType().toString();
        } else if(item.getScannedCode() != null) {
            scannedCodeValue = item.getScannedCode().getValue();
            scannedCodeType = item.getScannedCode().getType().toString();
        }

        String mainImageThumbnail = null;
        String mainImageDetail = null;
        String mainImageIcon = null;
        if(item.getMainImage() != null) {
            final ImageUris mainImageUris =  item.getMainImage();

            mainImageIcon = mainImageUris.getIcon().getPath();
            mainImageThumbnail = mainImageUris.getThumbnail().getPath();
            mainImageDetail = mainImageUris.getDetail().getPath();
        }

        // Insert item into persisted cart's DB.
        DBManager.getInstance().savePersistedCartItem(
                new PersistedCartItem(
                        item.getProductId(),
                        item.getProductName(),
                        item.getProductNumber(),
                        item.getUnit(),
                        item.getAgeRestricted(),
                        item.getTheftProtectionDevice().getBackendName(),
                        scannedCodeValue,
                        scannedCodeType,
                        item.getSource().name(),
                        item.getQuantityInCart(),
                        item.getMaxQuantity(),
                        item.getCanManuallyIncreaseQuantity(),
                        item.isCacheable(),
                        mainImageIcon,
                        mainImageThumbnail,
                        mainImageDetail
                )
        );
    }

    /**
     * Callers pass null only through clearCart and clearPersistedShoppingSessionId paths;
     * addOrIncrementQuantity regenerates a null id.
     */
    private void setShoppingSessionId(String shoppingSessionId) {
        this.shoppingSessionId = shoppingSessionId;
    }

    private void startObserving(@NonNull LiveData<Resource<ProductDetail>> liveData) {
        liveData.observe(ProcessLifecycleOwner.get(), productObserver);
    }

    private void startPollingForIngredientsByEvaluationIfNeeded(int delay) {
        // Manual mode never polls, because each poll would trigger an evaluation the user did not
        // request.
        if(getCartEvaluationStrategy() == CartEvaluationStrategy.MANUAL) {
            return;
        }

        for (EvaluatedCartItem item : mCartEvaluation.getEvaluationItems()) {
            // Polls when any item reports ingredients but has none yet. The first such item posts
            // a single delayed run and ends the scan.
            if(item.getHasIngredients() && (item.getIngredients() == null || item.getIngredients().isEmpty())) {
                isCartEvaluationPolling = true;
                mHandler.postDelayed(mCartEvaluationRunnable, delay);
                return;
            }
        }
    }

    private void stopObserving(@NonNull LiveData<Resource<ProductDetail>> liveData) {
        liveData.removeObserver(productObserver);
    }

    private void transitionAllItemsIfPossibleToEvaluationState(CartItemEvaluationState cartItemEvaluationState) {
        for (EvaluatedCartItem evaluatedItem : mCartEvaluation.getEvaluationItems()) {
            // Items whose product failed to resolve always get a PRODUCT_NOT_FOUND error, whatever
            // state was requested.
            if (evaluatedItem.getResolutionState() != ResolutionState.ERROR) {
                evaluatedItem.transitionToEvaluationState(cartItemEvaluationState);
            } else {
                evaluatedItem.transitionToEvaluationState(new CartItemError(ResourceError.getError(ResourceError.Type.PRODUCT_NOT_FOUND)));
            }
        }
    }

    private void updateCartLimit(int numberOfItemsInCart) {
        if (getSite() == null) {
            // Without a detected site the limit is inactive, with a maximum of 0.
            mCartLimit = new CartLimit(false, 0, numberOfItemsInCart);
        } else {
            mCartLimit = new CartLimit(getSite().isCartLimitActive(), getSite().getCartLimit(), numberOfItemsInCart);
        }

        // Collected weak references are skipped but not pruned; only removeCartLimitListener
        // removes entries.
        for (WeakReference<CartLimitListener> quantityListener : mQuantityListeners) {
            if (quantityListener.get() != null) {
                quantityListener.get().onCartLimitChange(mCartLimit);
            }
        }
    }

    /**
     * One observer is shared by all product LiveData. stopObserving detaches it from a single
     * LiveData only.
     */
    private final Observer<Resource<ProductDetail>> productObserver = new Observer<Resource<ProductDetail>>() {
        @Override
        public void onChanged(Resource<ProductDetail> resource) {
            // Invalidate if we are in automatic evaluation mode. If we're in manual evaluation mode, we don't even want to invalidate.
            // Also, we don't want to invalidate the cart if the status is LOADING, so that we don't spam the API with requests for every single product that is loaded!
            invalidateIfNeededInAutomaticEvaluationMode(resource);
        }
    };

    /**
     * The constructor is private, so outside code can only replace this evaluator through
     * setCartEvaluator.
     */
    public class DefaultCartEvaluator implements CartEvaluator {

        private Call<CartEvaluationResponse> mCall;

        private DefaultCartEvaluator() {}

        @Override
        public void cancelComputation() {
            // If there's a running call, then cancel it.
            if (mCall != null && !mCall.isCanceled()) {
                mCall.cancel();
            }
        }

        @NonNull
        private List<PositionRequest> getPositions(List<? extends CartItem> items) {
            final ArrayList<PositionRequest> positionRequests = new ArrayList<>();
            // Each position consists of the quantity, the product id, the selected delivery option,
            // the scanned code (if any) and the source of the item.
            for (CartItem item : items) {
                String scannedCodeValue = null;
                String scannedCodeType = null;

                if(item.getScannedCode() != null) {
                    scannedCodeValue = item.getScannedCode().getValue();
                    // Requests use the backend identifier of the type, while persistence stores
                    // its string form.
                    scannedCodeType = item.getScannedCode().getType().getBackendIdentifier();
                }

                positionRequests.add(
                        new PositionRequest(
                                item.getQuantityInCart(),
                                item.getProductId(),
                                item.getSelectedDeliveryOption().name(),
                                scannedCodeValue,
                                scannedCodeType,
                                item.getSource().getBackendIdentifier()
                        )
                );
            }
            return positionRequests;
        }

        /**
         * Process the CartEvaluationResponse to create a Resource<CartEvaluationResult> object.
         *
         * @param items                List of CartItems
         * @param cartEvaluationResult Response body from the call
         * @return Resource<CartEvaluationResult>
         */
        private Resource<CartEvaluationResult> processCartEvaluationResponse(@NotNull List<? extends CartItem> items, @Nullable CartEvaluationResponse cartEvaluationResult) {
            final List<CartEvaluationResponse.Position> positions = cartEvaluationResult.getPositions();

            // Variable returned
            final List<EvaluatedCartItem> evaluatedItems = new ArrayList<>();

            for (CartItem item : items) {

                for (CartEvaluationResponse.Position position : positions) {

                    // Items are matched to positions by product id, and the first match wins. An
                    // item with no matching position is left out, so evaluatedItems can be shorter
                    // than items.
                    if (item.getProductId().equals(position.getProductId())) {

                        List<SupplementalCost> supplementalCosts = position.getSupplementalCosts();

                        // A deposit is turned into a DEPOSIT supplemental cost only when the
                        // position has no supplemental costs. If costs are present, the deposit is
                        // not added to them.
                        if (position.getDeposit() != null) {
                            // If there are no supplemental costs for the product,
                            // but a deposit is given, add the deposit as supplemental cost.
                            if (supplementalCosts == null || supplementalCosts.isEmpty()) {

                                if (supplementalCosts == null) {
                                    supplementalCosts = new ArrayList<>();
                                }

                                supplementalCosts.add(new SupplementalCost(
                                        SupplementalCostType.DEPOSIT,
                                        "deposit",
                                        position.getDeposit().getQuantity(),
                                        position.getDeposit().getPrice(),
                                        position.getDeposit().getTotal()));
                            }
                        }

                        CartItemEvaluation evaluation =
                                new CartItemEvaluation(
                                        position.getPrice(),
                                        position.getValue(),
                                        position.getDiscountedPrice(),
                                        position.getDiscountedValue(),
                                        position.getPromotions(),
                                        position.hasIngredients(),
                                        position.getIngredients(),
                                        supplementalCosts
                                );

                        evaluatedItems.add(new EvaluatedCartItem(item, new CartItemEvaluated(evaluation)));

                        break;
                    }
                }
            }

            final CartEvaluationResult cartEvaluationFinalResult = new CartEvaluationResult(
                    cartEvaluationResult.getTotal(),
                    cartEvaluationResult.getDiscountedTotal(),
                    cartEvaluationResult.getPromotions(),
                    cartEvaluationResult.isNeedsVerification(),
                    cartEvaluationResult.getVerificationNonce(),
                    evaluatedItems
            );

            // Handle the success state: return it.
            return Resource.success(cartEvaluationFinalResult);
        }

        @Override
        public void computeTotal(@NotNull final List<? extends CartItem> items,
                                 @NotNull List<PromotionRequest> promotions,
                                 @Nullable String verificationNonce, @NotNull String siteId,
                                 @Nullable final CartEvaluatorCallback callback) {

            // Cancel the evaluator computation.
            cancelComputation();

            // Construct request body
            final CartEvaluationRequest evaluationRequest = new CartEvaluationRequest(
                    getPositions(items),
                    promotions,
                    verificationNonce,
                    siteId
            );

            // Raw request from endpoint interface
            mCall = APICallerProvider.getApiCaller().getCartRestService().evaluate(evaluationRequest);

            // Enqueue the asynchronous call
            mCall.enqueue(new APICallback<CartEvaluationResponse>() {
                @Override
                public void onError(int code, @NonNull ResourceError error) {
                    // Callback to CartEvaluator
                    if (callback != null) {
                        callback.onCartEvaluationComplete(Resource.error(error, null));
                    }
                }

                @Override
                public void onSuccess(int code, @androidx.annotation.Nullable CartEvaluationResponse cartEvaluationResult) {
                    // If the response doesn't contain any positions for some reason
                    if (cartEvaluationResult.getPositions() == null) {
                        // Callback to CartEvaluator
                        if (callback != null) {
                            callback.onCartEvaluationComplete(Resource.error(ResourceError.getError(ResourceError.Type.SERVER), null));
                        }
                        return;
                    }

                    final Resource<CartEvaluationResult> result =
                            processCartEvaluationResponse(items, cartEvaluationResult);

                    // Callback to CartEvaluator
                    if (callback != null) {
                        callback.onCartEvaluationComplete(result);
                    }
                }
            });
        }
    }

    public interface CartLimitListener {
        void onCartLimitChange(@Nonnull CartLimit cartQuantity);
    }

    public interface CartRepositoryListener {
        void onItemAddedToCart(@NonNull UIProduct uiProduct, int quantity);

        void onItemRemovedFromCart(@NonNull UIProduct uiProduct, int quantity);
    }
}
