/*
 * Shows evaluated cart items in a RecyclerView, one card per item, with a product layout from a
 * factory above a state area. Callers replace the whole list through setEvaluatedCartItems, which
 * may trigger a full data-set refresh. While the adapter is attached to a RecyclerView, its
 * quantity observer is registered with the host lifecycle, and each holder's quantity view is
 * handed to that observer while the holder is on screen. Quantity and removal taps are passed to
 * the CartListener, and the holder at once shows a loading or manual-evaluation view in its state
 * area, depending on the evaluation-strategy setting.
 */
package com.lorrilix.core.cart

import com.lorrilix.core.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.databinding.ScLayoutCartItemBinding
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.cart.evaluation.CartItemError
import com.lorrilix.core.cart.evaluation.CartItemEvaluated
import com.lorrilix.core.cart.evaluation.CartItemNeedsManualEvaluation
import com.lorrilix.core.cart.evaluation.EvaluatedCartItem
import com.lorrilix.core.cart.state.CartItemStateFactory
import com.lorrilix.core.networking.network.ConnectivityRepository
import com.lorrilix.core.product.ProductDetailsPresentationContext
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.views.list_items.AddToCartProductLayout
import com.lorrilix.core.views.list_items.AddToCartProductLayoutData
import com.lorrilix.core.views.quantity.CartQuantityLayout
import com.lorrilix.core.views.quantity.CartQuantityLayoutListener
import com.lorrilix.core.views.quantity.QuantityButton
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.LifecycleProvider
import com.lorrilix.util.util.generateViewIdIfNeeded
import timber.log.Timber

/**
 * isProductPriceBold is read only when a row is bound, so a change affects only rows bound after
 * it.
 */
