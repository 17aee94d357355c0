/*
 * Asks the scan controller, when the activity has one, to show a chooser for the products that
 * match one EAN, with a callback that does nothing.
 */
package com.lorrilix.core.main

import com.lorrilix.core.product.detail.ProductDetail

class ProductChooserAction(
    private val activity: StandaloneScanAndGoActivity,
    private val ean: String,
    private val productList: List<ProductDetail>
) : () -> Unit {
    override fun invoke() {
        activity.scanController?.showProductChooserView(ean, productList, ::invokeEmpty)
    }

    private fun invokeEmpty() = Unit
}
