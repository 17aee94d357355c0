/*
 * Models a loyalty campaign summary whose constructors check their inputs and throw
 * IllegalArgumentException on combinations they reject. Each Progression implementation reports a
 * 0–100 percentage. The summary reads that percentage to derive isCompleted. Once isCompleted is
 * set, the summary's init block checks that a shipment text is present for variants that ship
 * something. ProductsCount and Sum carry an optional InAppPrice and reject UNKNOWN or mismatched
 * types. Participate has no price and always reports full progress.
 */
package de.ralmetra.app.feature.campaign

import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.feature.coupon.CouponEan
import kotlinx.datetime.LocalDate
import kotlin.jvm.JvmInline
import kotlin.ranges.ClosedRange
import java.math.BigDecimal
import java.math.RoundingMode

data class LoyaltyCampaignSummary(
    val id: LoyaltyCampaignId,
    val image: Image?,
    val description: String,
    val shipmentText: String?,
    val validity: ClosedRange<LocalDate>?,
    val isExpired: Boolean,
    val isSubscribed: Boolean,
    val isParticipationAllowed: Boolean,
    val progression: Progression<*>,
    val isUserAddressAvailable: Boolean,
    val privacyPolicy: Legals?,
    val participationConditions: Legals?,
) {

    /**
     * Declared above the init block, so it is already set when init runs, because property
     * initializers and init blocks run in source order.
     */
    val isCompleted: Boolean = isSubscribed && progression.progressPercent == 100

    init {
        if (isCompleted) {
            when (progression.variant) {
                // require(false) always fails, so a completed campaign with an UNKNOWN variant can
                // never be constructed.
                VariantType.UNKNOWN ->
                    require(value = false) {
                        "Unknown variant type is not supported," +
                            " but got it for completed campaign $id" +
                            " of collection type ${progression.type}."
                    }

                VariantType.LOTTERY,
                VariantType.PARTICIPATE,
                VariantType.GIFT,
                ->
                    require(shipmentText != null && shipmentText.isNotBlank()) {
                        "Shipment text must not be null or blank for completed campaign" +
                            " $id with variant type ${progression.variant}," +
                            " but got ${shipmentText?.let { "\"$it\"" }}."
                    }

                VariantType.COUPON,
                VariantType.CODE,
                -> Unit // no shipment text required for coupon or code
            }
        }
    }

    /**
     * T appears in no member. The implementers fix it to Int, MonetaryAmount or Unit to mark what
     * kind of amount they count.
     */
    interface Progression<T> {
        val variant: VariantType
        val progressPercent: Int
        val type: CollectionType

        /**
         * Only counted progressions can carry an in-app price. Participate implements the base
         * interface and has none.
         */
        interface Progressable<T> : Progression<T> {
            val inAppPrice: InAppPrice?
        }

        data class ProductsCount(
            val current: Int,
            val threshold: Int,
            override val variant: VariantType,
            override val inAppPrice: InAppPrice?,
        ) : Progressable<Int> {

            override val progressPercent: Int = when {
                // Integer division truncates. For example, current 2 and threshold 3 gives 200 / 3
                // = 66. The clamp keeps results within 0–100 when current exceeds the threshold or
                // is negative.
                threshold != 0 -> (current * 100 / threshold).coerceIn(0, 100)

                else -> 0
            }

            /**
             * Fixed rather than passed in, so a ProductsCount can never claim a sum collection
             * type.
             */
            override val type: CollectionType = CollectionType.PRODUCTS_COUNT

            init {
                // PARTICIPATE is rejected here because Participate handles it with a fixed 100
                // percent.
                when (variant) {
                    VariantType.UNKNOWN ->
                        throw IllegalArgumentException("Unknown variant type is not supported.")

                    VariantType.PARTICIPATE ->
                        throw IllegalArgumentException(
                            "Must use CampaignSummary.Participate for PARTICIPATE type.",
                        )

                    VariantType.LOTTERY,
                    VariantType.GIFT,
                    VariantType.COUPON,
                    VariantType.CODE,
                    -> Unit
                }
            }
        }

        data class Sum(
            override val type: CollectionType,
            val current: MonetaryAmount,
            val threshold: MonetaryAmount,
            override val variant: VariantType,
            override val inAppPrice: InAppPrice?,
        ) : Progressable<MonetaryAmount> {

            /**
             * A zero threshold yields 0 instead of an ArithmeticException. Otherwise 100 is
             * multiplied by current before dividing by the threshold at scale 0, e.g. threshold 30
             * and current 15: 1500 / 30 = 50.
             */
            override val progressPercent: Int = when {
                // Uses signum rather than equals, so zeros with any scale, such as 0.00, also take
                // this branch.
                threshold.value.signum() == 0 -> 0

                else ->
                    BigDecimal(100)
                        .multiply(current.value)
                        .divide(
                            threshold.value,
                            0,
                            RoundingMode.HALF_EVEN,
                        )
                        .toInt()
                        .coerceIn(0, 100)
            }

            /**
             * Uses the threshold's currency. It is computed before init checks that the currencies
             * match. It is negative if current exceeds the threshold. For example, threshold 30
             * and current 12.50 leave 17.50.
             */
            val remaining: MonetaryAmount = MonetaryAmount(threshold.value - current.value, threshold.currency)

            init {
                // Only the two sum collection types are accepted. PRODUCTS_COUNT must use
                // ProductsCount instead.
                when (type) {
                    CollectionType.RECEIPTS_SUM,
                    CollectionType.PRODUCTS_SUM,
                    -> Unit

                    CollectionType.UNKNOWN ->
                        throw IllegalArgumentException("Unknown collection type is not supported.")

                    CollectionType.PRODUCTS_COUNT ->
                        throw IllegalArgumentException(
                            "Must use CampaignSummary.ProductsCount for PRODUCTS_COUNT type.",
                        )
                }

                when (variant) {
                    VariantType.UNKNOWN ->
                        throw IllegalArgumentException("Unknown variant type is not supported.")

                    VariantType.PARTICIPATE ->
                        throw IllegalArgumentException(
                            "Must use CampaignSummary.Participate for PARTICIPATE type.",
                        )

                    VariantType.LOTTERY,
                    VariantType.GIFT,
                    VariantType.COUPON,
                    VariantType.CODE,
                    -> Unit
                }

                // Checked after the type checks, so a currency mismatch is reported only for
                // otherwise valid types.
                require(current.currency == threshold.currency) {
                    "Progress and threshold must have the same currency to correctly compute" +
                        " progress, but got current value in ${current.currency.currencyCode}" +
                        " and threshold in ${threshold.currency.currencyCode}."
                }
            }
        }

        /** For loyalty campaigns with [VariantType.PARTICIPATE]. */
        data class Participate(
            override val type: CollectionType,
        ) : Progression<Unit> {
            override val variant: VariantType = VariantType.PARTICIPATE
            /**
             * Always 100, so a subscribed Participate campaign is always completed and must then
             * have a shipment text.
             */
            override val progressPercent: Int = 100
        }
    }

    /** Price of a loyalty campaign with potentially in-app available deals like [Coupon]. */
    sealed interface InAppPrice {

        /**
         * Value classes wrap the promo code or coupon EAN, and the sealed interface limits prices
         * to these two kinds.
         */
        @JvmInline
        value class Code(val code: String) : InAppPrice

        @JvmInline
        value class Coupon(val ean: CouponEan) : InAppPrice
    }
}
