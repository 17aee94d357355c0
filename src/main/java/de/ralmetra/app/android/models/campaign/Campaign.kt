/*
 * Holds one campaign as a Parcelable value: display texts, validity dates, variant and collection
 * types, threshold and progress, legal texts and status flags. Its natural order puts higher
 * priority first and breaks ties by end date.
 */
package de.ralmetra.app.android.models.campaign

import android.os.Parcelable
import de.ralmetra.app.android.models.legals.Legals
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Campaign(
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
    val legalTexts: ArrayList<Legals>,
    val priority: Int,
    val isHighlight: Boolean,
    val isCompleted: Boolean,
    val progressInPercent: Int,
    val isValid: Boolean
) : Parcelable, Comparable<Campaign> {
    override fun compareTo(other: Campaign): Int {
        // Multiplying by -1 reverses the order so that higher priority sorts first. For example,
        // priority 5 against 2 gives 1, which becomes -1, so 5 comes first.
        val priorityComparison = priority.compareTo(other.priority) * -1
        return if (priorityComparison != 0) {
            priorityComparison
        } else {
            // On equal priority, a campaign without validTo sorts after one with it, and otherwise
            // the earlier end date comes first; two without validTo are equal.
            val endDate = validTo ?: return if (other.validTo == null) 0 else 1
            val otherEndDate = other.validTo ?: return -1
            // Both end dates are present here, so the earlier date yields a negative result and
            // sorts first.
            endDate.compareTo(otherEndDate)
        }
    }
}
