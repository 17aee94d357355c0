/*
 * Wraps a coupon identifier string and rejects an empty one at construction, so every CouponId
 * holds at least one character.
 */
package de.ralmetra.app.feature.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmInline

@Parcelize
@JvmInline
value class CouponId(val value: String) : Parcelable {
    init {
        require(value.isNotEmpty()) {
            "A CouponId must not be empty."
        }
    }

    companion object {
        /** Throws IllegalArgumentException for a value no CouponId may hold. */
        fun validate(value: String) {
            CouponId(value)
        }
    }
}
