/*
 * Turns a coupon disruptor callback into navigation by passing the fragment's NavController and
 * the disruptor state to CouponDisruptorNavigationBehavior.navigate. findNavController throws if
 * the fragment has no navigation host.
 */
package de.ralmetra.app.android.ui.landingpage

import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.ui.product.CouponDisruptorNavigationBehavior

class CouponDisruptorAction(
    private val receiver: LandingPageFragment
) : (CouponDisruptorState) -> Unit {

    override fun invoke(
        state: CouponDisruptorState
    ) {
        CouponDisruptorNavigationBehavior.navigate(
            navController = receiver.findNavController(),
            state = state
        )
    }
}