open class CartAdapter(private val cartListener: CartListener,
                  var isProductPriceBold: Boolean = true)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val PRODUCT_ITEM_TYPE = 0
    }

    /**
     * Attach and detach each use whichever instance is current at that moment, so the same
     * instance must be in place for both calls to match up.
     */
    var quantityObserver = CartQuantityObserver()

    /**
     * Only setEvaluatedCartItems changes this list, and it always stores a copy.
     */
    var evaluatedCartItems: List<EvaluatedCartItem> = emptyList()
        private set

    init {
        // Stable ids let RecyclerView match rows across a full notifyDataSetChanged; they come
        // from getItemId.
        setHasStableIds(true)
    }

    /**
     * Open so subclasses can map positions differently; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    open fun getCartItem(position: Int) : EvaluatedCartItem {
        return evaluatedCartItems[position]
    }

    /**
     * Id for rows whose type is not the product type; all such rows would share id 0.
     */
    fun getErrorItemId(): Long {
        Timber.e("ERROR: UNKNOWN ITEM TYPE.")
        return 0
    }

    override fun getItemCount(): Int {
        return evaluatedCartItems.size
    }

    override fun getItemId(position: Int): Long {
        return if (getItemViewType(position) == PRODUCT_ITEM_TYPE) {
            // The productId string's hashCode, widened to Long, so two rows with the same
            // productId get the same id.
            getCartItem(position).item.productId.hashCode().toLong()
        } else {
            getErrorItemId()
        }
    }

    /**
     * Every row is a product row here, so getItemId and onBindViewHolder always take the product
     * branch.
     */
    override fun getItemViewType(position: Int): Int {
        return PRODUCT_ITEM_TYPE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val context = recyclerView.context

        // If no lifecycle can be found for the context, nothing is registered and quantity updates
        // are not observed.
        LifecycleProvider.lifecycleForContext(context)?.addObserver(this.quantityObserver)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder.itemViewType == PRODUCT_ITEM_TYPE) {
            val cartItem = getCartItem(position)
            (holder as CartHolder).bindTo(cartItem, cartListener, isProductPriceBold)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Asked once for each created holder; when it is false, the holder clears its root
        // foreground.
        val allowShowingProductDetails = IntentProvider.productIntentFactory
            .allowProductDetailsPresentation(ProductDetailsPresentationContext.CART)

        return CartHolder(
            ScLayoutCartItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            allowShowingProductDetails
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        val context = recyclerView.context

        // Removes the observer from the same lifecycle it was added to on attach.
        LifecycleProvider.lifecycleForContext(context)?.removeObserver(this.quantityObserver)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        (holder as? CartHolder)?.quantityLayout
            ?.let { quantityView: CartQuantityLayout -> this.quantityObserver.observeQuantity(holder.productId, quantityView) }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        (holder as? CartHolder)?.quantityLayout
            ?.let { quantityView: CartQuantityLayout -> this.quantityObserver.stopObservingQuantity(quantityView) }
    }

    /**
     * Notifies only when asked to or when the size changes; for example, replacing 3 items with 3
     * others while shouldUpdate is false stores the new list, but rows keep the old data until the
     * next notification.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setEvaluatedCartItems(evaluatedCartItems: List<EvaluatedCartItem>, shouldUpdate: Boolean) {
        var shouldUpdate = shouldUpdate
        if (this.evaluatedCartItems.size != evaluatedCartItems.size) {
            shouldUpdate = true
        }

        // toList makes a new list, so later changes to the caller's list do not reach the adapter.
        this.evaluatedCartItems = evaluatedCartItems.toList()
        if (shouldUpdate) {
            this.notifyDataSetChanged()
        }
    }

    /**
     * Each holder builds its own product layout once and reuses it across binds; only the state
     * area is rebuilt on every bind.
     */
    class CartHolder(private val itemBinding: ScLayoutCartItemBinding,
                     allowShowingProductDetails: Boolean)
        : RecyclerView.ViewHolder(itemBinding.rootLayout) {
        private var addToCartLayout: AddToCartProductLayout

        var productId: String = ""
        /**
         * Local count, changed at once by taps so that repeated taps before the next bind see the
         * updated value.
         */
        internal var quantity: Int = 1

        init {
            addToCartLayout = CartItemLayoutFactoryProvider.factory.createCartItemLayout(itemView.context)

            // ConstraintSet connects views by id, so the added layout needs one before it is
            // constrained.
            addToCartLayout.view.generateViewIdIfNeeded()

            if (!allowShowingProductDetails) {
                itemBinding.rootLayout.foreground = null
            }

            itemBinding.contentLayout.run {
                // A width of 0 means match constraints, so the layout spans from the start to the
                // end of the parent once it is connected below.
                addView(addToCartLayout.view, ConstraintLayout.LayoutParams(0, WRAP_CONTENT))

                // Clones the current constraints, pins the product layout to the parent's top,
                // start and end, places the separator under it, then writes the result back.
                ConstraintSet().also {
                    it.clone(this)
                    it.connect(addToCartLayout.view.id, TOP, PARENT_ID, TOP)
                    it.connect(addToCartLayout.view.id, START, PARENT_ID, START)
                    it.connect(addToCartLayout.view.id, END, PARENT_ID, END)

                    it.connect(itemBinding.separatorView.id, TOP, addToCartLayout.view.id, BOTTOM)
                    it.applyTo(this)
                }
            }
        }

        private val cartEvaluationStrategy: CartRepository.CartEvaluationStrategy
            get() {
                // Read on every access, so a settings change takes effect on the next tap without
                // rebinding.
                return LorrilixSettings.from(ContextProvider.context).cartEvaluationStrategy
            }

        private fun showLoading() {
            itemBinding.contentFrame.removeAllViews()
            itemBinding.contentFrame.addView(CartItemStateFactory.getLoadingView(itemView.context))
        }

        private fun showManualEvaluationState() {
            itemBinding.contentFrame.removeAllViews()
            itemBinding.contentFrame.addView(CartItemStateFactory.getManualEvaluationView(itemView.context))
        }

        /**
         * Every bind replaces the quantity listener, so callbacks always refer to the item bound
         * last.
         */
        fun bindTo(item: EvaluatedCartItem, cartListener: CartListener, priceBold: Boolean) {

            this.productId = item.item.productId
            this.quantity = item.item.quantityInCart

            addToCartLayout.bindProduct(
                AddToCartProductLayoutData(
                    uiProductWithQuantity = item,
                    emphasizeSingleItemPrice = priceBold,
                    quantityMode = QuantityButton.RemoveLastPieceMode.REMOVE,
                )
            )

            addToCartLayout.setCartQuantityListener(object : CartQuantityLayoutListener {
                override fun onDecreaseClick(productImageView: ImageView) {
                    // At quantity 1 neither the count nor the state area changes, but
                    // onDecreaseQuantity is still called below.
                    if (quantity > 1) {
                        quantity--
                        if (cartEvaluationStrategy == CartRepository.CartEvaluationStrategy.AUTOMATIC) {
                            // When offline in automatic mode, no loading view is shown and the
                            // previous state stays visible.
                            if (ConnectivityRepository.instance.isConnected) showLoading()
                        } else {
                            showManualEvaluationState()
                            // In manual mode, any evaluation in progress is cancelled and the
                            // state area prompts for a manual evaluation.
                            CartRepositoryProvider.repository.cancelEvaluationIfInManualEvaluationMode()
                        }
                    }
                    cartListener.onDecreaseQuantity(item)
                }

                override fun onIncreaseClick(
                    productImageView: ImageView,
                    ageVerificationBadgeView: View?,
                    quantityView: View?
                ) {
                    // No upper limit is enforced here; any cap is left to the listener.
                    quantity++
                    if (cartEvaluationStrategy == CartRepository.CartEvaluationStrategy.AUTOMATIC) {
                        if (ConnectivityRepository.instance.isConnected) showLoading()
                    } else {
                        showManualEvaluationState()
                        CartRepositoryProvider.repository.cancelEvaluationIfInManualEvaluationMode()
                    }
                    cartListener.onIncreaseQuantity(item)
                }

                override fun onRemove() {
                    cartListener.onRemoveCartItem(item)
                }
            })

            (item.evaluationState as? CartItemEvaluated)?.let {
                // Prices are updated only for evaluated items; items in other states keep the
                // price set by bindProduct.
                addToCartLayout.updatePrice(
                    it.evaluation.discountedPrice,
                    it.evaluation.basePrice,
                    item.item.priceDescription,
                    item.item.pricePerUnit,
                    priceBold
                )
            }

            // The background is reset on every bind so a recycled row does not keep a previous
            // item's error colour.
            if (item.evaluationState is CartItemError) {
                itemBinding.rootLayout.setBackgroundResource(R.color.sc_light_error_container)
            } else {
                itemBinding.rootLayout.setBackgroundResource(R.drawable.sc_border_shape)
            }

            // Rebuilding the state area here replaces any loading or manual view left by an
            // earlier tap.
            itemBinding.contentFrame.removeAllViews()
            itemBinding.contentFrame.addView(
                CartItemStateFactory.getCartItemStateView(
                    itemView.context,
                    item,
                    cartListener,
                )
            )

            itemBinding.rootLayout.setOnClickListener { cartListener.onItemClick(item) }
            // A tap on the state area triggers the evaluation when it has to be started manually
            itemBinding.contentFrame.setOnClickListener {
                // Outside the manual-evaluation state, a tap here acts like a tap on the row.
                if (item.evaluationState == CartItemNeedsManualEvaluation) {
                    CartRepositoryProvider.repository.evaluateCart()
                } else {
                    cartListener.onItemClick(item)
                }
            }
        }

        /**
         * May be null, in which case the adapter skips quantity observation for this holder.
         */
        val quantityLayout: CartQuantityLayout?
            get() = addToCartLayout.quantityLayout

    }

}
