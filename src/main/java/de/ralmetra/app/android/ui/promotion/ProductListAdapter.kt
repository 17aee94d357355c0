/*
 * Shows ProductListItems in a RecyclerView grid with an optional loading row at the end.
 * submitContainer replaces the list and precomputes, for each row of columns items, which labels
 * and flags are visible. Each PromotionViewHolder then binds its item together with the
 * visibilities for its position. toggleFavorite flips shopping-list state by EAN and animates the
 * change through DiffUtil, and setLoadingItem adds or removes the extra row. submitContainer must
 * run before any item is bound, since visibilityGrid is lateinit.
 */
package de.ralmetra.app.android.ui.promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.databinding.PromotionListItemCategoryBinding

internal class ProductListAdapter(
    context: Context,
    private val origin: PromotionV2.Origin?,
    private val showAdditionalInfo: Boolean,
    private val columns: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private lateinit var visibilityGrid: ProductFlagsAbsentVisibilities.Grid
    private var items = emptyList<ProductListItem>()
    private var showLoadingItem = false

    /**
     * The loading row sits at index items.size, one past the last item, and exists only while
     * showLoadingItem is true.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showLoadingItem && position >= items.size) {
            VIEW_LOADING
        } else {
            VIEW_ITEM
        }
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = rawHolder as PromotionOverviewAdapter.ViewHolder
        if (!(showLoadingItem && position >= items.size)) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_ITEM -> {
                PromotionViewHolder(PromotionListItemCategoryBinding.inflate(inflater, parent, false))
            }
            VIEW_LOADING -> {
                LoadingItemViewHolder(inflater.inflate(R.layout.item_load_more_articles, parent, false))
            }
            else -> throw IllegalArgumentException("viewType unknown")
        }
    }

    /**
     * Every item with the matching EAN is flipped. The diff is computed against the old list
     * before items is replaced, and items must hold the new list before dispatch so rebound
     * holders read the new state.
     */
    internal fun toggleFavorite(ean: String) {
        val newItems = items.map {
            if (ean == it.shoppingListPosition.ean) it.withInShoppingList(!it.isInShoppingList) else it
        }
        val result = DiffUtil.calculateDiff(ProductListItemDiffCallback(items, newItems))
        items = newItems
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size + if (showLoadingItem) 1 else 0

    fun submitContainer(container: ProductListContainer) {
        items = container.items
        showLoadingItem = false

        // Analyze layout situation of all item views to decide which special flags become visible on each view
        var row = 0
        var rowContainer = ProductFlagsAbsentVisibilities.empty()
        val containers = mutableMapOf<Int, ProductFlagsAbsentVisibilities>()

        // Example with columns 2 and five items: indexes 0 and 1 form row 0, 2 and 3 row 1, and 4
        // row 2, which is stored after the loop. An empty list still stores one empty row 0;
        // columns must be positive, or the modulo throws ArithmeticException.
        container.items.forEachIndexed { index, item ->
            if (index >= columns && index % columns == 0) {
                containers[row] = rowContainer
                rowContainer = ProductFlagsAbsentVisibilities.empty()
                row++
            }
            rowContainer = rowContainer.addItem(item)
        }
        containers[row] = rowContainer
        visibilityGrid = ProductFlagsAbsentVisibilities.Grid(containers, columns)

        notifyDataSetChanged()
    }

    internal fun appendItems(newItems: List<ProductListItem>) {
        (items as MutableList<ProductListItem>).addAll(newItems)
        notifyDataSetChanged()
    }

    internal fun hasItems(): Boolean = items.isNotEmpty()

    /**
     * Changing the flag changes getItemCount by one, so the whole list is refreshed.
     */
    internal fun setLoadingItem(shouldAddLoadingItem: Boolean) {
        showLoadingItem = shouldAddLoadingItem
        notifyDataSetChanged()
    }

    /**
     * Inner so it can read the adapter's items, grid and settings when bound.
     */
    inner class PromotionViewHolder(binding: PromotionListItemCategoryBinding) : AbstractProductViewHolder(
        ProductListItemBindings.create(
            binding = binding.content,
            rootLayout = binding.root
        )
    ) {

        override fun bind(position: Int) {
            super.bind(items[position], visibilityGrid.get(position))
        }

        override val isAdditionalInfoShown: Boolean
            get() = showAdditionalInfo

        /**
         * Uses the adapter's origin unless it is null or UNKNOWN, and otherwise falls back to
         * PROMOTIONS from the base class.
         */
        override val origin: PromotionV2.Origin
            get() = this@ProductListAdapter.origin.takeIf { it != null && it != PromotionV2.Origin.UNKNOWN }
                ?: super.origin
    }

    private class LoadingItemViewHolder(itemView: View) : PromotionOverviewAdapter.ViewHolder(itemView) {
        override fun bind(position: Int) {
            // do nothing
        }
    }

    companion object {
        private const val VIEW_ITEM = 1
        const val VIEW_LOADING = 3
    }
}
