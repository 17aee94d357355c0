/*
 * Sits between the scanner screen and the site, scan, cart and product repositories. It tracks in
 * mScannerState whether the scanner is scanning or paused, starting as PAUSED. That state is tied
 * to the product repository's fallback-data task, which is paused while scanning and resumed once
 * scanning stops. Scan events pass through here: onFocus records decoder scan info,
 * loadProductByEAN and loadProductByProductNumber look products up, and canAddProductToCart
 * applies site, quantity and cart-limit rules. Most other methods pass straight through to a
 * repository.
 */
package com.lorrilix.core.scanning;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.lorrilix.core.cart.CartRepository;
import com.lorrilix.core.cart.CartRepositoryProvider;
import com.lorrilix.core.product.ProductRepository;
import com.lorrilix.core.product.ProductRepositoryProvider;
import com.lorrilix.core.product.detail.ProductDetail;
import com.lorrilix.core.site.Site;
import com.lorrilix.core.site.SiteRepository;
import com.lorrilix.core.site.SiteRepositoryProvider;
import com.lorrilix.core.support.livedata.ActionLiveData;
import com.lorrilix.core.voucher.Voucher;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.scanner.DecoderScanInfo;
import com.lorrilix.util.scanner.ScannedCode;
import com.lorrilix.util.util.Either;

import java.util.List;

import kotlin.Unit;

public class ScannerViewModel extends ViewModel {

    private final SiteRepository mSiteRepository = SiteRepositoryProvider.getRepository();
    private final ScanRepository mScanRepository = ScanRepositoryProvider.getRepository();
    private final CartRepository mCartRepository = CartRepositoryProvider.getRepository();
    private final ProductRepository mProductRepository = ProductRepositoryProvider.getRepository();

    private final MutableLiveData<ScannerState> mScannerState = new MutableLiveData<>();

    private final ActionLiveData<Boolean> mShouldHideDetails = new ActionLiveData<>();

    public ScannerViewModel() {
        mScannerState.setValue(ScannerState.PAUSED);
    }

    /**
     * Checks run in order and the first failing one returns false: no detected site, self-checkout
     * disabled at the site, the product already at its maximum (for example 3 in the cart with a
     * maximum of 3), or the cart limit reached.
     */
    public boolean canAddProductToCart(@NonNull ProductDetail productDetail) {
        Site site = mSiteRepository.getDetectedSite();
        if (site == null) {
            return false;
        } else if (!site.isSelfCheckoutEnabled()) {
            return false;
        } else if (productDetail.getQuantityInCart() >= productDetail.getMaxQuantity()) {
            return false;
        } else {
            return !isCartLimitReached();
        }
    }

    public boolean getHasNFCScanningEnabled() {
        return mScanRepository.hasNFCScanningEnabled();
    }

    @Nullable
    public Resource<ProductDetail> getProduct(String productId) {
        // Returns only the value the LiveData holds at call time, cast to the product type, so the
        // result is null if nothing has been set yet.
        return (Resource<ProductDetail>) mProductRepository.loadProductById(productId, null, false).getValue();
    }

    @Nullable
    public DecoderScanInfo getProductDetailScanInfo() {
        return mScanRepository.getScanInfoForCurrentScannedItem();
    }

    @NonNull
    public QRCodeParseMode getQrCodeParseMode() {
        return mScanRepository.getQrCodeParseMode();
    }

    @Nullable
    public LiveData<Either<Resource<List<ProductDetail>>, Resource<Voucher>>> getScannedItem() {
        return mScanRepository.getScannedItem();
    }

    public boolean isAutoScanAllowed() {
        return mScanRepository.isAutoScanAllowed();
    }

    public boolean isCartLimitReached() {
        return mCartRepository.isCartLimitReached();
    }

    public boolean isNFCScan() {
        return mScanRepository.lastScanIsNFCScan();
    }

    public void loadProductByNFC(@NonNull String productId) {
        mScanRepository.loadProductByNFCId(productId);
    }

    @NonNull
    public LiveData<Resource<List<ProductDetail>>> loadProductByEAN(@NonNull ScannedCode scannedCode) {
        // The spinner shows only when there is no focused scan info or its code differs from the
        // scanned one. A code already focused through onFocus loads without it.
        boolean showLoadingSpinner = mScanRepository.getScanInfoForCurrentScannedItem() == null
                || !mScanRepository.getScanInfoForCurrentScannedItem().getScannedCode().getValue().equals(scannedCode.getValue());

        final MutableLiveData<Resource<List<ProductDetail>>> productData = new MutableLiveData<>();

        mProductRepository.loadProductByEan(
                scannedCode,
                showLoadingSpinner,
                new ProductRepository.ScanCallback(ProcessLifecycleOwner.get().getLifecycle(),
                        productResource -> postResource(productData, productResource))
        );

        return productData;
    }

    @NonNull
    public LiveData<Resource<ProductDetail>> loadProductByProductNumber(@NonNull ScannedCode scannedCode) {
        // The scan repository reduces the raw code value to a product number before the lookup.
        final String productNumber = mScanRepository.extractProductNumber(scannedCode.getValue());
        return mProductRepository.loadProductByProductNumber(productNumber, scannedCode);
    }

    @NonNull
    public LiveData<Resource<List<ProductDetail>>> onFocus(@NonNull DecoderScanInfo scanInfo) {
        return mScanRepository.setScanInfo(scanInfo);
    }

    public void pauseScanner() {
        // Returns early when already paused, so repeated calls leave the fallback task alone.
        if (mScannerState.getValue() == ScannerState.PAUSED) return;
        mScannerState.setValue(ScannerState.PAUSED);
        // Fallback-data loading resumes once the scanner stops.
        mProductRepository.setLoadFallbackDataTaskPaused(false);
    }

    public void resetLastScannedCode() {
        mScanRepository.resetScannedInfo();
    }

    public void startScanner() {
        // The same guard as pauseScanner, for the SCANNING state.
        if (mScannerState.getValue() == ScannerState.SCANNING) return;
        mScannerState.setValue(ScannerState.SCANNING);
        // Fallback-data loading stays paused while the camera is scanning.
        mProductRepository.setLoadFallbackDataTaskPaused(true);
    }

    @NonNull
    public LiveData<ScannerState> getScannerState() {
        return mScannerState;
    }

    @NonNull
    public ActionLiveData<Boolean> getShouldHideDetails() {
        return mShouldHideDetails;
    }

    /**
     * Uses setValue, so it must run on the main thread. It returns Kotlin's Unit so the lambda
     * built in loadProductByEAN can yield it as its result.
     */
    public static Unit postResource(MutableLiveData<Resource<List<ProductDetail>>> productData, Resource<List<ProductDetail>> productResource) {
        productData.setValue(productResource);
        return Unit.INSTANCE;
    }
}
