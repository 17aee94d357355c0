/*
 * Models the results of toggling a coupon. There are three success kinds, each carrying the
 * resulting coupon, and a closed set of failure reasons that DeactivateCoupon returns as Left
 * values.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.models.coupon.Coupon

sealed interface CouponToggleResult {

    sealed interface Success {

        data class Full(
            val updatedCoupon: Coupon,
        ) : Success

        data class Locally(
            val updatedCoupon: Coupon,
        ) : Success

        data class NoChangeNeeded(
            val updatedCoupon: Coupon,
        ) : Success
    }

    enum class Failure {
        Exclusive,
        OnePerWallet,
        Preview,
        Unknown
    }
}
