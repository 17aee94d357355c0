/*
 * Runs a navigation from the order history details fragment, picking the route by an integer kind
 * fixed at construction. Kind 0 takes an order id string for parcel tracking. Every other kind
 * takes a coupon disruptor state and hands it to the shared coupon navigation.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.ui.product.CouponDisruptorNavigationBehavior
import de.ralmetra.app.android.ui.shared.navigateSafely

internal class OrderHistoryNavigationAction(
    private val fragment: OrderHistoryDetailsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Opens the parcel tracking for the given order id
            0 -> {
                // The unchecked cast throws ClassCastException if anything other than a String
                // arrives, so the kind given must match the callback slot it fills.
                p1 as String
                NavHostFragment.findNavController(fragment)
                    .navigateSafely(OrderHistoryDetailsFragmentDirections.toParcels(p1))
            }

            // Navigates according to the clicked coupon disruptor
            else -> {
                p1 as CouponDisruptorState
                CouponDisruptorNavigationBehavior.navigate(
                    NavHostFragment.findNavController(fragment),
                    state = p1
                )
            }
        }
    }
}
