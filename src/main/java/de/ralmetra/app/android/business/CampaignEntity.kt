/*
 * Holds one campaign as an immutable parcelable value built from a stored box entity.
 * createFromBoxEntity turns the box's raw strings and codes into typed values. The constructor
 * then derives the percent and the completion state from threshold and progress. Instances sort by
 * priority and end date, and isValid reports whether both type codes were recognised.
 */
package de.ralmetra.app.android.business

import androidx.annotation.VisibleForTesting
import de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity
import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.android.models.legals.Legals
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class CampaignEntity @ParcelConstructor constructor(
    val id: Long,
    val imageUrl: String?,
    val title: String?,
    val text: String?,
    val shipmentText: String?,
    val validFrom: Date?,
    val validTo: Date?,
    val variantType: VariantType,
    val threshold: BigDecimal,
    val isSubscribed: Boolean,
    val couponEan: String?,
    val promoCode: String?,
    val collectionType: CollectionType,
    val progress: BigDecimal,
    val legalTexts: List<Legals>,
    val priority: Int,
    val isHighlight: Boolean,
) : Comparable<CampaignEntity> {

    /**
     * Whole percent of the threshold reached, rounded half to even. A zero threshold gives 0
     * instead of dividing by zero. For example, progress 7.5 of threshold 20 gives 750/20 = 37.5,
     * which rounds to 38.
     */
    val progressInPercent = when (threshold.signum()) {
        0 -> 0
        else -> BigDecimal("100")
            .multiply(progress)
            .divide(threshold, 0, RoundingMode.HALF_EVEN)
            .toInt()
    }

    /**
     * PARTICIPATE campaigns count as completed as soon as the user subscribes. Other variants need
     * the rounded percent to be exactly 100, which half-even rounding also reaches at 99.5.
     */
    val isCompleted = isSubscribed && (progressInPercent == 100 || variantType == VariantType.PARTICIPATE)

    // Bean-style getters used by the generated Parcelable
    fun getIsSubscribed(): Boolean = isSubscribed

    fun getIsHighlight(): Boolean = isHighlight

    override fun compareTo(other: CampaignEntity): Int {
        // Negating the comparison sorts higher priority first. Ties go to the earlier validTo, and
        // campaigns without a validTo sort after those that have one. Two null dates compare
        // equal.
        val priorityDelta = priority.compareTo(other.priority) * -1

        return when {
            priorityDelta != 0 -> priorityDelta
            validTo == null -> if (other.validTo == null) 0 else 1
            other.validTo == null -> -1
            else -> validTo.compareTo(other.validTo)
        }
    }

    /**
     * Builds a new entity from the given box entity, keeping this entity's legal texts.
     */
    @VisibleForTesting
    fun copy(campaignEntity: CampaignBoxEntity): CampaignEntity {
        return createFromBoxEntity(
            campaignEntity = campaignEntity,
            legalTexts = legalTexts
        )
    }

    /**
     * Needs a recognised variant, and also a recognised collection type unless the variant is
     * PARTICIPATE.
     */
    fun isValid(): Boolean {
        return variantType != VariantType.UNKNOWN &&
            (collectionType != CollectionType.UNKNOWN || variantType == VariantType.PARTICIPATE)
    }

    companion object {

        fun createFromBoxEntity(
            campaignEntity: CampaignBoxEntity,
            legalTexts: List<Legals>,
        ): CampaignEntity {

            // A missing threshold becomes zero. A malformed string makes the BigDecimal
            // constructor throw NumberFormatException.
            val threshold = BigDecimal(campaignEntity.threshold ?: "0")

            // Codes are matched against each enum's value. An unmatched or null code falls back to
            // UNKNOWN, which isValid then rejects.
            val collectionType = CollectionType.values()
                .firstOrNull { it.value == campaignEntity.collectionType }
                ?: CollectionType.UNKNOWN

            val variantType = VariantType.values()
                .firstOrNull { it.value == campaignEntity.variantType }
                ?: VariantType.UNKNOWN

            // Only the progress field that matches the collection type is read. A null field, or
            // UNKNOWN, yields zero.
            val progressRaw = when (collectionType) {
                CollectionType.PRODUCTS_SUM -> campaignEntity.progressProductsSum
                CollectionType.PRODUCTS_COUNT -> campaignEntity.progressProductsCount?.toString()
                CollectionType.RECEIPTS_SUM -> campaignEntity.progressReceiptsSum
                CollectionType.UNKNOWN -> "0"
            } ?: "0"

            val progress: BigDecimal = BigDecimal(progressRaw)
                .let { progress ->
                    when {
                        // Progress is capped at the threshold, so the derived percent cannot
                        // exceed 100. For example, progress 25 with threshold 20 is stored as 20.
                        progress > threshold -> threshold
                        else -> progress
                    }
                }

            return CampaignEntity(
                id = campaignEntity.id,
                imageUrl = campaignEntity.imageUrl,
                title = campaignEntity.title,
                text = campaignEntity.text,
                shipmentText = campaignEntity.shipmentText,
                validFrom = campaignEntity.validFrom,
                validTo = campaignEntity.validTo,
                variantType = variantType,
                threshold = threshold,
                isSubscribed = campaignEntity.isSubscribed,
                couponEan = campaignEntity.couponEan,
                promoCode = campaignEntity.promoCode,
                collectionType = collectionType,
                progress = progress,
                legalTexts = legalTexts,
                priority = campaignEntity.priority,
                isHighlight = campaignEntity.isHighlight,
            )
        }
    }
}
