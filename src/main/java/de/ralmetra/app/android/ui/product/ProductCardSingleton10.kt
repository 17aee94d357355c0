/*
 * Composable lambda that fills a ProductOverview with fixed sample values and renders it through
 * ProductCard. The body builds each value locally: first the rating, the coupon disruptor, the
 * delivery and the add-to-cart model, then the price model. All of them meet in the single
 * ProductCard call at the end. Nothing is kept between calls apart from the shared INSTANCE.
 */
package de.ralmetra.app.android.ui.product

import android.net.Uri
import androidx.compose.runtime.Composer
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.ProductShippingModel
import de.ralmetra.app.android.models.product.StockOnlineInfo
import de.ralmetra.app.android.models.shared.MonetaryAmount
import java.time.Instant
import java.util.Date
import kotlin.jvm.internal.Lambda

internal class ProductCardSingleton10(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            val rating = Product.Rating(5786, 2.3f)
            val ean = ProductEan("12312312312312")
            // The coupon state wraps the ProductEan instance created just above, so the disruptor
            // and its state refer to the same EAN object.
            val present = CouponDisruptorState.CouponsPresent(ean)
            val disruptors = listOf(ProductOverview.Disruptor.Coupon("Coupon vorhanden", present))
            val swatches = emptyList<Any>()
            val costPerSqMeter = emptyList<Any>()
            // A fixed millisecond value keeps the delivery date the same on every composition
            // rather than tying it to the clock.
            val date = Date.from(Instant.ofEpochMilli(1232132132L))
            val delivery = StockOnlineInfo.DeliveryInfo.ExactDelivery(date)
            val addToCartModel = ProductAddToCartModel.Purchasable(
                delivery,
                ProductShippingModel.Standard,
                7827,
                6006,
                3227,
                5384,
                false,
                false
            )
            val uri = Uri.parse("https://duckduckgo.com/?q=duis")
            val uri1 = Uri.parse("https://duckduckgo.com/?q=quod")
            val amount = MonetaryAmount.of(3.99.toBigDecimal())
            val promotion = ProductPriceModel.DecoratorModel.Promotion("Online\nAktion")
            // The text 3,99 € and the MonetaryAmount of 3.99 are supplied separately. Nothing here
            // derives one from the other, so changing the price means editing both.
            val priceDisplay = ProductPriceModel.Shown(
                "1 Stück",
                "Formatted Base Price Info",
                null,
                uri,
                uri1, "3,99 €", amount,
                ProductShippingModel.Standard,
                promotion,
                false
            )
            // The overview takes the values built above in its positional slots, including the two
            // empty lists and priceDisplay as the last argument.
            ProductCard(
                ProductOverview(
                    "vocibus", "Alex Example", "inceptos", "1 Packung", null, null, rating,
                    disruptors, null, swatches, false, addToCartModel, costPerSqMeter, null, "", priceDisplay
                ), null, composer, 0, 2
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ProductCardSingleton10(2)
    }
}
