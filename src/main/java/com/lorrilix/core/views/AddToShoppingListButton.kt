/*
 * A button that switches between an add and a remove shopping-list look, changing its text, text
 * color and top image together.
 */
package com.lorrilix.core.views

import android.content.Context
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import at.quaratro.common.R
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImages

class AddToShoppingListButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(
    context,
    attrs,
    defStyleAttr
) {

    init {
        // Gives the button the add look before setIsInShoppingList is first called.
        setLorrilixImages(top = LorrilixImage.PRODUCT_SHOPPING_LIST_ADD);
    }

    fun setIsInShoppingList(isInShoppingList: Boolean, animated: Boolean) {
        if (animated) {
            // Started before the text, color and image change so that those changes are captured
            // and faded; the cast throws if the parent is not a ViewGroup, and only this button is
            // targeted.
            TransitionManager.beginDelayedTransition(parent as ViewGroup, Fade().addTarget(this))
        }
        if (isInShoppingList) {
            setText(R.string.sc_remove_from_shopping_list_button)
            setTextColor(ContextCompat.getColor(context, R.color.sc_red))
            setLorrilixImages(
                top = LorrilixImage.PRODUCT_SHOPPING_LIST_REMOVE
            )
        } else {
            setText(R.string.sc_add_to_shopping_list_button)
            setTextColor(ContextCompat.getColor(context, R.color.sc_primary_blue))
            setLorrilixImages(
                top = LorrilixImage.PRODUCT_SHOPPING_LIST_ADD
            )
        }
    }

}
