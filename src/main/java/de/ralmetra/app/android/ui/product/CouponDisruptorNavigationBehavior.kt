/*
 * Decides where a coupon disruptor leads. TRY_COUPON_DETAILS opens coupon details when a single
 * coupon applies and product details otherwise. ALWAYS_PRODUCT_DETAILS always opens product
 * details. NONE builds no directions. navigate turns the state and behavior into directions and
 * navigates through navigateSafely. When no directions exist, it shows a general error instead, so
 * NONE always ends in that error.
 */
package de.ralmetra.app.android.ui.product

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.bloomreach.BloomreachRef

enum class CouponDisruptorNavigationBehavior {
    TRY_COUPON_DETAILS,
    ALWAYS_PRODUCT_DETAILS,
    NONE,
    ;

    companion object {
        /**
         * navigate uses this value when the caller does not pass a behavior.
         */
        val DEFAULT: CouponDisruptorNavigationBehavior = TRY_COUPON_DETAILS

        /**
         * The EAN value is used twice, once directly and once to build the tracking product URL,
         * followed by two fixed positional arguments.
         */
        private fun CouponDisruptorState.toProductDetails() =
            MainNavDirections.ToProductDetails(
                productEan.value,
                BloomreachRef.productUrl(productEan.value),
                null,
                true,
            )

        fun navigate(
            navController: NavController,
            state: CouponDisruptorState,
            behavior: CouponDisruptorNavigationBehavior = DEFAULT,
        ) {
            val directions: NavDirections? = when (behavior) {
                TRY_COUPON_DETAILS -> {
                    when (state) {
                        is CouponDisruptorState.Absent -> state.toProductDetails()
                        is CouponDisruptorState.CouponsPresent -> state.toProductDetails()
                        is CouponDisruptorState.SingleCouponPresent -> {
                            // The directions are created with no arguments, and the coupon ID is
                            // then assigned through also.
                            MainNavDirections.ToCouponDetails().also { it.id = state.coupon.id }
                        }
                        is CouponDisruptorState.CouponActivated -> {
                            // An activated coupon opens its details only when it is the only one.
                            // For example, if areMultiplePresent is true, this falls back to
                            // product details.
                            if (state.areMultiplePresent) {
                                state.toProductDetails()
                            } else {
                                MainNavDirections.ToCouponDetails().also { it.id = state.coupon.id }
                            }
                        }
                    }
                }
                ALWAYS_PRODUCT_DETAILS -> state.toProductDetails()
                NONE -> null
            }

            if (directions != null) {
                navController.navigateSafely(directions)
            } else {
                // Only the NONE branch yields null, so this path runs exactly when the behavior is
                // NONE.
                ErrorHandler.showGeneralError(navController.context)
            }
        }
    }
}
