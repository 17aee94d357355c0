/*
 * Builds a ProductOverview from fixed values and passes it to PackageUnit, which is the only
 * composable called here. The locals feed straight into productModel: one coupon disruptor, empty
 * variant and legal-property lists, a purchasable add-to-cart model with an exact delivery date,
 * and a Hidden price model. Nothing is laid out around PackageUnit. The companion exposes a single
 * shared instance that callers use in place of the constructor.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composable
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.ProductShippingModel
import de.ralmetra.app.android.models.product.StockOnlineInfo
import de.ralmetra.app.android.models.product.VariantModel
import java.time.Instant
import java.util.Date

internal class ComposableSingletonsProductCard8 {
    @Composable
    operator fun invoke() {
        val rating = Product.Rating(
            count = 5786,
            average = 2.3f
        )
        val disruptor = ProductOverview.Disruptor.Coupon(
            imageUrl = "Coupon vorhanden",
            couponDisruptorState = CouponDisruptorState.CouponsPresent(
                couponSearchText = ProductEan("12312312312312")
            )
        )
        val list = listOf(disruptor)
        // Empty lists, not null, so the product carries no variants or legal properties.
        val variants = emptyList<VariantModel>()
        val legalProperties = emptyList<Product.LegalProperty>()
        val exactDelivery = StockOnlineInfo.DeliveryInfo.ExactDelivery(
            deliveryDate = Date.from(Instant.ofEpochMilli(1_232_132_132))
        )
        val purchasable = ProductAddToCartModel.Purchasable(
            deliveryInfo = exactDelivery,
            shipping = ProductShippingModel.Standard,
            amount = 7827,
            minAmount = 6006,
            maxAmount = 3227,
            amountBase = 5384,
            showAddToCart = false,
            showAddToList = false
        )
        // Hidden has only the three base-price fields, and all of them are null here. It has no
        // formatted price or amount, unlike the Shown model that ComposableSingletonsProductCard9
        // passes to PackageUnit.
        val hidden = ProductPriceModel.Hidden(
            basePriceInfo = null,
            formattedBasePriceInfo = null,
            additionalText = null
        )
        // volume is "1 Stück"; together with the hidden price, this is the product data that
        // differs from ComposableSingletonsProductCard9.
        val productModel = ProductOverview(
            code = "vocibus",
            title = "Max Muster",
            subtitle = "inceptos",
            volume = "1 Stück",
            imageUrl = null,
            mediaContentAsset = null,
            rating = rating,
            disruptors = list,
            coloringCategory = null,
            variants = variants,
            allergenic = false,
            addToCart = purchasable,
            legalProperties = legalProperties,
            energyEfficiency = null,
            energyEfficiencyClass = "",
            priceModel = hidden
        )
        PackageUnit(product = productModel)
    }

    companion object {
        val instance = ComposableSingletonsProductCard8()
    }
}
