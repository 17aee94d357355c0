/*
 * Exposes the overlay's state to the UI as LiveData derived from shared repositories. The scanned
 * item is reduced to either a single product or a voucher. Site detection drives a self-checkout
 * flag and a site-exit dismissal flag, while the shopping-list and auto-scan flags are read once
 * when the model is built. The toggle methods read the current overlay item and act only on its
 * matching side, sending products to the shopping list repository and vouchers to the voucher
 * repository. dropScannedItem resets the scan repository's item, which is the source mOverlayItem
 * maps from.
 */
package com.lorrilix.core.overlay;

import kotlin.Unit;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.lorrilix.core.product.detail.ProductDetail;
import com.lorrilix.core.scanning.ScanRepository;
import com.lorrilix.core.scanning.ScanRepositoryProvider;
import com.lorrilix.core.shopping_list.ShoppingListRepository;
import com.lorrilix.core.shopping_list.ShoppingListRepositoryProvider;
import com.lorrilix.core.site.SiteDetectionState;
import com.lorrilix.core.site.SiteRepository;
import com.lorrilix.core.site.SiteRepositoryProvider;
import com.lorrilix.core.voucher.Voucher;
import com.lorrilix.core.voucher.VoucherRepository;
import com.lorrilix.core.voucher.VoucherRepositoryProvider;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.util.Either;

import java.util.List;

public class OverlayViewModel extends ViewModel {
    private final ScanRepository mScanRepository = ScanRepositoryProvider.getRepository();
    private final ShoppingListRepository mShoppingListRepository = ShoppingListRepositoryProvider.getRepository();
    private final SiteRepository mSiteRepository = SiteRepositoryProvider.getRepository();
    private final VoucherRepository mVoucherRepository = VoucherRepositoryProvider.getRepository();
    private final MutableLiveData<Boolean> mShoppingListVisible = new MutableLiveData<>();

    /**
     * True only when the detected site, enabled or disabled, has self-checkout enabled; every
     * other detection state maps to false. It is exposed through isCartAvailable.
     */
    private final LiveData<Boolean> mIsCardAvailable = Transformations.map(mSiteRepository.getSiteDetectionState(), com.lorrilix.core.overlay.OverlayViewModel::checkSelfCheckoutSite);
    /**
     * Both site flags map the same site detection LiveData, so one state change updates both; this
     * one is true only for an ExitedDetectedSite state.
     */
    private final LiveData<Boolean> mDismissProductDetailDueToSiteExitEvent = Transformations.map(mSiteRepository.getSiteDetectionState(), com.lorrilix.core.overlay.OverlayViewModel::checkSiteExited);

    private final MutableLiveData<Boolean> mIsAutoScanAllowed = new MutableLiveData<>();

    /**
     * Recomputed each time the scan repository's item changes: a product result arrives as a left,
     * a voucher result as a right.
     */
    @NonNull
    protected final LiveData<Either<Resource<ProductDetail>, Resource<Voucher>>> mOverlayItem = Transformations.map(mScanRepository.getScannedItem(), com.lorrilix.core.overlay.OverlayViewModel::convertOverlayItem);

    public OverlayViewModel(){
        // Both flags are snapshots taken once here; nothing in this class sets them again.
        mShoppingListVisible.setValue(mShoppingListRepository.isShoppingListAvailable());
        mIsAutoScanAllowed.setValue(mScanRepository.isAutoScanAllowed());
    }

    private static Either<Resource<ProductDetail>, Resource<Voucher>>convertOverlayItem(@NonNull Either<Resource<List<ProductDetail>>, Resource<Voucher>> optional) {
        // Both functions must yield the overlay's Either type: the product list is reduced to one
        // product, and the raw cast retypes the voucher-only Either so its left type matches.
        return optional.map(com.lorrilix.core.overlay.OverlayViewModel::toSingleProductResource, voucher -> (Either<Resource<ProductDetail>, Resource<Voucher>>) (Either) Either.right(voucher));
    }

    private static Either<Resource<ProductDetail>, Resource<Voucher>>toSingleProductResource(@NonNull Resource<List<ProductDetail>>listResource) {
        return buildSingleProductResource(listResource);
    }

