/*
 * An IconButton variant of the shopping-list toggle that swaps the text, text color and icon of
 * the inherited contentTxt and contentIcon views between an add and a remove state.
 */
package com.lorrilix.core.views

import android.content.Context
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import at.quaratro.common.R
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.view.IconButton

class AddToShoppingListHorizontalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconButton(
    context,
    attrs,
    defStyleAttr
) {

    fun setIsInShoppingList(isInShoppingList: Boolean, animated: Boolean) {
        if (animated) {
            // Must come before the view changes below so they are faded; the fade targets only
            // this button.
            TransitionManager.beginDelayedTransition(parent as ViewGroup, Fade().addTarget(this))
        }
        if (isInShoppingList) {
            contentTxt.setText(R.string.sc_remove_from_shopping_list)
            contentTxt.setTextColor(ContextCompat.getColor(context, R.color.sc_red))
            // The icon is resolved through LorrilixImageProvider to a drawable resource id rather
            // than set from a fixed resource.
            contentIcon.setImageResource(LorrilixImageProvider.instance.getImageResId(LorrilixImage.PRODUCT_SHOPPING_LIST_REMOVE))
        } else {
            contentTxt.setText(R.string.sc_add_to_shopping_list)
            contentTxt.setTextColor(ContextCompat.getColor(context, R.color.sc_primary_blue))
            contentIcon.setImageResource(LorrilixImageProvider.instance.getImageResId(LorrilixImage.PRODUCT_SHOPPING_LIST_ADD))
        }
    }
}
