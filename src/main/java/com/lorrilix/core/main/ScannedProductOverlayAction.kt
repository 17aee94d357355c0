/*
 * Gives an already-known product to the overlay controller as a successful scan result, with false
 * as the second argument. If there is no overlay controller, nothing happens.
 */
package com.lorrilix.core.main

import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.util.resource.Resource

class ScannedProductOverlayAction(
    private val activity: StandaloneScanAndGoActivity,
    private val scannedProduct: ProductDetail
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.overlayController?.onScan(Resource.success(scannedProduct), false)
    }
}
