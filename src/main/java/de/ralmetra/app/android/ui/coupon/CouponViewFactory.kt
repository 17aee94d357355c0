/*
 * Acts as a lambda with two modes, picked by kind, whose inputs arrive untyped in first and second
 * and are cast on every call. VIEW_FACTORY_KIND_MEASURE_COUPON_LIST measures a list of coupons at
 * a given width for a slider holder's adapter. Any other kind creates a view holder from a
 * GenericAdapter for one CouponDisplayModel, binds it, and returns its item view.
 */
package de.ralmetra.app.android.ui.coupon

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.app.android.ui.shared.view.GenericAdapter

class CouponViewFactory(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any) -> Any? {
    override fun invoke(item: Any): Any? = when (kind) {
        VIEW_FACTORY_KIND_MEASURE_COUPON_LIST -> {
            val holder = first as LegacyCouponsAdapter.CouponSliderViewHolder
            val models = second as ArrayList<CouponDisplayModel>
            // Here item is the width to measure at, not a coupon.
            CouponsAdapter.measureCouponList(
                list = models,
                context = holder.itemView.context,
                cropWidth = item as Int,
                adapter = holder.adapter
            )
        }

        else -> {
            val adapter = first as GenericAdapter<CouponDisplayModel>
            val container = second as Context
            val couponModel = item as CouponDisplayModel

            // The holder is chosen by the coupon's own viewType, and a fresh ConstraintLayout in
            // the given Context serves as the parent for inflation.
            adapter.createViewHolder(
                couponModel.viewType,
                LayoutInflater.from(container),
                ConstraintLayout(container)
            ).also {
                it.bind(couponModel)
            }.itemView
        }
    }

    companion object {
        internal const val VIEW_FACTORY_KIND_MEASURE_COUPON_LIST = 0
    }
}
