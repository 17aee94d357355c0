/*
 * Runs when an image cache check for one focused product finishes, and turns that product into a
 * successful scan preview for the preview callback. FocusDetailObserver creates it only after the
 * product has passed its maximum-quantity and cart-limit checks. The Boolean it receives says
 * whether the thumbnail is already cached, and it is passed into the preview's image info.
 */
package com.lorrilix.core.scanning

import androidx.lifecycle.LiveData

import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.util.image.ImageSize
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanPreviewImageInfo
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView

internal class FocusDetailLoadedAction(
    private val controller: ScanController,
    private val productDetailLiveData: LiveData<Resource<List<ProductDetail>>>,
    private val product: ProductDetail,
    private val callback: ScanView.ScanPreviewItemLoadedCallback
) : (Boolean) -> Unit {
    override fun invoke(cached: Boolean) {
        // The scan info is read from the shared view model when the cache check returns; if it has
        // been cleared by then, nothing is reported.
        val scanInfo =
            controller.scannerViewModel.productDetailScanInfo?.let { it } ?: return
        // The preview carries the product LiveData as its item, which onGrabFinished later reads
        // back to add the product. It is marked grabbable only when auto-scan is allowed and the
        // view model accepts this product for the cart.
        callback.onPreviewLoaded(
            ScanPreview(
                scanInfo.scannedCode.value,
                Resource.success(
                    ScanPreviewItem(
                        scanInfo,
                        productDetailLiveData,
                        true,
                        ScanPreviewImageInfo(CommonImageLoader.buildProductUri(product, ImageSize.THUMBNAIL), cached, false),
                        product.productName,
                        controller.scannerViewModel.isAutoScanAllowed && controller.scannerViewModel.canAddProductToCart(product),
                        null
                    )
                )
            )
        )
    }
}
