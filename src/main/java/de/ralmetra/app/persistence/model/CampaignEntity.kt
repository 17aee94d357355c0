package de.ralmetra.app.persistence.model

import androidx.room.Entity
import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import java.util.Date

/**
 * Threshold and the progress sums are stored as strings, so they must be parsed before numeric
 * comparison. Both validity dates may be null.
 */
@Entity
data class CampaignEntity(
    val id: Long,
    val variantType: VariantType,
    val collectionType: CollectionType,
    val isActive: Boolean,
    val title: String?,
    val text: String?,
    val shipmentText: String?,
    val imageUrl: String?,
    val validFrom: Date?,
    val validTo: Date?,
    val isSubscribed: Boolean,
    val threshold: String?,
    val progressProductsSum: String?,
    val progressProductsCount: Int?,
    val progressReceiptsSum: String?,
    val couponEan: String?,
    val promoCode: String?,
    val priority: Int,
    val isHighlight: Boolean,
)
