/*
 * Holds a headline and text plus optional ids in a mutable data object that Android can parcel.
 */
package de.ralmetra.app.android.business.dao.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * promotionId is -1 when it is not given.
 */
@Parcelize
@Keep
@Deprecated("We use the newer API v2 models now")
data class PromotionContent @JvmOverloads constructor(
        var headline: String,
        var id: Long? = null,
        var promotionId: Long = -1L,
        var text: String
) : Parcelable