    private static Boolean checkSiteExited(@NonNull SiteDetectionState siteDetectionState) {
        return isSiteExited(siteDetectionState);
    }

    private static Boolean checkSelfCheckoutSite(SiteDetectionState detectionState) {
        return isSelfCheckoutSite(detectionState);
    }

    private static Either<Resource<ProductDetail>, Resource<Voucher>>buildSingleProductResource(@NonNull Resource<List<ProductDetail>>listResource) {
        // A null or empty list still yields a product resource with the original status and error
        // but a null value, which toggleShoppingListState then ignores.
        if (listResource.getValue() == null || listResource.getValue().isEmpty()) {
            return Either.left(new Resource<>(listResource.getStatus(), null, listResource.getError()));
        }

        // Only the first product is kept, so a list of three products shows just index 0.
        return Either.left(new Resource<>(listResource.getStatus(), listResource.getValue().get(0), listResource.getError()));
    }

    private static Boolean isSiteExited(@NonNull SiteDetectionState siteDetectionState) {
        return siteDetectionState instanceof SiteDetectionState.ExitedDetectedSite;
    }

    private static Boolean isSelfCheckoutSite(@NonNull SiteDetectionState siteDetectionState) {
        if (siteDetectionState instanceof SiteDetectionState.EnabledSiteDetected) {
            return ((SiteDetectionState.EnabledSiteDetected) siteDetectionState).getSite().isSelfCheckoutEnabled();
        }

        if (siteDetectionState instanceof SiteDetectionState.DisabledSiteDetected) {
            return ((SiteDetectionState.DisabledSiteDetected) siteDetectionState).getSite().isSelfCheckoutEnabled();
        }

        return false;
    }

    public void dropScannedItem(){
        mScanRepository.resetScannedItem();
    }

    public void toggleProductShoppingListState() {
        // Does nothing when no item has been scanned yet, or, through ifLeft, when the item is a
        // voucher.
        if(getOverlayItem().getValue() == null){
            return;
        }
        getOverlayItem().getValue().ifLeft(resource -> {
            toggleShoppingListState(resource);
            // The callback is a Kotlin function, so the lambda returns Unit.INSTANCE.
            return Unit.INSTANCE;

        });
    }

    public void toggleVoucherState(){
        if(getOverlayItem().getValue() == null){
            return;
        }
        // Mirrors the product toggle: only a voucher item reaches toggleVoucherStateFor.
        getOverlayItem().getValue().ifRight(resource -> {
            toggleVoucherStateFor(resource);
            return Unit.INSTANCE;
        });
    }

    @NonNull
    public LiveData<Boolean>getDismissProductDetailDueToSiteExitEvent() {
        return mDismissProductDetailDueToSiteExitEvent;
    }

    @NonNull
    public LiveData<Either<Resource<ProductDetail>, Resource<Voucher>>> getOverlayItem(){
        return mOverlayItem;
    }

    @NonNull
    public LiveData<Boolean> getShoppingListVisible() {
        return mShoppingListVisible;
    }
    @NonNull
    public LiveData<Boolean>isAutoScanAllowed() {
        return mIsAutoScanAllowed;
    }
    @NonNull
    public LiveData<Boolean>isCartAvailable() {
        return mIsCardAvailable;
    }

    private void toggleShoppingListState(@NonNull Resource<ProductDetail>productDetailResource) {
        // Skips resources without a product, such as one built from an empty list.
        if (productDetailResource.getValue() == null) {
            return;
        }

        String productId = productDetailResource.getValue().getProductId();

        // Membership is checked and removal done by product id, while adding needs the full
        // ProductDetail.
        if (mShoppingListRepository.isOnShoppingList(productId)) {
            mShoppingListRepository.removeFromShoppingList(productId);
        } else {
            mShoppingListRepository.addToShoppingList(productDetailResource.getValue());
        }
    }

    private void toggleVoucherStateFor(@NonNull Resource<Voucher>voucherResource) {
        if(voucherResource.getValue() != null){
            mVoucherRepository.toggleState(voucherResource.getValue());
        }
    }
}
