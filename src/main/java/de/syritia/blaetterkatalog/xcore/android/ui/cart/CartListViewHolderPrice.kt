/*
 * Extends the cart row so that, after the base binding sets title, description, amount and bin, it
 * also fills the price field with the item's price string.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.view.View
import android.widget.EditText
import de.syritia.blaetterkatalog.xcore.android.R

class CartListViewHolderPrice(itemView: View, adapter: CartListAdapter) : CartListViewHolder(itemView, adapter) {

    private val price: EditText = itemView.findViewById<EditText>(R.id.cart_item_price)!!

    override fun bind(cartItem: CartItem, isShowBin: Boolean, isAnimateBin: Boolean) {
        super.bind(cartItem, isShowBin, isAnimateBin)

        price.setText(cartItem.price)
    }
}
