/*
 * Holds one promotion as a parcelable local model and builds it from a web promotion DTO. The
 * conversion copies each nested content, image, EEG and period object into the matching local
 * model type. The EEG data is stored twice: as four single URL fields and as one details object.
 * The getters fill each side from the other the first time it is read, while setEegDetails
 * overwrites all four URLs at once. The row key, the rating summary and the DAO session are left
 * out of the parcel, so a copy rebuilt from a parcel has them null.
 */
package de.ralmetra.app.android.business.persistence.promotion

import android.os.Parcelable
import androidx.annotation.Keep
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.dao.model.EEGDetails
import de.ralmetra.app.android.business.dao.model.PromotionContent
import de.ralmetra.app.android.business.dao.model.PromotionImage
import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2
import de.ralmetra.app.web.promotion.model.PromotionDto
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only ean and name have no default, so every constructor overload needs both of them. The origin
 * field stores the raw Int of an Origin, and it starts as UNKNOWN, which is 0.
 */
@Keep
@Parcelize
@Deprecated(message = "")
data class PromotionV2 @JvmOverloads constructor(
    var basicPrice: String? = null,
    var brand: String? = null,
    var brandImageUrl: String? = null,
    var brandUrl: String? = null,
    var contents: List<PromotionContent>? = null,
    var contentsFromWeb: List<PromotionContent>? = null,
    var description: String? = null,
    var ean: String,
    internal var eegDataSheetUrl: String? = null,
    internal var eegDetails: EEGDetails? = null,
    internal var eegImageDetailsUrl: String? = null,
    internal var eegImageLeftUrl: String? = null,
    internal var eegImageRightUrl: String? = null,
    var flags: Int = 0,
    var ideenwelt: Boolean? = null,
    var images: List<PromotionImage>? = null,
    var imageUrl: String? = null,
    var imagesFromWeb: List<PromotionImage>? = null,
    var name: String,
    var onlineShopUrl: String? = null,
    var origin: Int = Origin.UNKNOWN.value,
    var originalPrice: String? = null,
    var price: String? = null,
    var promotionPeriods: List<PromotionPeriodV2>? = null,
    var promotionType: Int = 0,
    var size: String? = null,
    var superSparTipp: Boolean? = null
) : Parcelable {

    // The columns of PromotionV2Dao that the web form has no field for: the row key and the
    // rating summary. They are not parcelled.
    @IgnoredOnParcel
    var average: Float? = null

    @IgnoredOnParcel
    var id: Long? = null

    @IgnoredOnParcel
    var numberOfRatings: Int? = null

    /**
     * This field is skipped by both Parcelize and Java serialization, and only __setDaoSession
     * writes it.
     */
    @IgnoredOnParcel
    @Transient
    private var daoSession: DaoSession? = null

    /** Called by PromotionV2Dao when it attaches the entity; null detaches it. */
    fun __setDaoSession(daoSession: DaoSession?) {
        this.daoSession = daoSession
    }

    // The EEG URL getters fall back to the nested EEG details and remember the result.
    fun getEegDataSheetUrl(): String? {
        // The fallback runs only while the field is null. Once a URL is cached, a later change to
        // eegDetails does not show here. Example: with the field null and details holding "a", the
        // getter returns "a" and keeps it.
        if (eegDataSheetUrl == null) {
            eegDataSheetUrl = eegDetails?.dataSheetUrl
        }
        return eegDataSheetUrl
    }

    /**
     * This setter writes only the single field and leaves eegDetails as it is. If details already
     * exist, getEegDetails still returns the old URL.
     */
    fun setEegDataSheetUrl(eegDataSheetUrl: String?) {
        this.eegDataSheetUrl = eegDataSheetUrl
    }

    // Builds the EEG details from the single URLs when none are set yet.
    fun getEegDetails(): EEGDetails {
        // The new details take whatever single URLs are set at this moment, and any of them may be
        // null. Because eegDetails is assigned just above, the !! below cannot fail.
        if (eegDetails == null) {
            eegDetails = EEGDetails(
                eegImageLeftUrl,
                eegImageRightUrl,
                eegImageDetailsUrl,
                eegDataSheetUrl
            )
        }
        return eegDetails!!
    }

    /**
     * All four single URLs are replaced, including with nulls, so both forms of the EEG data agree
     * after this call.
     */
    fun setEegDetails(eegDetails: EEGDetails) {
        this.eegDetails = eegDetails
        eegImageLeftUrl = eegDetails.imageLeftUrl
        eegImageRightUrl = eegDetails.imageRightUrl
        eegImageDetailsUrl = eegDetails.imageDetailsUrl
        eegDataSheetUrl = eegDetails.dataSheetUrl
    }

    fun getEegImageDetailsUrl(): String? {
        if (eegImageDetailsUrl == null) {
            eegImageDetailsUrl = eegDetails?.imageDetailsUrl
        }
        return eegImageDetailsUrl
    }

    fun setEegImageDetailsUrl(eegImageDetailsUrl: String?) {
        this.eegImageDetailsUrl = eegImageDetailsUrl
    }

    fun getEegImageLeftUrl(): String? {
        if (eegImageLeftUrl == null) {
            eegImageLeftUrl = eegDetails?.imageLeftUrl
        }
        return eegImageLeftUrl
    }

    fun setEegImageLeftUrl(eegImageLeftUrl: String?) {
        this.eegImageLeftUrl = eegImageLeftUrl
    }

    fun getEegImageRightUrl(): String? {
        if (eegImageRightUrl == null) {
            eegImageRightUrl = eegDetails?.imageRightUrl
        }
        return eegImageRightUrl
    }

    fun setEegImageRightUrl(eegImageRightUrl: String?) {
        this.eegImageRightUrl = eegImageRightUrl
    }

    /**
     * Origin is stored as its Int. toRawValue gives the same result as reading value, and no
     * reverse lookup is shown.
     */
    enum class Origin(val value: Int) {
        UNKNOWN(0),
        PROMOTIONS(1),
        SHOPPING_LIST(2);

        companion object {
            fun toRawValue(origin: Origin): Int = origin.value
        }
    }

    companion object {
        /**
         * This is the JVM-static entry point for callers, and it delegates unchanged to fromDto.
         */
        @JvmStatic
        fun fromWeb(dto: PromotionDto): PromotionV2 = fromDto(dto)

        /**
         * Most arguments are passed by position, so they must keep the constructor's order.
         * imageUrl is named but sits in its own slot, so this still compiles. The fields are set
         * directly rather than through setEegDetails, so the single EEG URLs and eegDetails can
         * differ, just as they arrive.
         */
        fun fromDto(promotionDto: PromotionDto): PromotionV2 =
            with(promotionDto) {
                PromotionV2(
                    basicPrice,
                    brand,
                    brandImageUrl,
                    brandUrl,
                    contents?.map {
                        // A null list stays null and an empty list stays empty. Each item is
                        // rebuilt as a new local object.
                        PromotionContent(
                            it.headline,
                            it.id,
                            it.promotionId,
                            it.text
                        )
                    },
                    contentsFromWeb?.map {
                        PromotionContent(
                            it.headline,
                            it.id,
                            it.promotionId,
                            it.text
                        )
                    },
                    description,
                    ean,
                    eegDataSheetUrl,
                    eegDetails?.let {
                        // The nested details are copied only when present. Otherwise the field
                        // stays null until getEegDetails builds it from the single URLs.
                        EEGDetails(
                            it.imageLeftUrl,
                            it.imageRightUrl,
                            it.imageDetailsUrl,
                            it.dataSheetUrl
                        )
                    },
                    eegImageDetailsUrl,
                    eegImageLeftUrl,
                    eegImageRightUrl,
                    flags,
                    ideenwelt,
                    images?.map {
                        PromotionImage(
                            it.id,
                            it.imageUrl,
                            it.promotionId
                        )
                    },
                    imageUrl = imageUrl,
                    imagesFromWeb?.map {
                        PromotionImage(
                            it.id,
                            it.imageUrl,
                            it.promotionId
                        )
                    },
                    name,
                    onlineShopUrl,
                    origin,
                    originalPrice,
                    price,
                    promotionPeriods?.map {
                        // All seven period fields are copied one for one, so the order of the
                        // constructor arguments matters here as well.
                        PromotionPeriodV2(
                            it.ean,
                            it.id,
                            it.inStoresFrom,
                            it.inStoresUntil,
                            it.promotionWeek,
                            it.visibleFrom,
                            it.visibleUntil
                        )
                    },
                    promotionType,
                    size,
                    superSparTipp
                )
            }
    }
}
