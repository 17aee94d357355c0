/*
 * Lists product search results in a RecyclerView and picks one of two row layouts from each
 * result's SearchType: PRODUCT results use the shopping-list product item, and every other type
 * uses the base search item. Both row kinds let the user toggle a result on the shopping list. At
 * click time they ask ShoppingListRepositoryProvider.repository whether the item is already
 * listed. They then set the button to the new state at once and report the add or remove to the
 * ShoppingListListener. Tapping the row body reports onShowItemDetails.
 */
package com.lorrilix.core.search.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.quaratro.common.databinding.ScLayoutAddToShoppingListProductItemBinding
import at.quaratro.common.databinding.ScLayoutSearchItemBaseBinding
import com.lorrilix.core.networking.search.SearchType
import com.lorrilix.core.networking.search.response.results.ProductSearchResult
import com.lorrilix.core.shopping_list.ShoppingListRepositoryProvider
import com.lorrilix.core.views.list_items.AddToShoppingListLayout

class AddToShoppingListAdapter(private val shoppingListListener: ShoppingListListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list rebinds all rows via notifyDataSetChanged.
     */
    var searchItems: List<ProductSearchResult> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = searchItems.size

    /**
     * The view type is the enum ordinal of the result's type, so a PRODUCT result yields
     * SearchType.PRODUCT.ordinal, which the create and bind methods compare against; any other
     * ordinal falls through to OtherHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return item.type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SearchType.PRODUCT.ordinal) {
            val binding = ScLayoutAddToShoppingListProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProductHolder(binding)
        } else {
            val binding = ScLayoutSearchItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OtherHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Checking the holder's itemViewType keeps the cast consistent with the layout that
        // onCreateViewHolder built for this position.
        if(holder.itemViewType == SearchType.PRODUCT.ordinal) {
            (holder as ProductHolder).bindTo(getItem(position), shoppingListListener)
        } else {
            (holder as OtherHolder).bindTo(getItem(position), shoppingListListener)
        }
    }

    private fun getItem(position: Int): ProductSearchResult {
        return searchItems.get(position)
    }

    class ProductHolder(val binding: ScLayoutAddToShoppingListProductItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: ProductSearchResult, addToShoppingListListener: ShoppingListListener) {

            // The listener is replaced on every bind, so a recycled row's clicks always act on the
            // item it currently shows.
            binding.shoppingListLayout.updateUI(item)

            binding.shoppingListLayout.addToShoppingListListener = (object : AddToShoppingListLayout.AddToShoppingListListener {
                override fun onClick(buttonView: View) {
                    // Product rows look up membership by productId, whereas OtherHolder looks it
                    // up by item.id.
                    if (ShoppingListRepositoryProvider.repository.isOnShoppingList(item.productId)) {
                        // The button state changes before the listener is told, so the row shows
                        // the new state without waiting for the repository.
                        binding.shoppingListLayout.setItemIsInShoppingList(false, true)
                        addToShoppingListListener.onRemoveFromShoppingList(item)
                    } else {
                        binding.shoppingListLayout.setItemIsInShoppingList(true, true)
                        addToShoppingListListener.onAddToShoppingList(item)
                    }

                }

            })

            // The clicked view is passed along but not used when showing details.
            binding.root.setOnClickListener { showItemDetails(addToShoppingListListener, item, it) }
        }

        companion object {
            private fun showItemDetails(listener: ShoppingListListener, result: ProductSearchResult, view: View) {
                listener.onShowItemDetails(result)
            }
        }
    }

    // The item is the binding's root view (getRoot), not its child with the id "root".
    class OtherHolder(private val binding: ScLayoutSearchItemBaseBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * A missing mainImage leaves the thumbnail null, and a null title shows as an empty
         * string.
         */
        fun bindTo(item: ProductSearchResult, addToShoppingListListener: ShoppingListListener) {
            binding.listItemLayout.updateUI(
                    item.mainImage?.thumbnail,
                    thumbnailUri = null,
                    title = item.title ?: "",
                    subtitle = null
            )

            binding.addToShoppingListButton.apply {
                // The holder is passed explicitly so the companion function can reach its binding.
                setOnClickListener { toggleShoppingListItem(item, this@OtherHolder, addToShoppingListListener, it) }
            }

            binding.root.setOnClickListener { showItemDetails(addToShoppingListListener, item, it) }
        }

        companion object {

            private fun showItemDetails(listener: ShoppingListListener, result: ProductSearchResult, view: View) {
                listener.onShowItemDetails(result)
            }

            /**
             * Membership is read from the repository on each click rather than from the button's
             * displayed state, so the toggle follows the repository even if the button is out of
             * date.
             */
            private fun toggleShoppingListItem(item: ProductSearchResult, holder: OtherHolder, listener: ShoppingListListener, view: View) {
                if (ShoppingListRepositoryProvider.repository.isOnShoppingList(item.id)) {
                    holder.binding.addToShoppingListButton.setIsInShoppingList(false, true)
                    listener.onRemoveFromShoppingList(item)
                } else {
                    holder.binding.addToShoppingListButton.setIsInShoppingList(true, true)
                    listener.onAddToShoppingList(item)
                }
            }
        }

    }

}
