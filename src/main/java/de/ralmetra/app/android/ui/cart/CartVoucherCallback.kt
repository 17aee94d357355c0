/*
 * Acts as a one-argument voucher callback whose argument is cast per branch, so a mismatched
 * argument throws ClassCastException. The redeem and remove branches track first and then call the
 * matching adapter callback. The remaining branch only navigates.
 */
package de.ralmetra.app.android.ui.cart

import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.ui.product.CouponDisruptorNavigationBehavior
import de.ralmetra.app.persistence.dao.ProductDaoAction
import de.ralmetra.tracking.event.buildEvent

// type 0 redeems a typed voucher, 1 removes a voucher, any other type opens a coupon disruptor
class CartVoucherCallback(val adapter: CartAdapter, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(p1:Any?) {
        when(type) {
            0 -> {
                val code = p1 as String
                val tracking = adapter.tracking
                // Tracking precedes the redeem call, so the typed code is recorded even if the
                // redeem callback throws.
                tracking.track(buildEvent("cart_couponTypein") { ProductDaoAction(code, 15).invoke(this) })
                adapter.onRedeemVoucher(code)
            }
            1 -> {
                val model = p1 as Cart.Voucher
                val tracking = adapter.tracking
                tracking.track(buildEvent("cart_couponDeleted") { ProductDaoAction(model.code, 23).invoke(this) })
                adapter.onRemoveVoucher(model)
            }
            else -> {
                val state = p1 as CouponDisruptorState
                // Navigation goes through the adapter's main navigation controller, with the state
                // passed exactly as the caller supplied it.
                CouponDisruptorNavigationBehavior.navigate(adapter.mainNavigationController.navController, state)
            }
        }
    }
}
