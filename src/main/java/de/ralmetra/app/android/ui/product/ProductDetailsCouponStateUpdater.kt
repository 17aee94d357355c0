package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

/**
 * Success state updates for the coupon part of the product details.
 * Mode 0 yields [ProductDetailsViewModel.Error.NoCoupons] when no coupon is present,
 * any other mode updates the coupon events of the model.
 */
class ProductDetailsCouponStateUpdater(
    private val couponState: CouponDisruptorState,
    private val mode: Int,
) : (ProductDetailsModel) -> Any? {
    /**
     * The result is one of three kinds: an error, null, or a new model. Mode 0 gives null whenever
     * a coupon is present.
     */
    override fun invoke(model: ProductDetailsModel): Any? =
        when (mode) {
            0 -> if (couponState is CouponDisruptorState.Absent) {
                ProductDetailsViewModel.Error.NoCoupons
            } else {
                null
            }

            else -> {
                val coupons = model.coupons
                // An empty list also counts as not single: the scroll event fires and no coupon is
                // opened. So first() runs only when the size is exactly 1 and cannot throw here.
                val hasSingleCoupon = coupons.size == 1
                // Several coupons: scroll to the coupon section; a single one: open it directly.
                val scrollEvent: StateEvent.DataEvent<ProductDetailsModel.ScrollPositionModel> =
                    if (!hasSingleCoupon) {
                        StateEvent.DataEvent.Triggered(ProductDetailsModel.ScrollPositionModel.Coupons())
                    } else {
                        StateEvent.DataEvent.Consumed()
                    }
                val couponEvent: StateEvent.DataEvent<String> =
                    if (hasSingleCoupon) {
                        StateEvent.DataEvent.Triggered(coupons.first().id)
                    } else {
                        StateEvent.DataEvent.Consumed()
                    }
                // copy returns a new model and leaves the passed-in one unchanged.
                model.copy(scrollEvent = scrollEvent, openCouponEvent = couponEvent)
            }
        }
}
