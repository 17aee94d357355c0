/*
 * Assembles a complete ProductOverview from hard-coded values and renders it with ProductCard
 * inside a Box padded by 16 dp. Rating, disruptors, colour variants, a delivery date, an
 * add-to-cart model, legal properties and a price model are each built as locals and then combined
 * into productModel. That model is the only product data ProductCard gets; the rest of the call is
 * a loading flag, a null snackbar host, seven callbacks and a size modifier. Every callback is the
 * shared instance of a class from this package, and the companion likewise exposes one shared
 * instance of this class.
 */
package de.ralmetra.app.android.ui.product

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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

internal class ComposableSingletonsProductCard4 {
    @Composable
    operator fun invoke() {
        // The 16 dp padding sits on the Box, so it surrounds the card, whose own 193 dp size is
        // set separately below.
        Box(modifier = Modifier.padding(16.dp)) {
            val rating = Product.Rating(
                count = 27,
                average = 3.7f
            )
            val disruptor = ProductOverview.Disruptor.Coupon(
                imageUrl = "Coupon vorhanden",
                couponDisruptorState = CouponDisruptorState.CouponsPresent(
                    couponSearchText = ProductEan("12312312312312")
                )
            )
            // The list pairs the coupon disruptor with a plain text disruptor. The card therefore
            // gets two disruptors of different kinds, and the coupon one carries an EAN as its
            // search text.
            val list = listOf(
                disruptor,
                ProductOverview.Disruptor.Text(
                    text = "Neu"
                )
            )
            // Exactly one of the four variants has isSelected set to true. The first has a null
            // swatch, while the others carry hex colour strings, so both the swatch and no-swatch
            // cases are in the data.
            val variants = listOf(
                VariantModel(
                    productCode = "4049639427822",
                    name = "divine mauve",
                    swatch = null,
                    isSelected = true
                ),
                VariantModel(
                    productCode = "4049639427839",
                    name = "invisible",
                    swatch = "#f2c6cf",
                    isSelected = false
                ),
                VariantModel(
                    productCode = "4049639423961",
                    name = "rosewood",
                    swatch = "#c48490",
                    isSelected = false
                ),
                VariantModel(
                    productCode = "4049639423978",
                    name = "alomd",
                    swatch = "#b66c6d",
                    isSelected = false
                )
            )
            // The model takes a java.util.Date, so the fixed epoch-millisecond value is converted
            // through Instant.
            val exactDelivery = StockOnlineInfo.DeliveryInfo.ExactDelivery(
                deliveryDate = Date.from(Instant.ofEpochMilli(1_232_132_132))
            )
            // Standard shipping is set both here and in the price model below, so the two models
            // agree on shipping.
            val purchasable = ProductAddToCartModel.Purchasable(
                deliveryInfo = exactDelivery,
                shipping = ProductShippingModel.Standard,
                amount = 1,
                minAmount = 1,
                maxAmount = 10,
                amountBase = 1,
                showAddToCart = false,
                showAddToList = false
            )
            // One legal property has contentInfo text and the other has null, so both cases of
            // that nullable field appear; their objectId values differ.
            val legalProperties = listOf(
                Product.LegalProperty(
                    type = Product.LegalProperty.Type.BIOCIDE,
                    contentInfo = "Biozidprodukt",
                    objectId = 12
                ),
                Product.LegalProperty(
                    type = Product.LegalProperty.Type.WARNING_NOTES,
                    contentInfo = null,
                    objectId = 14
                )
            )
            // The amount is parsed from the string "3.99", so the BigDecimal is exact. The
            // promotion value contains a newline, so its label holds two lines of text.
            val multiplePackagesPriceModel = ProductPriceModel.Shown(
                formattedPrice = "3,99 €",
                `object` = MonetaryAmount.of(
                    bigDecimalAmount = BigDecimal(3.99.toString())
                ),
                shipping = ProductShippingModel.Standard,
                ageRestrictionHint = Uri.parse("https://duckduckgo.com/?q=duis"),
                ageRestrictionHintWhat = Uri.parse("https://duckduckgo.com/?q=quod"),
                basePriceInfo = "150 ml",
                formattedBasePriceInfo = "1 L = 19.93 €",
                additionalText = "test2",
                isDiscounted = false,
                decorator = ProductPriceModel.DecoratorModel.Promotion(
                    value = "Online\nAktion"
                )
            )
            // volume, mediaContentAsset and coloringCategory are null. energyEfficiency holds an
            // image URL and energyEfficiencyClass holds its label text.
            val productModel = ProductOverview(
                code = "4062700839027",
                title = "Insekten-Stecker 3in1",
                subtitle = "Nexa Lotte",
                volume = null,
                imageUrl = "https://assets.shop.example/media-neu/371/MAM_3715723/MAM_3715723_SHOP_IMAGE_1.11.png",
                mediaContentAsset = null,
                rating = rating,
                disruptors = list,
                coloringCategory = null,
                variants = variants,
                allergenic = false,
                addToCart = purchasable,
                legalProperties = legalProperties,
                energyEfficiency = "https://assets.shop.example/dam/app-upload/Energieeffizienz/F.png?enable=upscale&format=jpeg&auto=webp&optimize=medium",
                energyEfficiencyClass = "Energieeffizienz F",
                priceModel = multiplePackagesPriceModel
            )
            // Modifier.size with a single value sets width and height together, so the card is
            // constrained to a 193 dp square.
            ProductCard(
                product = productModel,
                isLoading = false,
                snackbarHostState = null,
                onVariantClick = ComposableSingletonsProductCardLambda12Item1.instance,
                onBackPress = ComposableSingletonsProductCardLambda12Item2.instance,
                onNotActive = ComposableSingletonsProductCardLambda12Item3.instance,
                addToCart = ComposableSingletonsProductCardLambda12Item4.instance,
                addToList = ComposableSingletonsProductCardLambda12Item5.instance,
                openWishList = ComposableSingletonsProductCardLambda12Item6.instance,
                openCart = ComposableSingletonsProductCardLambda12Item7.instance,
                modifier = Modifier.size(
                    size = 193.dp
                )
            )
        }
    }

    /**
     * The instance is created when the companion initialises, and every reader of instance gets
     * that same object.
     */
    companion object {
        val instance = ComposableSingletonsProductCard4()
    }
}
