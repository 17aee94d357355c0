/*
 * Room row for one campaign in the "campaigns" table. It holds display texts, the validity dates,
 * the subscription and highlight flags, progress figures, coupon data and a priority.
 */
package de.ralmetra.app.persistence.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.ralmetra.app.android.models.campaign.CollectionType
import de.ralmetra.app.android.models.campaign.VariantType
import java.util.Date

/**
 * campaignId is the only primary key and is stored in column "id". title, text, threshold and
 * priority keep their property names as columns, and the other fields use snake_case names. Sums
 * and threshold are nullable strings, while count and priority are integers.
 */
@Entity(tableName = "campaigns")
data class CampaignEntity(
    @PrimaryKey @ColumnInfo(name = "id") val campaignId: Long,
    @ColumnInfo(name = "variant_type") val variantType: VariantType,
    @ColumnInfo(name = "collection_type") val collectionType: CollectionType,
    @ColumnInfo(name = "is_active") val isActive: Boolean,
    val title: String?,
    val text: String?,
    @ColumnInfo(name = "shipment_text") val shipmentText: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "valid_from") val validFrom: Date?,
    @ColumnInfo(name = "valid_to") val validTo: Date?,
    @ColumnInfo(name = "is_subscribed") val isSubscribed: Boolean,
    val threshold: String?,
    @ColumnInfo(name = "progress_products_sum") val progressProductsSum: String?,
    @ColumnInfo(name = "progress_products_count") val progressProductsCount: Int?,
    @ColumnInfo(name = "progress_receipts_sum") val progressReceiptsSum: String?,
    @ColumnInfo(name = "coupon_ean") val couponEan: String?,
    @ColumnInfo(name = "promo_code") val promoCode: String?,
    val priority: Int,
    @ColumnInfo(name = "is_highlight") val isHighlight: Boolean,
)
