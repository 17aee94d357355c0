/*
 * Defines the campaign record that ObjectBox stores and that Parceler can pass between Android
 * components. Its two enums each carry a numeric code, and the nested converters store that code
 * as an Int. A null value or an unmatched code maps to UNKNOWN in both directions. isValid
 * combines the active flag and both enums to decide whether a campaign is usable.
 */
package de.ralmetra.app.android.campaign

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.converter.PropertyConverter
import io.objectbox.relation.ToMany
import java.util.Date
import org.parceler.Parcel
import org.parceler.Transient

@Parcel
@Entity
data class CampaignEntity(

    @Id
    var id: Long = 0L,

    @Convert(converter = VariantTypeConverter::class, dbType = Int::class)
    var variantType: VariantType = VariantType.UNKNOWN,

    @Convert(converter = CollectionTypeConverter::class, dbType = Int::class)
    var collectionType: CollectionType = CollectionType.UNKNOWN,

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
    var promoCode: String? = null
) {

    @Transient
    @Backlink
    var legalsMappings: ToMany<CampaignLegalsMappingEntity> = ToMany(
        this,
        CampaignEntity_.legalsMappings
    )

    /**
     * Excluded from Java serialization and not written by the parcel code, so a restored copy has
     * it null.
     */
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null

    /**
     * Requires an active campaign with a known variant, plus a known collection type unless the
     * variant is PARTICIPATE. For example, an active PARTICIPATE campaign with an UNKNOWN
     * collection type is valid, but an active GIFT campaign with UNKNOWN is not.
     */
    val isValid get() = isActive && variantType != VariantType.UNKNOWN &&
            (collectionType != CollectionType.UNKNOWN || variantType == VariantType.PARTICIPATE)

    enum class VariantType(val code: Int) {
        UNKNOWN(-1),

        PARTICIPATE(3),
        LOTTERY(4),
        GIFT(5),
        COUPON(6),
        CODE(7);

        companion object {
            /**
             * Searches the constants linearly, and a null or unlisted code returns UNKNOWN. For
             * example, fromCode(2) gives UNKNOWN because no variant uses code 2.
             */
            fun fromCode(code: Int?) = values().find { it.code == code } ?: UNKNOWN
        }
    }

    enum class CollectionType(val code: Int) {
        UNKNOWN(-1),

        RECEIPTS_SUM(1),
        PRODUCTS_SUM(2),
        PRODUCTS_COUNT(3);

        companion object {
            fun fromCode(code: Int?) = values().find { it.code == code } ?: UNKNOWN
        }
    }

    class VariantTypeConverter : PropertyConverter<VariantType, Int> {
        /**
         * A null property is stored as UNKNOWN's code, -1.
         */
        override fun convertToDatabaseValue(type: VariantType?) = (type ?: VariantType.UNKNOWN).code

        override fun convertToEntityProperty(integer: Int?): VariantType {
            return integer?.let { VariantType.fromCode(it) } ?: VariantType.UNKNOWN
        }
    }

    class CollectionTypeConverter : PropertyConverter<CollectionType, Int> {
        /**
         * As with variants, a null collection type is stored as -1, and reading back any code
         * without a match yields UNKNOWN.
         */
        override fun convertToDatabaseValue(type: CollectionType?) = (type ?: CollectionType.UNKNOWN).code

        override fun convertToEntityProperty(integer: Int?): CollectionType {
            return integer?.let { CollectionType.fromCode(it) } ?: CollectionType.UNKNOWN
        }
    }
}
