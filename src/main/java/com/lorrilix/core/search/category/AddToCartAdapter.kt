/*
 * Shows products with their cart quantities in a RecyclerView and passes taps on each row's
 * quantity controls and on the row itself to a CartItemListener. One CartQuantityObserver serves
 * the whole adapter. It is added to the lifecycle of the RecyclerView's context while the adapter
 * is attached. Each row's quantity layout is linked to it only while that row's view is in the
 * window. The link uses the productId stored by bindTo, which RecyclerView runs before it attaches
 * the holder's view.
 */
package com.lorrilix.core.search.category

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorrilix.core.cart.CartItemLayoutFactoryProvider
import com.lorrilix.core.cart.CartQuantityObserver
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.core.views.list_items.AddToCartProductLayout
import com.lorrilix.core.views.list_items.AddToCartProductLayoutData
import com.lorrilix.core.views.quantity.CartQuantityLayout
import com.lorrilix.core.views.quantity.CartQuantityLayoutListener
import com.lorrilix.core.views.quantity.QuantityButton
import com.lorrilix.util.util.LifecycleProvider

class AddToCartAdapter(private val cartItemListener: CartItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every row; it is registered with a lifecycle only between onAttachedToRecyclerView
     * and onDetachedFromRecyclerView.
     */
    var quantityObserver = CartQuantityObserver()
    /**
     * Assigning a new list refreshes every row through notifyDataSetChanged, with no per-item
     * diffing.
     */
    var products: List<UIProductWithQuantity> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = products.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // If no lifecycle is found for the context, the observer is simply not registered.
        LifecycleProvider.lifecycleForContext(recyclerView.context)?.addObserver(quantityObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        LifecycleProvider.lifecycleForContext(recyclerView.context)?.removeObserver(quantityObserver)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val productHolder = holder as? ProductHolder

        // Rows whose layout has no quantity layout are never observed.
        productHolder?.quantityLayout?.let {
            // The quantity is tracked by the productId set in the latest bindTo, so rebinding a
            // holder to another product switches what it follows on the next attach.
            quantityObserver.observeQuantity(productHolder.productId, it)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val productHolder = holder as? ProductHolder

        productHolder?.quantityLayout?.let {
            // Stops tracking when the view leaves the window, so a recycled layout no longer
            // follows the product it showed before.
            quantityObserver.stopObservingQuantity(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, and every row gets the same factory-built layout.
        val layout = CartItemLayoutFactoryProvider.factory.createCartItemLayout(parent.context)
        return ProductHolder(layout)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ProductHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductHolder).bindTo(getItem(position), cartItemListener)
    }

    private fun getItem(position: Int): UIProductWithQuantity {
        return products[position]
    }

    class ProductHolder(private val addToCartLayout: AddToCartProductLayout) : RecyclerView.ViewHolder(addToCartLayout.view) {
        init {
            // Rows span the parent's width and wrap their content's height.
            addToCartLayout.view.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Stays empty until bindTo runs.
         */
        var productId: String = ""

        fun bindTo(item: UIProductWithQuantity, cartItemListener: CartItemListener) {
            productId = item.productId

            addToCartLayout.bindProduct(AddToCartProductLayoutData(item, true, QuantityButton.RemoveLastPieceMode.DECREASE))
            addToCartLayout.setCartQuantityListener(object : CartQuantityLayoutListener {

                override fun onDecreaseClick(productImageView: ImageView) {
                    cartItemListener.onRemoveItemFromCart(item, productImageView)
                }

                override fun onIncreaseClick(productImageView: ImageView, ageVerificationBadgeView: View?, quantityView: View?) {
                    // If the item carries an addToCartAction, the increase goes to
                    // onAddActionInputProductToCart without any views; otherwise the normal add
                    // receives the image, badge and quantity views.
                    if (item.addToCartAction != null) {
                        cartItemListener.onAddActionInputProductToCart(item)
                    } else {
                        cartItemListener.onAddItemToCart(item, productImageView, ageVerificationBadgeView, quantityView)
                    }
                }

                // Removal needs no handling in this list.
                override fun onRemove() {
                }

            }
            )

            // Tapping anywhere on the row asks the listener to show details; the clicked view is
            // not used.
            addToCartLayout.view.setOnClickListener { showItemDetails(cartItemListener, item, it) }

        }

        val quantityLayout: CartQuantityLayout?
            get() = addToCartLayout.quantityLayout

        companion object {
            private fun showItemDetails(listener: CartItemListener, quantity: UIProductWithQuantity, view: View) {
                listener.onShowItemDetails(quantity)
            }
        }

    }

}
