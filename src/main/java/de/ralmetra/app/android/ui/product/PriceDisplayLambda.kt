/*
 * A composable function object that renders PriceDisplay for a captured price model inside a
 * captured ColumnScope.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import de.ralmetra.app.android.models.product.ProductPriceModel

private class PriceDisplayLambda(
    private val scope: ColumnScope,
    private val priceModel: ProductPriceModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // PriceDisplay is a ColumnScope extension, so it needs the stored scope as its receiver.
        scope.PriceDisplay(
            priceModel = priceModel,
        )
    }
}
