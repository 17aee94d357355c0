/*
 * Shows product tiles from categoryItems and can add one trailing tile that opens the whole
 * category, sending their clicks to a CategoryItemListener. When the adapter is attached to a
 * RecyclerView, it registers the shared CartQuantityObserver with the context's lifecycle and
 * measures a title height. Holders created afterwards use that height and itemWidth. Each product
 * holder's quantity control is subscribed to the observer while its view is attached to the window
 * and unsubscribed when detached, so only attached tiles follow cart quantities. Replacing
 * categoryItems or allowAddingToCart redraws the whole list.
 */
package com.lorrilix.core.search.category

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCategoryItemBinding
import at.quaratro.common.databinding.ScLayoutCategoryShowAllItemsBinding
import com.lorrilix.core.cart.CartQuantityObserver
import com.lorrilix.core.support.extensions.loadProductImage
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.core.views.quantity.CartQuantityLayout
import com.lorrilix.core.views.quantity.QuantityButton
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.image.setLorrilixImages
import com.lorrilix.util.util.LifecycleProvider

class CategoryItemAdapter(private val categoryItemListener: CategoryItemListener) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * One observer is shared by all product holders. It is added to the lifecycle on attach and
     * removed on detach, and holders register their quantity controls with it keyed by product id.
     */
    var quantityObserver = CartQuantityObserver()

    /**
     * Adds one position after the products for the show-all tile. Changing it does not notify the
     * RecyclerView, so the change only appears on the next refresh, such as assigning
     * categoryItems.
     */
    var hasShowAll: Boolean = true

    /**
     * Passed to a holder when it is created and applied again on each bind to set the cart
     * button's visibility.
     */
    var allowAddingToCart: Boolean = true
        set(value) {
            field = value
            // Every holder is rebound, which lets onBindViewHolder re-apply cart visibility to
            // holders that already exist.
            notifyDataSetChanged()
        }

    var categoryItems: List<UIProductWithQuantity> = emptyList()
        set(value) {
            field = value
            // Full refresh with no diffing, so every visible tile is rebound.
            notifyDataSetChanged()
        }

    /**
     * Fixed pixel width for each new holder's root view; null keeps the layout's own width. It is
     * only read in onCreateViewHolder, so a change affects newly created holders only.
     */
    var itemWidth: Int? = null

    /**
     * Stays null until the adapter is attached; holders created while it is null keep the title's
     * layout height.
     */
    private var titleTextViewHeight: Int? = null

    // Measures the height of a two-line title so every item reserves the same title space
    private fun calculateTitleTextViewHeight(context: Context) {
        // Two lines of text with the same appearance and 4sp extra line spacing as the title, so
        // the measured result matches a two-line title.
        val dummyTextView = TextView(context).apply {
            text = "a\na"
            setTextAppearance(R.style.ScTextAppearance_Bold)
            setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4f, context.resources.displayMetrics), 1f)
        }

        // UNSPECIFIED in both directions lets the view take its natural size without wrapping, so
        // the height is exactly two lines.
        dummyTextView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        titleTextViewHeight = dummyTextView.measuredHeight
    }

    private fun getItem(position: Int): UIProductWithQuantity {
        return categoryItems[position]
    }

    override fun getItemCount(): Int {
        // For example, 5 products with hasShowAll gives 6 positions, and position 5 is the
        // show-all tile.
        return categoryItems.size + if (hasShowAll) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Any position past the products is the show-all tile, so getItem is only called for
        // REGULAR_ITEM positions.
        return if (position < categoryItems.size) REGULAR_ITEM else SHOW_ALL_ITEM
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val context = recyclerView.context

        // If no lifecycle is found for the context, the observer is not registered.
        LifecycleProvider.lifecycleForContext(context)?.addObserver(quantityObserver)

        // Measured here because it needs a Context, so the value is ready for holders created
        // afterwards.
        calculateTitleTextViewHeight(recyclerView.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemType = getItemViewType(position)

        if (itemType == REGULAR_ITEM) {
            // The cast holds because onCreateViewHolder builds a CategoryItemHolder for
            // REGULAR_ITEM.
            val categoryItemHolder = holder as CategoryItemHolder
            categoryItemHolder.bindTo(getItem(position), categoryItemListener)
            // Re-applied on bind because an existing holder keeps the visibility from the
            // allowAddingToCart value it was created with.
            categoryItemHolder.binding.lciCartQuantityLyt.visibility = if (allowAddingToCart) View.VISIBLE else View.GONE
        } else {
            val showAllItemsHolder = holder as ShowAllItemsHolder
            showAllItemsHolder.bind(categoryItemListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == REGULAR_ITEM) {
            // Width and title height are captured when the holder is created.
            return CategoryItemHolder(
                ScLayoutCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                allowAddingToCart, itemWidth, titleTextViewHeight
            )
        }

        return ShowAllItemsHolder(
            ScLayoutCategoryShowAllItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemWidth
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // Mirrors the registration in onAttachedToRecyclerView.
        LifecycleProvider.lifecycleForContext(recyclerView.context)
            ?.removeObserver(quantityObserver)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        (holder as? CategoryItemHolder)?.let {
            // productId was set by bindTo, which RecyclerView runs before the view is attached to
            // the window.
            quantityObserver.observeQuantity(it.productId, it.quantityButton)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        (holder as? CategoryItemHolder)?.quantityButton?.let { quantityButton ->
            quantityObserver.stopObservingQuantity(quantityButton)
        }
    }

    /**
     * Sizing and the age badge image are set once in init, while content and click handlers are
     * replaced on every bindTo.
     */
    class CategoryItemHolder(val binding: ScLayoutCategoryItemBinding, allowAddingToCart: Boolean, itemWidth: Int?, titleTextViewHeight: Int?) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Empty until the first bindTo; used as the observer key when the view attaches.
         */
        var productId: String = ""

        val quantityButton: CartQuantityLayout
            get() = binding.lciCartQuantityLyt

        init {
            binding.lciAgeRestrictionImg.setLorrilixImage(LorrilixImage.AGE_RESTRICTION_BADGE)

            itemWidth?.let {
                // Reassigning layoutParams makes the view pick up the new width. This relies on
                // the root having params, which inflating against the parent supplies.
                itemView.layoutParams = itemView.layoutParams.apply {
                    width = it
                }
            }

            titleTextViewHeight?.let {
                // Fixes the title to the measured two-line height so tiles with one-line and
                // two-line names line up.
                binding.titleTextView.layoutParams = binding.titleTextView.layoutParams.apply {
                    height = it
                }
            }

            binding.lciCartQuantityLyt.visibility = if (allowAddingToCart) View.VISIBLE else View.GONE
        }

        fun bindTo(item: UIProductWithQuantity, categoryItemListener: CategoryItemListener) {
            productId = item.productId

            binding.apply {
                lciAgeRestrictionImg.isVisible = item.ageRestricted

                lciProductImg.loadProductImage(item.mainImage?.thumbnail)
                titleTextView.text = item.productName

                // A missing price or base price is formatted as 0.0.
                priceTextView.text = PriceFormatter.formatPrices(
                    item.price?.toDouble() ?: 0.0,
                    item.basePrice?.toDouble() ?: 0.0,
                )

                lciCartQuantityLyt.setup(item, false, null)
                lciCartQuantityLyt.alwaysUseExpandedWidth = true
                // A new listener is made on each bind and captures the current item, so a recycled
                // tile never acts on its previous product.
                lciCartQuantityLyt.quantityButtonListener = (object : QuantityButton.QuantityButtonListener {
                    override fun onDecreaseClick() {
                        categoryItemListener.onRemoveItemFromCart(item, lciProductImg)
                    }

                    override fun onIncreaseClick() {
                        // Products with an add-to-cart action go through a separate listener call
                        // instead of the direct add.
                        val addToCartAction = item.addToCartAction
                        if (addToCartAction != null) {
                            categoryItemListener.onAddActionInputProductToCart(item)
                        } else {
                            categoryItemListener.onAddItemToCart(
                                item,
                                lciProductImg,
                                null,
                                lciCartQuantityLyt
                            )
                        }
                    }
                })

                root.setOnClickListener {
                    categoryItemListener.onShowItemDetails(item)
                }
            }
        }
    }

    /**
     * Only the width is set at creation; the icon and click handler are set in bind.
     */
    class ShowAllItemsHolder(private val binding: ScLayoutCategoryShowAllItemsBinding, itemWidth: Int?) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemWidth?.let {
                itemView.layoutParams = itemView.layoutParams.apply {
                    width = it
                }
            }
        }

        fun bind(categoryItemListener: CategoryItemListener) {
            binding.seeAllTxt.setLorrilixImages(end = LorrilixImage.CHEVRON_COLORED)
            binding.root.setOnClickListener {
                categoryItemListener.onShowCategory()
            }
        }
    }

    /**
     * Adds the show-all click to the cart callbacks.
     */
    interface CategoryItemListener : CartItemListener {
        fun onShowCategory()
    }

    companion object {
        private const val REGULAR_ITEM = 1
        private const val SHOW_ALL_ITEM = 2
    }
}
