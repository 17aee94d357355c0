package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList

import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler

import timber.log.Timber

/**
 * The cart list adapter. Stores the cart items and stores the information to sort and compare them.
 *
 * @param view the view of the implemented interface
 */
class CartListAdapter(var view: CartListUi, var cartHandler: CartHandler) :
    RecyclerView.Adapter<CartListViewHolder>() {

    /**
     * The callback gets this adapter so the sorted list notifies it directly.
     */
    private val callback: CartItemListCallback = CartItemListCallback(this)

    // sorted/unique storage for cart items
    private val itemList = SortedList(CartItem::class.java, SortedList.BatchedCallback(callback))

    /**
     * Returns the item from the internal SortList with the given position
     *
     * @param position the index of the item to return
     * @return the item at the given position
     */
    private fun getItem(position: Int): CartItem {
        return itemList[position]
    }

    /**
     * Set the current edited amount in the cartHandler and recalculates the total amount
     *
     * @param amount        the amount
     * @param articleNumber the articleNumber of the changed item
     */
    fun editAmount(amount: Int, articleNumber: String) {
        // The handler is updated first so the total is computed from the new amount.
        cartHandler.editAmount(amount, articleNumber)
        view.calculateNewTotal()
    }

    override fun getItemCount(): Int {
        return itemList.size()
    }

    override fun getItemViewType(position: Int): Int {
        // the price is read, but the layout without price is always used
        itemList[position].price
        return VIEW_TYPE_WITHOUT_PRICE
    }

    /**
     * Removes the item with the given article number from cart
     *
     * @param artNr the articleNumber of the item to remove
     */
    fun remove(artNr: String) {
        // The item is read before the handler removes it, then removed from the sorted list, which
        // finds it through compare and equality.
        val cartItem = cartHandler.getCartItem(artNr)
        cartHandler.removeItemFromCart(artNr)
        if (cartItem != null) {
            itemList.beginBatchedUpdates()
            itemList.remove(cartItem)
            itemList.endBatchedUpdates()
            view.calculateNewTotal()
            // The empty view is shown only when the last item is removed.
            if (itemList.size() == 0) {
                view.showEmptyView()
            }
        } else {
            // With no matching item the sorted list stays unchanged and only a log line is
            // written.
            Timber.w("can´t remove cart item with article number %s", artNr)
        }
    }

    /**
     * Removes all set items from cart and clears the SortList
     */
    fun removeAll() {
        cartHandler.clearCartItems()
        // clear the internal SortList
        itemList.beginBatchedUpdates()
        itemList.clear()
        itemList.endBatchedUpdates()
        // Clearing everything shows the initial view, not the empty view.
        view.showInitialView()
    }

    /**
     * Sets the visibility of the bin in the item views
     *
     * @param visible true, if the bin should be visible
     */
    fun setBinVisibility(visible: Boolean) {
        // the values in the SortList are not changed directly,
        // updated copies are applied in one batched update
        itemList.beginBatchedUpdates()
        for (i in 0 until itemList.size()) {
            val cartItem = CartItem.fromExisting(itemList[i])
            cartItem.binEnabled = visible
            // The copy's position is found with indexOf, which relies on compare and equality
            // matching the stored item. The binEnabled change then reaches getChangePayload and
            // sets the animate flag.
            itemList.updateItemAt(itemList.indexOf(cartItem), cartItem)
        }
        itemList.endBatchedUpdates()
    }

    /**
     * Replaces the item list in the SortList with the given list
     *
     * @param itemList the items to replace the current
     */
    fun setItemList(itemList: ArrayList<CartItem>) {
        // Clear and addAll run in one batch so the adapter gets merged notifications instead of
        // one per item.
        this.itemList.beginBatchedUpdates()
        this.itemList.clear()

        this.itemList.addAll(itemList)
        this.itemList.endBatchedUpdates()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartListViewHolder {
        return if (viewType == VIEW_TYPE_PRICE) {
            val ui = CartListItemPriceUi()
            val inflater = LayoutInflater.from(parent.context)
            val itemView = ui.createView(inflater, parent)
            CartListViewHolderPrice(itemView, this)
        } else {
            val ui = CartListItemUi()
            val inflater = LayoutInflater.from(parent.context)
            val itemView = ui.createView(inflater, parent)
            CartListViewHolder(itemView, this)
        }
    }

    override fun onViewRecycled(holder: CartListViewHolder) {
        super.onViewRecycled(holder)
        // Unbinding releases the holder's state before it is reused for another position.
        holder.unbind()
    }

    override fun onBindViewHolder(holder: CartListViewHolder, position: Int) {
        holder.bind(getItem(position), getItem(position).binEnabled, false)
    }

    override fun onBindViewHolder(
        holder: CartListViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        // Payloads are ignored; the shared animate flag alone decides whether the bind animates.
        if (CartItemListCallback.animate) {
            holder.bind(getItem(position), getItem(position).binEnabled, true)
        } else {
            holder.bind(getItem(position), getItem(position).binEnabled, false)
        }
    }

    companion object {
        private const val VIEW_TYPE_WITHOUT_PRICE = 0
        private const val VIEW_TYPE_PRICE = 1
    }
}
