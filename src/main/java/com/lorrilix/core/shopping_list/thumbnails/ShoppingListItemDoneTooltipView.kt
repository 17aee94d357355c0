/*
 * A small popup view that shows an item title beside a dark checkmark, and tapping anywhere on its
 * tooltip layout fires the listener passed to setOnDoneButtonClickListener.
 */
package com.lorrilix.core.shopping_list.thumbnails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutShoppingListItemDoneTooltipBinding

import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class ShoppingListItemDoneTooltipView : FrameLayout {

    private val binding: ScLayoutShoppingListItemDoneTooltipBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The layout is inflated without attaching and then added by hand, so the binding is made
        // on the inflated root rather than on this FrameLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.sc_layout_shopping_list_item_done_tooltip, this, false)
        addView(root)
        binding = ScLayoutShoppingListItemDoneTooltipBinding.bind(root)

        binding.imageView.setLorrilixImage(LorrilixImage.CHECKMARK_DARK)

        // Turning off clipping lets the children draw outside this view's bounds and padding.
        clipToPadding = false;
        clipChildren = false;
    }

    fun setOnDoneButtonClickListener(listener: OnClickListener?) {
        binding.tooltipLayout.setOnClickListener(listener)
    }

    fun setTitle(title: String?) {
        binding.messageText.text = title
    }
}
