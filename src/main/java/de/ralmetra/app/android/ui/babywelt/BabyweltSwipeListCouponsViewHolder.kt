package de.ralmetra.app.android.ui.babywelt

import de.ralmetra.app.android.databinding.ViewHolderBabyweltCouponGalleryBinding
import de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.coupon.CouponsAdapter
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.app.android.ui.shared.view.ListItem

internal class BabyweltSwipeListCouponsViewHolder(
    binding: ViewHolderBabyweltCouponGalleryBinding,
    couponPresenterFactory: CouponPresenterFactory
) : GenericViewHolder<BabyweltItemDisplayModel.BabyweltCouponsItemDisplayModel>(binding) {

    @Suppress("UNCHECKED_CAST")
    private val gallery = binding.gallery as Gallery<BaseCouponsAdapter.CouponListItem>
    private val adapter = CouponsAdapter(presenterFactory = couponPresenterFactory)

    init {
        gallery.apply {
            columnCount = 1
            // The adapter is attached once here; bind only swaps its items.
            adapter = this@BabyweltSwipeListCouponsViewHolder.adapter
        }
    }

    override fun bind(item: ListItem) {
        val listItem = item as BabyweltItemDisplayModel.BabyweltCouponsItemDisplayModel

        gallery.apply {
            // Reset on every bind because the gallery view is reused between items.
            setTitle(null)
            setUpIndicatorVisibility(false)
            val displayCoupons = listItem.coupons
            this@BabyweltSwipeListCouponsViewHolder.adapter.items = displayCoupons
            setHeightCalculation { width ->
                // Collapsed height is 75% of one item per coupon, so cards overlap. For example, 3
                // coupons with an item height of 200 px give 450 px. A single coupon keeps its
                // full height. The item height is the tallest coupon measured at the item width.
                val itemHeight = CouponsAdapter.measureCouponList(
                    displayCoupons, context, width, this@BabyweltSwipeListCouponsViewHolder.adapter
                )
                if (displayCoupons.size == 1) itemHeight
                else (displayCoupons.size * itemHeight * 0.75).toInt()
            }
        }
    }
}
