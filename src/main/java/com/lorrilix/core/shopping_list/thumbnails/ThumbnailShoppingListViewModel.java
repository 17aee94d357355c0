/*
 * Derives the thumbnail list's state from the scan, shopping list and site repositories. Three
 * mapped LiveData turn the live shopping list into highlighted wrappers, the site detection state
 * into a self-checkout flag, and the scanned item into the focused product; mViewState is set
 * directly. The emphasized product id is shared state. A scan result holding exactly one product
 * sets it, other non-null results clear it, and every rebuilt list recomputes highlights from it.
 * The view state moves among HIDDEN, SHOPPING_LIST and DONE according to scanner visibility and
 * list emptiness, and a timer turns DONE into HIDDEN after three seconds.
 */
package com.lorrilix.core.shopping_list.thumbnails;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.lorrilix.core.db.greendao.ShoppingListItem;
import com.lorrilix.core.product.detail.ProductDetail;
import com.lorrilix.core.scanning.ScanRepository;
import com.lorrilix.core.scanning.ScanRepositoryProvider;
import com.lorrilix.core.shopping_list.ShoppingListRepository;
import com.lorrilix.core.shopping_list.ShoppingListRepositoryProvider;
import com.lorrilix.core.shopping_list.UIShoppingListItem;
import com.lorrilix.core.site.SiteDetectionState;
import com.lorrilix.core.site.SiteRepository;
import com.lorrilix.core.site.SiteRepositoryProvider;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.util.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ThumbnailShoppingListViewModel extends ViewModel {
    /**
     * How long DONE stays before the timer switches to HIDDEN, unless the state has changed by
     * then.
     */
    private static final int SHOW_DONE_STATE_DURATION_MILLIS = 3000;

    private ScanRepository mScanRepository = ScanRepositoryProvider.getRepository();
    private ShoppingListRepository mShoppingListRepository = ShoppingListRepositoryProvider.getRepository();
    private SiteRepository mSiteRepository = SiteRepositoryProvider.getRepository();

    /**
     * Set by the scanner callbacks. A non-empty list switches to SHOPPING_LIST only while this is
     * true.
     */
    private boolean mIsScannerShown = false;
    private Timer mShoppingListDoneTimer;
    /**
     * Product to highlight. It is kept even when that product is not on the current list, so it
     * takes effect once a later list contains it.
     */
    private String mEmphasizedProductId;


    private MutableLiveData<ThumbnailShoppingListView.State> mViewState = new MutableLiveData<>();
    private LiveData<Boolean> mIsSiteAvailable;
    /**
     * A mapped LiveData computes values only while it has an active observer. getItemIndex,
     * highlightItem and resetHighlightedItem dereference getValue(), so they need a list to have
     * been delivered already.
     */
    private LiveData<List<ThumbnailShoppingListItem>> mUIShoppingListItems;
    private LiveData<UIProduct> mFocusedProduct;

    public ThumbnailShoppingListViewModel() {
        // setValue applies immediately, so observers first see HIDDEN.
        mViewState.setValue(ThumbnailShoppingListView.State.HIDDEN);

        mIsSiteAvailable = Transformations.map(mSiteRepository.getSiteDetectionState(), siteDetectionState -> {
            return dispatchIsSiteAvailable(siteDetectionState);
        });
        mUIShoppingListItems = Transformations.map(mShoppingListRepository.getLiveShoppingList(), shoppingListEither -> {
            return dispatchShoppingListItems(this, shoppingListEither);
        });
        mFocusedProduct = Transformations.map(mScanRepository.getScannedItem(), product -> {
            return dispatchFocusedProduct(this, product);
        });
    }

    public static List dispatchShoppingListItems(ThumbnailShoppingListViewModel thumbnailShoppingListViewModel, List shoppingListEither) {
        return thumbnailShoppingListViewModel.mapShoppingListItems(shoppingListEither);
    }

    public static Boolean dispatchIsSiteAvailable(SiteDetectionState siteDetectionState) {
        return isSelfCheckoutSite(siteDetectionState);
    }

    private ThumbnailShoppingListItem.HighlightState getHighlightState(List<ThumbnailShoppingListItem> shoppingListItems, int index) {
        // Example: for list [A, B, C] with B emphasized, the states are DEEMPHASIZED, HIGHLIGHTED,
        // DEEMPHASIZED. If D is emphasized and not on the list, all three are NONE.
        if (mEmphasizedProductId != null && isOnList(shoppingListItems, mEmphasizedProductId)) {
            if (mEmphasizedProductId.equals(
                    shoppingListItems.get(index).getShoppingListItem().getProductId()
            )) {
                return ThumbnailShoppingListItem.HighlightState.HIGHLIGHTED;
            } else {
                return ThumbnailShoppingListItem.HighlightState.DEEMPHASIZED;
            }
        } else {
            return ThumbnailShoppingListItem.HighlightState.NONE;
        }
    }

    /**
     * Linear scan. It runs once per index from getHighlightState, so updating n items makes about
     * n² comparisons.
     */
    private boolean isOnList(List<ThumbnailShoppingListItem> shoppingListItems, String productId) {
        for (ThumbnailShoppingListItem shoppingListItem : shoppingListItems) {
            if (shoppingListItem.getShoppingListItem().getProductId().equals(productId)) {
                return true;
            }
        }
        return false;
    }

    public static ProductDetail dispatchProductDetail(ThumbnailShoppingListViewModel thumbnailShoppingListViewModel, Resource productByBarcodeResource) {
        return thumbnailShoppingListViewModel.handleProductResource(productByBarcodeResource);
    }

    public static UIProduct dispatchFocusedProduct(ThumbnailShoppingListViewModel thumbnailShoppingListViewModel, Either searchResult) {
        return thumbnailShoppingListViewModel.mapEitherToProduct(searchResult);
    }

    private static Boolean isSelfCheckoutSite(SiteDetectionState siteDetectionState) {
        // Either detected-site variant counts as available when its site has self checkout
        // enabled. Any other state gives false.
        return siteDetectionState instanceof SiteDetectionState.EnabledSiteDetected && ((SiteDetectionState.EnabledSiteDetected) siteDetectionState).getSite().isSelfCheckoutEnabled()
                || siteDetectionState instanceof SiteDetectionState.DisabledSiteDetected && ((SiteDetectionState.DisabledSiteDetected) siteDetectionState).getSite().isSelfCheckoutEnabled();
    }

    private List mapShoppingListItems(List shoppingListItems) {
        List<ThumbnailShoppingListItem> uiShoppingListItems = new ArrayList<>();

        // Elements are cast to ShoppingListItem. Entries the repository cannot convert come back
        // null and are skipped, so the result can be shorter than the input.
        for (ShoppingListItem shoppingListItem : (List<ShoppingListItem>) shoppingListItems) {
            UIShoppingListItem uiItem = mShoppingListRepository.getUIShoppingListItem(shoppingListItem);
            if (uiItem == null) {
                continue;
            }
            uiShoppingListItems.add(new ThumbnailShoppingListItem(uiItem));
        }

        if (uiShoppingListItems.isEmpty()) {
            // An empty list moves to DONE only from SHOPPING_LIST; from HIDDEN it stays hidden.
            // postValue is applied later on the main thread, so getValue returns the old state
            // until then.
            if (mViewState.getValue() == ThumbnailShoppingListView.State.SHOPPING_LIST) {
                mViewState.postValue(ThumbnailShoppingListView.State.DONE);
                startHideViewTimer();
            }
        } else {
            // New wrappers start at NONE, so highlights must be reapplied from the emphasized id
            // every time.
            updateHighlightStates(uiShoppingListItems);
            // Cancels a pending hide, so a list refilled while DONE is showing is not hidden three
            // seconds later.
            stopHideViewTimer();

            // While the scanner is hidden, a non-empty list leaves the state as it is.
            if (mIsScannerShown) {
                mViewState.postValue(ThumbnailShoppingListView.State.SHOPPING_LIST);
            }
        }

        return uiShoppingListItems;
    }

    private ProductDetail handleProductResource(Resource productByBarcodeResource) {
        // A null resource yields no product and leaves the highlight unchanged.
        if (productByBarcodeResource == null)
            return null;

        // Exactly one product highlights that product and returns it. No value, zero products or
        // several products clear the emphasized id and return null; for example, a two-element
        // list resets.
        if (productByBarcodeResource.getValue() != null && ((List) productByBarcodeResource.getValue()).size() == 1) {
            highlightItem(((ProductDetail) ((List) productByBarcodeResource.getValue()).get(0)).getProductId());
            return ((List<ProductDetail>) productByBarcodeResource.getValue()).get(0);
        } else {
            resetHighlightedItem();
            return null;
        }
    }

    private UIProduct mapEitherToProduct(Either selection) {
        // Only the left value gets a mapper here; the second argument is null.
        return (UIProduct) selection.mapLeft(productByBarcodeResource -> {
            return dispatchProductDetail(this, (Resource) productByBarcodeResource);
        }, null);
    }

    private void startHideViewTimer() {
        // Cancels any earlier timer so at most one hide is pending.
        stopHideViewTimer();
        mShoppingListDoneTimer = new Timer();
        mShoppingListDoneTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, hence postValue. The DONE check prevents
                // overwriting a state that changed meanwhile, such as SHOPPING_LIST.
                if (mViewState.getValue() == ThumbnailShoppingListView.State.DONE) {
                    mViewState.postValue(ThumbnailShoppingListView.State.HIDDEN);
                }
            }
        }, SHOW_DONE_STATE_DURATION_MILLIS);
    }

    private void stopHideViewTimer() {
        if (mShoppingListDoneTimer != null) {
            mShoppingListDoneTimer.cancel();
            // purge drops the cancelled task from the timer's queue before the reference is
            // released.
            mShoppingListDoneTimer.purge();
            mShoppingListDoneTimer = null;
        }
    }

    private void updateHighlightStates(List<ThumbnailShoppingListItem> uiProducts) {
        for (int i = 0; i < uiProducts.size(); i++) {
            uiProducts.get(i).setHighlightState(getHighlightState(uiProducts, i));
        }
    }

    public int getItemIndex(@NonNull String productId) {
        // Returns the first match, or -1 when the product is absent.
        for (int i = 0; i < mUIShoppingListItems.getValue().size(); i++) {
            ThumbnailShoppingListItem item = mUIShoppingListItems.getValue().get(i);
            if (item.getShoppingListItem().getProductId().equals(productId)) {
                return i;
            }
        }

        return -1;
    }

    public void highlightItem(String productId) {
        this.mEmphasizedProductId = productId;
        int highlightedIndex = getItemIndex(productId);
        // When the product is not on the list, getHighlightState yields NONE for every item, but
        // the id stays set for later lists.
        if (highlightedIndex < 0) {
            resetHighlightStatesWithoutClearingEmphasizedProduct(mUIShoppingListItems.getValue());
        } else {
            updateHighlightStates(mUIShoppingListItems.getValue());
        }
    }

    public boolean isOnShoppingList(@NonNull String productId) {
        // Answers from the repository, not the mapped list. The two can disagree when an entry
        // could not be converted.
        return mShoppingListRepository.isOnShoppingList(productId);
    }

    public void onScannerHidden() {
        mIsScannerShown = false;
        // setValue applies at once, unlike postValue, so this must be called on the main thread.
        mViewState.setValue(ThumbnailShoppingListView.State.HIDDEN);
    }

    public void onScannerShown() {
        mIsScannerShown = true;

        // SHOPPING_LIST requires all of these: a shopping list is available, a detected site has
        // self checkout enabled, and the mapped list is non-empty. Anything else hides the view.
        if (mShoppingListRepository.isShoppingListAvailable() && mSiteRepository.getDetectedSite() != null && mSiteRepository.getDetectedSite().isSelfCheckoutEnabled() && mUIShoppingListItems.getValue() != null && !mUIShoppingListItems.getValue().isEmpty()) {
            mViewState.setValue(ThumbnailShoppingListView.State.SHOPPING_LIST);
        } else {
            mViewState.setValue(ThumbnailShoppingListView.State.HIDDEN);
        }
    }

    public void removeFromShoppingList(@NonNull UIShoppingListItem shoppingListItem) {
        // The updated list comes back through the live shopping list and mapShoppingListItems.
        mShoppingListRepository.removeFromShoppingList(shoppingListItem.getProductId());
    }

    public void resetHighlightStatesWithoutClearingEmphasizedProduct(@NonNull List<ThumbnailShoppingListItem> uiProducts) {
        for (int i = 0; i < uiProducts.size(); i++) {
            uiProducts.get(i).setHighlightState(getHighlightState(uiProducts, i));
        }
    }

    public void resetHighlightedItem() {
        // With no emphasized id, every item becomes NONE, and this is recomputed for the current
        // list right away.
        this.mEmphasizedProductId = null;
        updateHighlightStates(mUIShoppingListItems.getValue());
    }

    public LiveData<UIProduct> getFocusedProduct() {
        return mFocusedProduct;
    }

    public LiveData<Boolean> getIsSiteAvailable() {
        return mIsSiteAvailable;
    }

    public LiveData<List<ThumbnailShoppingListItem>> getProducts() {
        return mUIShoppingListItems;
    }

    public LiveData<ThumbnailShoppingListView.State> getViewState() {
        return mViewState;
    }
}
