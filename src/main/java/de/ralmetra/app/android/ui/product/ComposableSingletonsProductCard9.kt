/*
 * Builds a ProductOverview and renders it with PackageUnit, matching
 * ComposableSingletonsProductCard8 in every input except two. It uses a Shown price model instead
 * of a Hidden one, and the volume "1 Packung" instead of "1 Stück". Rating, coupon disruptor,
 * empty lists, delivery date, purchasable model, code, texts and null image fields repeat the same
 * values. Comparing the two renders therefore shows only the effect of price model and volume. The
 * companion holds one shared instance.
 */
package de.ralmetra.app.android.ui.product

import android.net.Uri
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
import de.ralmetra.app.android.models.shared.MonetaryAmount
import java.math.BigDecimal
import java.time.Instant
import java.util.Date

internal class ComposableSingletonsProductCard9 {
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
        val variants = emptyList<VariantModel>()
        val legalProperties = emptyList<Product.LegalProperty>()
        // The model takes a java.util.Date, so the fixed epoch-millisecond value is converted
        // through Instant.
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
        // The amount is parsed from the string "3.99", so the BigDecimal is exact. basePriceInfo,
        // formattedBasePriceInfo and additionalText are all non-null here, while the Hidden model
        // in ComposableSingletonsProductCard8 leaves them null. The promotion value contains a
        // newline, so it holds two lines of text.
        val multiplePackagesPriceModel = ProductPriceModel.Shown(
            formattedPrice = "3,99 €",
            `object` = MonetaryAmount.of(
                bigDecimalAmount = BigDecimal(3.99.toString())
            ),
            shipping = ProductShippingModel.Standard,
            ageRestrictionHint = Uri.parse("https://duckduckgo.com/?q=duis"),
            ageRestrictionHintWhat = Uri.parse("https://duckduckgo.com/?q=quod"),
            basePriceInfo = "1 Stück",
            formattedBasePriceInfo = "Formatted Base Price Info",
            additionalText = "Additional Text",
            isDiscounted = false,
            decorator = ProductPriceModel.DecoratorModel.Promotion(
                value = "Online\nAktion"
            )
        )
        // volume "1 Packung" and the Shown price model are the only fields that differ from the
        // product built in ComposableSingletonsProductCard8.
        val productModel = ProductOverview(
            code = "vocibus",
            title = "Max Muster",
            subtitle = "inceptos",
            volume = "1 Packung",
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
            priceModel = multiplePackagesPriceModel
        )
        // PackageUnit receives only the product, with no callbacks or modifier.
        PackageUnit(product = productModel)
    }

    companion object {
        val instance = ComposableSingletonsProductCard9()
    }
}
