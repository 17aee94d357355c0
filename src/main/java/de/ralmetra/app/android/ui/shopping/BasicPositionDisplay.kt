package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.shared.view.ListItem

/**
 * An item shown in a shopping list with an id, a title, a quantity and optional
 * product and coupon disruptor information
 */
interface BasicPositionDisplay : ListItem {
    val id: Long
    val title: String
    val quantity: Int
    /**
     * Null when the position has no product; the view holder then hides the brand and, with images
     * enabled, the image.
     */
    val productPositionInfo: ShoppingList.ProductPositionInfo?
    val couponDisruptorState: CouponDisruptorState?
}
