/*
 * Callbacks for manual EAN entry: either matched products or a voucher, with the EAN and preview
 * image, or a cancellation.
 */
package com.lorrilix.core.scanning

import android.widget.ImageView
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.util.util.Either

interface ManualEanInputListener {
    fun onManualEanInputResultReceived(
        result: Either<List<ProductDetail>, Voucher>,
        ean: String,
        previewImageView: ImageView
    )

    fun onCancelManualEanInput()
}
