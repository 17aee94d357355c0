/*
 * Shows coupons in a RecyclerView through the shared generic adapter, creating the same
 * view-holder kind for every view type. Each holder configures its coupon item once, when it is
 * created, with a presenter from the factory, the badge setting and the optional tracking
 * behaviour. After that it binds a CouponDisplayModel each time it is reused. In horizontal lists
 * the item drops its padding, fills the parent height and gets a small elevation. The companion
 * measures a coupon list through bound item views.
 */
package de.ralmetra.app.android.ui.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.databinding.CouponListViewItemBinding
import de.ralmetra.app.android.ui.shared.forView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.shared.view.ViewMeasuringHelper
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior

/**
 * badgeHidden defaults to true and trackingBehavior to null. Both are copied into each item view
 * when its holder is created.
 */
class CouponsAdapter(
    private val trackingBehavior: CouponTrackingBehavior? = null,
    private val badgeHidden: Boolean = true,
    private val presenterFactory: CouponPresenterFactory
) : GenericAdapter<BaseCouponsAdapter.CouponListItem>(0) {

    override fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<out BaseCouponsAdapter.CouponListItem> = CouponViewHolder(CouponListViewItemBinding.inflate(inflater, parent), parent)

    inner class CouponViewHolder(
        private val binding: CouponListViewItemBinding,
        parent: ViewGroup,
    ) : GenericViewHolder<CouponDisplayModel>(binding), BadgeController.WithBadge {

        init {
            binding.item.apply {
                // The orientation is null when the parent is not a RecyclerView or has no
                // LinearLayoutManager; in that case the default layout is kept.
                val orientation = ((parent as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.orientation
                if (orientation == RecyclerView.HORIZONTAL) {
                    // 2 dp is converted to pixels here and then used as the item's elevation.
                    val padding = forView().dpToPx(2)
                    // The layout variant is fixed when the item view inflates its bindings.
                    setPadding(0, 0, 0, 0)
                    bindings.itemView.elevation = padding.toFloat()
                    layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                }

                presenter = presenterFactory.createPresenter()
                badgeHidden = this@CouponsAdapter.badgeHidden
                trackingBehaviour = this@CouponsAdapter.trackingBehavior
            }
        }

        // The item is cast to CouponDisplayModel, so any other ListItem throws ClassCastException.
        override fun bind(item: ListItem) { item as CouponDisplayModel
            binding.item.bindCoupon(item)
        }

        override fun onBadgeShown() {
            // Shows the badge with an animation, overriding the badgeHidden value set at creation.
            binding.item.setBadgeVisibility(visible = true, animate = true)
        }
    }

    companion object {
        /**
         * Builds a bound view for each item with CouponViewFactory type 1, using this adapter and
         * context, and hands those views to ViewMeasuringHelper at the given crop width. A null
         * list is measured as an empty one.
         */
        fun measureCouponList(list: List<ListItem>?, context: Context, cropWidth: Int, adapter: GenericAdapter<*>) =
            // Each item is measured as the bound item view CouponViewFactory builds for it.
            ViewMeasuringHelper<ListItem>(
                { item -> CouponViewFactory(1, adapter, context).invoke(item) as View },
                cropWidth
            ).measureMaxHeight(list.orEmpty())
    }
}
