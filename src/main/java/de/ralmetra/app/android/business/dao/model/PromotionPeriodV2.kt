/*
 * Holds optional in-store and visibility date ranges, an EAN, an id and a week flag that defaults
 * to false, as a mutable parcelable object.
 */
package de.ralmetra.app.android.business.dao.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@Keep
@Deprecated("We use the newer API v2 models now")
data class PromotionPeriodV2 @JvmOverloads constructor(
        var ean: String? = null,
        var id: Long? = null,
        var inStoresFrom: Date? = null,
        var inStoresUntil: Date? = null,
        var promotionWeek: Boolean = false,
        var visibleFrom: Date? = null,
        var visibleUntil: Date? = null
) : Parcelable
