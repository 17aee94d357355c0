/*
 * Observes the product lookup started by a focused scan and turns its first error or non-empty
 * product list into a preview result for the scanner view. A promotion-type error is handed to
 * ScanController's voucher lookup, and any other error becomes an error preview. Several matches
 * give an image-less preview for the product chooser. A single match is checked against its own
 * maximum quantity and the cart limit, then an image cache check hands off to
 * FocusDetailLoadedAction. The observer removes itself before reporting, so later emissions of the
 * same LiveData are ignored.
 */
package com.lorrilix.core.scanning

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.lorrilix.core.R
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.util.image.ImageLoader
import com.lorrilix.util.image.ImageSize
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView

internal class FocusDetailObserver(
    private val productDetailLiveData: LiveData<Resource<List<ProductDetail>>>,
    private val controller: ScanController,
    private val scanInfo: DecoderScanInfo,
    private val callback: ScanView.ScanPreviewItemLoadedCallback
) : Observer<Resource<List<ProductDetail>>> {
    override fun onChanged(productDetailResource: Resource<List<ProductDetail>>) {
        if (productDetailResource.status == ResourceStatus.ERROR) {
            // Detaching first means the error or voucher path runs at most once for this scan.
            productDetailLiveData.removeObserver(this)

            // A promotion-type error is not shown; the preview is built from the scanned-item
            // repository's voucher result instead.
            if (productDetailResource.error?.type == ResourceError.Type.SCAN_RESPONSE_ERROR_IS_PROMOTION) {
                controller.handleVoucherPreview(scanInfo, callback)
            } else {
                callback.onPreviewLoaded(
                    ScanPreview(scanInfo.scannedCode.value,
                        Resource.error(productDetailResource.error!!, null)
                    )
                )
            }
            return
        }
        // A value with no products leaves the observer attached, so a later emission can still
        // deliver the result.
        val productList = productDetailResource.value ?: return
        if (productList.isEmpty()) return
        productDetailLiveData.removeObserver(this)

        // With more than one match, the preview carries the LiveData itself with no image and an
        // empty name; onGrabFinished later reads the list from it and opens the product chooser.
        if (productList.size > 1) {
            if (controller.scannerViewModel.isCartLimitReached) {
                callback.onPreviewLoaded(
                    ScanPreview(scanInfo.scannedCode.value,
                        Resource.error(
                            ResourceError(
                                ResourceError.Type.UNKNOWN,
                                R.string.sr_cart_limit_reached,
                                R.string.sr_cart_limit_reached,
                                null
                            ), null
                        )
                    )
                )
                return
            }
            // This preview uses the view model's current scan info rather than the one given to
            // this observer; if that is unset, nothing is reported.
            val productDetailScanInfo = controller.scannerViewModel.productDetailScanInfo ?: return
            callback.onPreviewLoaded(
                ScanPreview(productDetailScanInfo.scannedCode.value,
                    Resource.success(
                        ScanPreviewItem(
                            productDetailScanInfo,
                            productDetailLiveData,
                            false,
                            null,
                            "",
                            controller.scannerViewModel.isAutoScanAllowed,
                            null
                        )
                    )
                )
            )
        } else {
            val product: ProductDetail = productList.first()
            // Example: with maxQuantity 3 and quantityInCart 3, the plural message for 3 is
            // reported and the flow stops; with 2 in the cart the check passes.
            if (product.quantityInCart >= product.maxQuantity) {
                val maxQuantityToastMessage = controller.activity.resources.getQuantityString(
                    R.plurals.sr_product_detail_quantity_reached, product.maxQuantity, product.maxQuantity)
                callback.onPreviewLoaded(
                    ScanPreview(scanInfo.scannedCode.value, Resource.error(ResourceError.withMessage(maxQuantityToastMessage), null)))
                return
            }

            // The per-product maximum is checked first, so a product already at its maximum
            // reports that message even when the whole cart is full.
            if (controller.scannerViewModel.isCartLimitReached) {
                callback.onPreviewLoaded(
                    ScanPreview(scanInfo.scannedCode.value,
                        Resource.error(
                            ResourceError(
                                ResourceError.Type.UNKNOWN,
                                R.string.sr_cart_limit_reached,
                                R.string.sr_cart_limit_reached,
                                null
                            ), null
                        )
                    )
                )
                return
            }
            // The thumbnail URI is built the same way as in FocusDetailLoadedAction, so the cache
            // result matches the image the preview will show.
            ImageLoader.checkCache(controller.activity, CommonImageLoader.buildProductUri(product, ImageSize.THUMBNAIL),
                FocusDetailLoadedAction(controller, productDetailLiveData, product, callback))
        }
    }
}
