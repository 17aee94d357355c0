package de.ralmetra.app.android.business.dao.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One image of a promotion, a row of PROMOTION_IMAGE (see PromotionImageDao); id is null until
 * the row is inserted.
 */
@Parcelize
@Keep
@Deprecated("We use the newer API v2 models now")
data class PromotionImage @JvmOverloads constructor(
        var id: Long? = null,
        var imageUrl: String? = null,
        var promotionId: Long = -1L
) : Parcelable
