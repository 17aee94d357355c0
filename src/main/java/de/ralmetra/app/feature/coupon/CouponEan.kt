package de.ralmetra.app.feature.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmInline

@Parcelize
@JvmInline
value class CouponEan(val value: String) : Parcelable {

    init {
        require(value.isNotEmpty()) {
            "A CouponEan must not be empty."
        }
    }

    // A 34-character code: skip the four-character prefix and keep the next 13 characters
    fun normalize(): String =
        if (value.length == 34) {
            value
                .drop(4)
                .take(13)
        } else {
            value
        }

    /**
     * Returns the raw value only for the 34-character form. Every other length, including 13,
     * gives null.
     */
    fun validOrNull(): String? {
        return if (value.length == 34) {
            value
        } else {
            null
        }
    }

    companion object {
        /** Throws IllegalArgumentException for a value no CouponEan may hold. */
        fun validate(value: String) {
            CouponEan(value)
        }
    }
}
