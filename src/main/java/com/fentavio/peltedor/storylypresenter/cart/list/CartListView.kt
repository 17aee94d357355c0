/*
 * Lists the cart items and turns taps on a row's minus and plus into quantity requests for the
 * host. setup fills the items list that the adapter reads for its count and rows. Each bound row's
 * buttons call updateQuantity, which sets state to Loading until the host runs the completion it
 * was handed. While Loading, further taps are dropped, and setup also puts state back to Default.
 */
package com.fentavio.peltedor.storylypresenter.cart.list

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.util.ScreenUtils

/**
 * The items of the cart sheet: one row per cart item with its image, title, price and quantity,
 * and buttons that ask [onUpdateCartItem] for one less or one more. While an update runs
 * ([CartListState.Loading]) the buttons do nothing.
 */
@SuppressLint("ViewConstructor")
internal class CartListView(context: Context) : RecyclerView(context) {

    /** Asked to set an item's quantity; the third argument is called when the host answered. */
    internal var onUpdateCartItem: ((STRCartItem, Int, () -> Unit) -> Unit)? = null

    /**
     * Set to Loading when a request goes out, and back to Default by that request's completion or
     * by setup; only this class writes it.
     */
    internal var state: CartListState = CartListState.Default
        private set

    private val items = ArrayList<STRCartItem>()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = CartAdapter()
    }

    /** Shows [items] in place of the items shown so far. */
    @SuppressLint("NotifyDataSetChanged")
    internal fun setup(items: List<STRCartItem>) {
        this.items.clear()
        this.items.addAll(items)
        // New items end any pending update for this view, so the buttons work again even if the
        // earlier completion never runs.
        state = CartListState.Default
        adapter?.notifyDataSetChanged()
    }

    private fun updateQuantity(item: STRCartItem, quantity: Int) {
        // Taps while Loading are dropped; with no callback set, nothing is sent and state stays
        // Default.
        if (state == CartListState.Loading) return
        val callback = onUpdateCartItem ?: return
        state = CartListState.Loading
        // Quantities below 0 become 0, so minus on an item at 0 asks for 0 again. The completion
        // only resets state; the quantities shown change only when setup is called with new items.
        callback(item, quantity.coerceAtLeast(0)) { state = CartListState.Default }
    }

    internal inner class CartItemHolder(val row: LinearLayout) : ViewHolder(row) {
        val image: ImageView = AppCompatImageView(row.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val title: TextView = AppCompatTextView(row.context).apply { setTextColor(Color.BLACK) }
        val price: TextView = AppCompatTextView(row.context).apply { setTextColor(Color.BLACK) }
        val quantity: TextView = AppCompatTextView(row.context).apply { setTextColor(Color.BLACK); gravity = Gravity.CENTER }
        val minus: TextView = AppCompatTextView(row.context).apply { text = "-"; gravity = Gravity.CENTER; setTextColor(Color.BLACK) }
        val plus: TextView = AppCompatTextView(row.context).apply { text = "+"; gravity = Gravity.CENTER; setTextColor(Color.BLACK) }

        init {
            // The image is 56dp square and each button and the quantity 32dp square; the title
            // column has width 0 and weight 1, so it takes whatever width the fixed views leave.
            val size = ScreenUtils.dpToPxRounded(56)
            val button = ScreenUtils.dpToPxRounded(32)
            row.addView(image, LinearLayout.LayoutParams(size, size))
            row.addView(LinearLayout(row.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(title)
                addView(price)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(minus, LinearLayout.LayoutParams(button, button))
            row.addView(quantity, LinearLayout.LayoutParams(button, button))
            row.addView(plus, LinearLayout.LayoutParams(button, button))
        }
    }

    private inner class CartAdapter : Adapter<CartItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemHolder {
            val padding = ScreenUtils.dpToPxRounded(8)
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return CartItemHolder(row)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: CartItemHolder, position: Int) {
            val cartItem = items[position]
            val product = cartItem.item
            holder.title.text = product.title
            // The item's total price wins. Without one, the sale price, or else the list price, is
            // multiplied by the quantity: a price of 10, no sale price and quantity 3 show 30
            // followed by the currency.
            holder.price.text = "${cartItem.totalPrice ?: (product.salesPrice ?: product.price) * cartItem.quantity} ${product.currency}"
            holder.quantity.text = cartItem.quantity.toString()
            // The listeners capture this binding's item, so a tap sends the quantity it had when
            // the row was bound, plus or minus one.
            holder.minus.setOnClickListener { updateQuantity(cartItem, cartItem.quantity - 1) }
            holder.plus.setOnClickListener { updateQuantity(cartItem, cartItem.quantity + 1) }
            val imageUrl = product.imageUrls?.firstOrNull()
            if (imageUrl != null) {
                Glide.with(holder.image.context.applicationContext).load(imageUrl)
                    .listener(DrawableLoadListener { drawable -> holder.image.visibility = if (drawable == null) INVISIBLE else VISIBLE })
                    .into(holder.image)
            } else {
                // A recycled holder may still have a load pending or an earlier item's image;
                // clearing cancels that, and the null drawable blanks the view.
                Glide.with(holder.image.context.applicationContext).clear(holder.image)
                holder.image.setImageDrawable(null)
            }
        }
    }
}
