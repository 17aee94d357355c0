/*
 * Immutable snapshot of a shopping cart, held as nested data classes: its entries, promotions,
 * money totals, shipping details and vouchers. Entry and Promotion sort by their index field, so a
 * sorted list follows that index rather than price or product. No method here computes totals;
 * each amount is stored as given.
 */
package de.ralmetra.app.android.models.cart

import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.shared.Money
import java.util.Date

data class Cart(
    val summary: Summary,
    val entries: List<Entry>,
    val serverMessages: List<Any?>,
    val orderPromotions: List<Promotion>,
    val productPromotions: List<Promotion>,
    val subTotal: Money,
    val deliveryCost: Money,
    val freightCost: Money,
    val total: Money,
    val totalDiscounts: Money,
    val isCalculated: Boolean,
    val shippingInformation: ShippingInformation,
    val vouchers: ArrayList<Voucher>
) {

    data class Summary(
        val cartCounter: Int
    )

    data class Entry(
        val index: Int,
        val product: Product,
        val orderAmount: Int,
        val orderAmountMax: Int,
        val basePrice: PriceInfo,
        val totalFinalPrice: Money,
        val totalIntermediatePrice: Money,
        val canceledPrice: Money?,
        val displayCouponHint: Boolean,
        val displayAppclusiveHint: Boolean,
        val displayPromotionHint: Boolean,
        val isUpdatable: Boolean,
        val onlineRedeemableCoupons: List<Any?>
    ) : Comparable<Entry> {
        /**
         * Orders entries by index alone, so two entries with equal index compare as 0 even when
         * equals() differs, and a sorted set would keep only one of them.
         */
        override fun compareTo(other: Entry): Int = index.compareTo(other.index)
    }

    data class PriceInfo(
        val price: Money,
        val formattedBasePriceInfo: String?
    )

    data class Promotion(
        val index: Int,
        val description: String?,
        val value: Money
    ) : Comparable<Promotion> {
        /**
         * Same index-only ordering as Entry: promotions with index 2 and 0 sort to 0, 2.
         */
        override fun compareTo(other: Promotion): Int = index.compareTo(other.index)
    }

    data class ShippingInformation(
        val earliestShipping: Date?,
        val latestShipping: Date?,
        val freeShippingInformation: FreeShippingInformation,
        val parcelAmount: Int,
        val deliveryTimeOverride: String?
    ) {

        /**
         * Pairs each reached flag with its value and minimum amounts for shipping and store
         * pickup.
         */
        data class FreeShippingInformation(
            val isFreeStorePickupReached: Boolean,
            val isFreeShippingByPromotion: Boolean,
            val isFreeShippingReached: Boolean,
            val freeShippingValue: Money,
            val freeShippingMinimum: Money,
            val freeStorePickupValue: Money,
            val freeStorePickupMinimum: Money
        )
    }

    data class Voucher(
        val code: String
    )
}
