/*
 * Shows a product row with badges, a price and a horizontal shopping-list toggle button.
 * Construction inflates the layout into this view, checks that the four child views exist, then
 * creates the binding that every later call goes through. Button clicks are only passed on to
 * addToShoppingListListener; the layout never changes list membership itself. A search-result
 * update also reads the on-list state from the shared repository, while a UIProduct update leaves
 * the button as it was, so callers set it with setItemIsInShoppingList.
 */
package com.lorrilix.core.views.list_items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutAddToShoppingListItemBinding

import com.lorrilix.core.networking.search.response.results.ProductSearchResult
import com.lorrilix.core.shopping_list.ShoppingListRepositoryProvider
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.core.views.AddToShoppingListHorizontalButton

/**
 * A View that shows a product together with a button that lets the user
 * add the product to or remove it from the shopping list.
 */
class AddToShoppingListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set in init only after inflation and the view checks have passed.
     */
    private val binding: ScLayoutAddToShoppingListItemBinding

    interface AddToShoppingListListener {
        fun onClick(buttonView: View)
    }

    /**
     * Null by default, in which case button clicks do nothing.
     */
    var addToShoppingListListener: AddToShoppingListListener? = null

    init {
        // Passing this as root attaches the inflated children directly to this ConstraintLayout,
        // which must happen before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.sc_layout_add_to_shopping_list_item, this)
        // Each required child is looked up first so that a layout lacking it fails at
        // construction, with the resource name in the message, instead of later when it is used.
        val button = findViewById<AddToShoppingListHorizontalButton>(R.id.add_to_shopping_list_layout_button)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.add_to_shopping_list_layout_button)}")
        val badgesLayout = findViewById<BadgesLayout>(R.id.add_to_shopping_list_layout_badges_layout)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.add_to_shopping_list_layout_badges_layout)}")
        val baseListItemLayout = findViewById<BaseListItemLayout>(R.id.add_to_shopping_list_layout_base_list_item_layout)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.add_to_shopping_list_layout_base_list_item_layout)}")
        val priceLayout = findViewById<PriceLayout>(R.id.add_to_shopping_list_layout_price_layout)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.add_to_shopping_list_layout_price_layout)}")
        // The views were found above, so bind finds all of them too.
        binding = ScLayoutAddToShoppingListItemBinding.bind(this)
        // The listener is read at click time, so one set or replaced after construction still
        // takes effect.
        button.setOnClickListener {
            addToShoppingListListener?.onClick(it)
        }
    }

    /**
     * Use this function to update the visual state of the
     * button.
     *
     * @param isInShoppingList set to true if the item is contained in the repository
     * @param animated set to true if the UI should be animated
     */
    fun setItemIsInShoppingList(isInShoppingList: Boolean, animated: Boolean) {
        binding.addToShoppingListLayoutButton.setIsInShoppingList(isInShoppingList, animated)
    }


    fun updateUI(searchItem: ProductSearchResult) {
        // Passes the main image's thumbnail, or null when there is no main image; the second
        // argument is always null here.
        binding.addToShoppingListLayoutBaseListItemLayout.updateUI(searchItem.mainImage?.thumbnail, null, searchItem.productName, searchItem.unit)
        binding.addToShoppingListLayoutBadgesLayout.setBadgeHashes(searchItem.ageRestricted, searchItem.badges)
        binding.addToShoppingListLayoutPriceLayout.updateUI(searchItem.price, searchItem.basePrice, searchItem.priceDescription, searchItem.pricePerUnit, true)

        // Looks the product up by productId on every call, and the result is applied without
        // animation.
        val itemIsOnList = ShoppingListRepositoryProvider.repository.isOnShoppingList(searchItem.productId)
        setItemIsInShoppingList(itemIsOnList, false)
    }

    /**
     * Unlike the search-result overload this leaves the button untouched, so it keeps whatever
     * state it had before until setItemIsInShoppingList is called.
     */
    fun updateUI(product: UIProduct) {
        binding.addToShoppingListLayoutBaseListItemLayout.updateUI(product.mainImage?.thumbnail, null, product.productName, product.unit)
        binding.addToShoppingListLayoutBadgesLayout.setBadgeHashes(product.ageRestricted, product.badges)
        binding.addToShoppingListLayoutPriceLayout.updateUI(product.price, product.basePrice, product.priceDescription, product.pricePerUnit, true)
    }


}
