/*
 * Holds one campaign as an ObjectBox entity: its display texts, validity dates, subscription and
 * highlight flags, progress values and priority, plus a backlink to the legal mappings that point
 * at it.
 */
package de.ralmetra.app.android.business.persistence.campaign

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.relation.ToMany
import org.parceler.Transient
import java.util.Date

@Uid
@Entity
data class CampaignBoxEntity(
    @Id var id: Long = 0,

    var variantType: Int = 0,

    var collectionType: Int = 0,

    var isActive: Boolean = false,

    var title: String? = null,

    var text: String? = null,

    var shipmentText: String? = null,

    var imageUrl: String? = null,

    var validFrom: Date? = null,

    var validTo: Date? = null,

    var isSubscribed: Boolean = false,

    var threshold: String? = null,

    var progressProductsSum: String? = null,

    var progressProductsCount: Int? = null,

    var progressReceiptsSum: String? = null,

    var couponEan: String? = null,

    var promoCode: String? = null,

    var priority: Int = 0,

    var isHighlight: Boolean = false
) {
    /**
     * ObjectBox fills __boxStore when the entity is attached to a store, so that legalsMappings
     * can be resolved; kotlin.jvm.Transient keeps the field out of Java serialization.
     */
    @JvmField @kotlin.jvm.Transient var __boxStore: io.objectbox.BoxStore? = null
    /**
     * The backlink is the reverse of CampaignLegalsMapping.campaign, listing every mapping whose
     * ToOne targets this campaign; Parceler's Transient leaves it out of parcels.
     */
    @Transient
    @Backlink
    lateinit var legalsMappings: ToMany<CampaignLegalsMapping>
}
