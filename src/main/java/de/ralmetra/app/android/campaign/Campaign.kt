/*
 * Wraps a CampaignEntity and its legal texts, and works out the display fields, capped progress, a
 * whole-number percentage and a completion flag once, at construction. The init block picks the
 * progress string that matches the entity's collection type and parses it as a BigDecimal. It caps
 * that value at the threshold, then derives the percentage and the completion flag from the capped
 * value. Campaigns are ordered by end date.
 */
package de.ralmetra.app.android.campaign

import de.ralmetra.app.android.campaign.CampaignEntity.CollectionType
import de.ralmetra.app.android.campaign.CampaignEntity.VariantType
import de.ralmetra.app.android.model.Legals
import org.parceler.Parcel
import org.parceler.ParcelConstructor
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

@Parcel
data class Campaign @ParcelConstructor constructor(
    val entity: CampaignEntity,
    val legalTexts: List<Legals>,
) : Comparable<Campaign> {

    val id = entity.id
    val imageUrl = entity.imageUrl.takeUnless { it.isNullOrEmpty() }
    val title = entity.title
    val text = entity.text
    val shipmentText = entity.shipmentText
    val validFrom: Date? = entity.validFrom
    val validTo: Date? = entity.validTo
    val variantType: VariantType = entity.variantType
    /**
     * A null threshold becomes zero. A non-numeric string makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    val threshold: BigDecimal = BigDecimal(entity.threshold ?: "0")
    val isSubscribed = entity.isSubscribed
    val couponEan = entity.couponEan
    val promoCode = entity.promoCode

    val progress: BigDecimal

    val progressInPercent: Int

    val isCompleted: Boolean

    init {
        // Each collection type reads a different entity field; the integer count is turned into a
        // string so all branches feed the same parse. UNKNOWN yields zero progress.
        val progressValue = when (entity.collectionType) {
            CollectionType.UNKNOWN -> "0"
            CollectionType.RECEIPTS_SUM -> entity.progressReceiptsSum
            CollectionType.PRODUCTS_SUM -> entity.progressProductsSum
            CollectionType.PRODUCTS_COUNT -> entity.progressProductsCount?.toString()
        }

        val calculatedProgress = BigDecimal(progressValue ?: "0")

        // progress never exceeds the threshold
        progress = if (calculatedProgress > threshold) threshold
        else calculatedProgress

        // A zero threshold gives 0 percent, which avoids an ArithmeticException from dividing by
        // zero.
        progressInPercent = if (threshold.signum() == 0) {
            0
        } else {
            // 100 is multiplied by progress first, then divided by the threshold at scale 0. For
            // example, threshold 50 and progress 20 give 2000 / 50 = 40.
            BigDecimal("100")
                .multiply(progress)
                .divide(threshold, 0, RoundingMode.HALF_EVEN)
                .toInt()
        }
        // PARTICIPATE campaigns count as completed as soon as they are subscribed. Other variants
        // need exactly 100 after rounding, so threshold 200 and progress 199 give 19900 / 200 =
        // 99.5, which HALF_EVEN rounds to 100.
        isCompleted = isSubscribed && (progressInPercent == 100 || variantType == VariantType.PARTICIPATE)
    }

    // campaigns without an end date sort after those with one
    override fun compareTo(other: Campaign): Int = validTo?.compareTo(other.validTo ?: return -1) ?: if (other.validTo == null) 0 else 1
}
