/*
 * Holds a promoted product as one parcelable value: flat product fields plus nested lists of text
 * contents, images and dated promotion periods. EEG image and datasheet links appear both as flat
 * fields and inside EegDetails. Through HasLegalProperties, code typed on that interface can read
 * legalProperties. Origin is the only nested type with logic, mapping integer codes to constants.
 */
package de.ralmetra.app.android.business

import android.os.Parcelable
import de.ralmetra.app.android.models.product.HasLegalProperties
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.shared.RemoteImageModel
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Promotion(
    val basicPrice: String?,
    val brand: String?,
    val brandImageUrl: String?,
    val brandUrl: String?,
    val contents: List<Content>,
    val contentsFromWeb: List<Content>,
    val description: String?,
    val ean: String,
    val eegDataSheetUrl: String?,
    val eegDetails: EegDetails,
    val eegImageDetailsUrl: String?,
    val eegImageLeftUrl: String?,
    val eegImageRightUrl: String?,
    val ideenwelt: Boolean?,
    val imageUrl: String?,
    val images: List<Image>,
    val imagesFromWeb: List<Image>,
    val name: String,
    val onlineShopUrl: String?,
    val origin: Origin,
    val originalPrice: String?,
    val price: String?,
    val promotionPeriods: List<Period>,
    val promotionType: Int,
    val size: String?,
    val superSparTipp: Boolean?,
    override val legalProperties: List<Product.LegalProperty>
) : HasLegalProperties, Parcelable {

    @Parcelize
    data class Category(
        val currentPage: Int?,
        val defaultCategory: Boolean,
        val hasMoreItems: Boolean,
        val id: Long?,
        val name: String?,
        val productCount: Int?,
        val uuid: String?
    ) : Parcelable

    @Parcelize
    data class Content(
        val headline: String?,
        val id: Long?,
        val promotionId: Long,
        val text: String?
    ) : Parcelable

    @Parcelize
    data class EegDetails(
        val imageLeftUrl: String?,
        val imageRightUrl: String?,
        val imageDetailsUrl: String?,
        val dataSheetUrl: String?
    ) : Parcelable

    @Parcelize
    data class Image(
        val id: Long?,
        override val imageUrl: String?,
        val promotionId: Long
    ) : RemoteImageModel, Parcelable {
        /**
         * Builds an image from its URL alone, with a null id and promotionId 0.
         */
        constructor(imageUrl: String?) : this(null, imageUrl, 0L)

        /**
         * altText and note are declared outside the primary constructor, so Parcelize does not
         * write them to the parcel and data-class equality ignores them; after unparcelling both
         * are null.
         */
        override var altText: String? = null
            private set
        override var note: String? = null
            private set
    }

    enum class Origin(private val value: Int) {
        UNKNOWN(0),
        PROMOTIONS(1),
        SHOPPING_LIST(2);

        /**
         * Returns the integer code; for every constant, byValue(value()) gives that constant back.
         */
        fun value(): Int = value

        companion object {
            /**
             * Scans the constants for a matching code; unknown codes fall back to UNKNOWN, so
             * byValue(2) gives SHOPPING_LIST and byValue(7) gives UNKNOWN.
             */
            @JvmStatic fun byValue(value: Int): Origin =
                values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    @Parcelize
    data class Period(
        val ean: String?,
        val id: Long?,
        val inStoresFrom: Date?,
        val inStoresUntil: Date?,
        val promotionWeek: Boolean,
        val visibleFrom: Date?,
        val visibleUntil: Date?
    ) : Parcelable
}
