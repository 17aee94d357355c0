/*
 * Builds the row view for a cart item without prices. It inflates the binding unattached so the
 * RecyclerView can add it, tints the bin icon with the base tint color, and clears focus from the
 * amount field when Done is pressed.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.databinding.ViewCartListItemBinding

/**
 * Inflates the cart list item without prices.
 */
class CartListItemUi {
    fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): View {
        val binding = ViewCartListItemBinding.inflate(inflater, parent, false).apply {
            cartItemBin.setColorFilter(root.context.getColor(R.color.base_tint_color))
            // Every editor action is consumed, while only Done clears focus.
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
