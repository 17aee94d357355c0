/*
 * Shows products as fixed-width cards in a horizontal slider, with an optional "more" tile that
 * posts ShowAllProductsEvent when tapped. getItemViewType passes each item's own viewType to
 * onCreateViewHolder, which picks the tile or a product card. Both holders read the shared items
 * and flagsAbsentVisibilities when they bind. toggleItemsByEan changes a copy, recomputes the
 * visibilities from it, swaps the copy in and lets DiffUtil notify only the changed rows.
 */
package de.ralmetra.app.android.ui.promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.databinding.PromotionListItemContentBinding
import de.ralmetra.app.android.databinding.PromotionListMoreItemBinding
import de.ralmetra.app.android.ui.shared.forView
import de.greenrobot.event.EventBus
import timber.log.Timber

class ProductSliderAdapter(
    context: Context,
    private val enabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Replaced as a whole, never edited in place, so the old list given to DiffUtil stays
     * unchanged while the new one is built.
     */
    private var items: MutableList<ProductListItem> = mutableListOf()
    /**
     * Null until the first toggle; after that it is folded over every item and passed to each
     * card's bind.
     */
    private var flagsAbsentVisibilities: ProductFlagsAbsentVisibilities? = null
    private val origin: PromotionV2.Origin? = null

    fun toggleItemsByEan(ean: String) {
        // Items are flipped on a copy; set() keeps the size, so replacing entries inside
        // forEachIndexed does not upset the iteration.
        val itemsCopy =  items.toMutableList()
        itemsCopy.forEachIndexed { index, productListItem ->
            try {
                // Every item with a matching ean is flipped, so a false isInShoppingList becomes
                // true and a true one becomes false.
                if (ean == productListItem.shoppingListPosition.ean) {
                    itemsCopy[index] = productListItem.withInShoppingList(productListItem.isInShoppingList.not())
                }
            } catch (e: UnsupportedOperationException) {
                Timber.w(e, "Item %s has no ean.", productListItem)
            }
        }

        // Computed from the new list before dispatch, so the rows rebound below see visibilities
        // that match the toggled items.
        flagsAbsentVisibilities =
            itemsCopy.fold(ProductFlagsAbsentVisibilities.initial(), ::accumulateVisibilities)

        val diffResult = DiffUtil.calculateDiff(
            ProductListItemDiffCallback(
                this.items,
                itemsCopy
            )
        )
        // The list is swapped before dispatchUpdatesTo because the notified rows rebind from items
        // and would otherwise show the old state.
        items = itemsCopy
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 42749 is the view type of the "more" tile
        return if (viewType == 42749) {
            MoreViewHolder(PromotionListMoreItemBinding.inflate(inflater, parent, false))
        } else {
            ViewHolder(
                PromotionListItemContentBinding.bind(
                    inflater.inflate(
                        R.layout.promotion_list_item_content,
                        parent,
                        false
                    )
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PromotionOverviewAdapter.ViewHolder).bind(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    inner class ViewHolder(binding: PromotionListItemContentBinding) :
        AbstractProductViewHolder(ProductListItemBindings.create(binding, binding.root)) {

        override val origin: PromotionV2.Origin
            get() = this@ProductSliderAdapter.origin
                ?: PromotionV2.Origin.PROMOTIONS

        override val isAdditionalInfoShown: Boolean
            get() = enabled

        override fun onBindExtras() {
            // Sets every card to the same width of 160 dp, converted to pixels for this view.
            val pixelConverter = itemView.forView()
            itemView.layoutParams.width =
                pixelConverter.dpToPx(160)
        }

        override fun bind(position: Int) {
            super.bind(items[position], flagsAbsentVisibilities)
        }
    }

    inner class MoreViewHolder(binding: PromotionListMoreItemBinding) :
        PromotionOverviewAdapter.ViewHolder(binding.root) {

        private val label: TextView = binding.label

        init {
            // The "more" tile asks for all products, as ProductSlider's label does.
            binding.root.setOnClickListener { EventBus.getDefault().post(ShowAllProductsEvent()) }
        }

        override fun bind(position: Int) {
            val pixelConverter = itemView.forView()
            itemView.layoutParams.width =
                pixelConverter.dpToPx(160)

            // The item at a "more" position must be a MoreProductsListItem, or this cast throws.
            val item = items[position] as MoreProductsListItem

            label.text =
                itemView.context.getString(R.string.promotion_detail_slider_label, item.index)
        }
    }
}
