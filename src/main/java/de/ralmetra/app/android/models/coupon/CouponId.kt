/*
 * Wraps a coupon id as a parcelable inline string. The constructor rejects an empty string with
 * IllegalArgumentException.
 */
package de.ralmetra.app.android.models.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmInline

@JvmInline
@Parcelize
value class CouponId(val value: String) : Parcelable {
    init {
        require(value.isNotEmpty()) {
            "A CouponId must not be empty."
        }
    }
}
