/*
 * Turns the voucher side of the scanned-item repository's output into a scan preview, for
 * ScanController when a focused product lookup reports a promotion error. Left values, the product
 * lists, are ignored. A voucher error or a loaded voucher removes the observer from the repository
 * and is reported once. The preview carries the voucher resource itself, which onGrabFinished
 * later recognizes to run the voucher cart animation.
 */
package com.lorrilix.core.scanning

import android.graphics.drawable.LayerDrawable
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.lorrilix.core.R
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.util.image.ImageLoader
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanPreviewImageInfo
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.util.Either

internal class VoucherPreviewObserver(
    private val callback: ScanView.ScanPreviewItemLoadedCallback,
    private val scanInfo: DecoderScanInfo,
    private val controller: ScanController
) : Observer<Either<Resource<List<ProductDetail>>?, Resource<Voucher>>> {

    private fun handleVoucherResult(
        callback: ScanView.ScanPreviewItemLoadedCallback,
        scanInfo: DecoderScanInfo,
        controller: ScanController,
        resource: Resource<Voucher>
    ) {
        if (resource.status == ResourceStatus.ERROR) {
            // The error is asserted non-null for ERROR status, and the observer detaches before
            // reporting it.
            ScanRepositoryProvider.repository.getScannedItem().removeObserver(this)

            val error = resource.error!!
            callback.onPreviewLoaded(ScanPreview(scanInfo.scannedCode.value, Resource.error(error, null)))

            return
        }
        // A non-error value without a voucher leaves the observer attached for a later emission.
        val voucher = resource.value ?: return
        ScanRepositoryProvider.repository.getScannedItem().removeObserver(this)
        val thumbnailUri = voucher.thumbnail?.let { Uri.parse(it) }

        // LayerDrawable draws layers in array order, so the checkmark arc sits beneath the
        // fallback image.
        val checkmarkDrawable = ContextCompat.getDrawable(controller.activity, R.drawable.shape_arc_checkmark_light)
        val fallbackDrawable = ContextCompat.getDrawable(controller.activity,
            LorrilixImageProvider.instance.getImageResId(LorrilixImage.VOUCHER_FALLBACK))
        val layerDrawable = LayerDrawable(arrayOf(checkmarkDrawable, fallbackDrawable))
        // Without a thumbnail, the cache check is skipped and the preview has no image info.
        if (thumbnailUri != null) {
            // The preview is reported only when the cache check calls back, and cached tells the
            // view whether the thumbnail is available without loading.
            ImageLoader.checkCache(controller.activity, thumbnailUri) { cached ->
                callback.onPreviewLoaded(
                    ScanPreview(scanInfo.scannedCode.value,
                        Resource.success(
                            ScanPreviewItem(scanInfo,
                                resource,
                                true,
                                ScanPreviewImageInfo(thumbnailUri, cached, false),
                                voucher.name,
                                true,
                                layerDrawable)
                        )
                    )
                )
            }
        } else {
            callback.onPreviewLoaded(
                ScanPreview(scanInfo.scannedCode.value,
                    Resource.success(
                        ScanPreviewItem(scanInfo,
                            resource,
                            true,
                            null,
                            voucher.name,
                            true,
                            layerDrawable
                        )
                    )
                )
            )
        }
    }

    override fun onChanged(scannedItem: Either<Resource<List<ProductDetail>>?, Resource<Voucher>>) {
        // Only Right values reach the voucher handler.
        scannedItem?.ifRight { resource -> handleVoucherResult(callback, scanInfo, controller, resource) }
    }
}
