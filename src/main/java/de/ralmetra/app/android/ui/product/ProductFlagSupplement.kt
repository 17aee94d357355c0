/*
 * Click handler for the supplement flag: each call wraps the product's ean in a new ProductEan and
 * reports it with ProductFlag.NUTRITIONAL_SUPPLEMENT to onFlagClick.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview

internal class ProductFlagSupplement(
    private val onFlagClick: (ProductEan, ProductFlag) -> Unit,
    private val product: ProductOverview,
) : () -> Unit {
    override fun invoke() {
        onFlagClick(ProductEan(product.ean), ProductFlag.NUTRITIONAL_SUPPLEMENT)
    }
}
