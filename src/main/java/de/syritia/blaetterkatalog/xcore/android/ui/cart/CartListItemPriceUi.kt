/*
 * Builds the row view for a cart item that shows prices. It inflates the binding without attaching
 * it to the parent, because the RecyclerView attaches it. It tints the bin icon, makes the title
 * bold and the article number italic, and makes the amount field lose focus on Done.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.databinding.ViewCartListItemPriceBinding

/**
 * Inflates the cart list item view with prices.
 */
class CartListItemPriceUi {
    fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): View {
        // Passing false for attach leaves adding the view to the RecyclerView.
        val binding = ViewCartListItemPriceBinding.inflate(inflater, parent, false).apply {
            cartItemBin.setColorFilter(root.context.getColor(R.color.base_tint_color))
            cartItemTitle.setTypeface(cartItemTitle.typeface, Typeface.BOLD)
            cartItemArticleNumber.setTypeface(cartItemArticleNumber.typeface, Typeface.ITALIC)
            // Returns true for every action, so all editor actions count as handled, not only
            // Done.
            cartItemAmount.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                }
                true
            }
        }
        return binding.root
    }
}
