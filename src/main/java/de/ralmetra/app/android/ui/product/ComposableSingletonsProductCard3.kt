/*
 * Renders one PriceDisplay inside a Column with top vertical arrangement and start horizontal
 * alignment, feeding it a ProductPriceModel.Shown whose values are all hard-coded. The invoke
 * operator lets an instance be called like a composable function. The companion creates one
 * instance up front, so callers reuse that object instead of constructing new ones.
 */
package de.ralmetra.app.android.ui.product

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.ProductShippingModel
import de.ralmetra.app.android.models.shared.MonetaryAmount
import java.math.BigDecimal

internal class ComposableSingletonsProductCard3 {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Both URIs are plain locals, not remembered, so they are parsed again each time this
            // Column content recomposes.
            val uri = Uri.parse("https://duckduckgo.com/?q=duis")
            val uri2 = Uri.parse("https://duckduckgo.com/?q=quod")
            val CREATOR = MonetaryAmount.CREATOR
            // Base-price fields, additionalText and decorator are null and isDiscounted is false,
            // so data comes only from the formatted price, the amount, standard shipping and the
            // two hint URIs. The amount is built from the string "2.99", so the BigDecimal holds
            // exactly 2.99 rather than the binary expansion of the double.
            PriceDisplay(
                priceModel = ProductPriceModel.Shown(
                    basePriceInfo = null,
                    formattedBasePriceInfo = null,
                    additionalText = null,
                    ageRestrictionHint = uri,
                    ageRestrictionHintWhat = uri2,
                    formattedPrice = "2,99 \u20ac",
                    `object` = MonetaryAmount.of(
                        bigDecimalAmount = BigDecimal(2.99.toString())
                    ),
                    shipping = ProductShippingModel.Standard,
                    decorator = null,
                    isDiscounted = false
                ),
            )
        }
    }

    companion object {
        val instance = ComposableSingletonsProductCard3()
    }
}
