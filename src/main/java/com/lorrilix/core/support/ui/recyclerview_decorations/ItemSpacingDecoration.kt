/*
 * Spaces RecyclerView items by reusing DividerItemDecoration with a rounded drawable chosen by
 * size. The drawable's intrinsic size becomes each item's offset, except for the final adapter
 * item, which gets no offset unless drawLastSpacing is set.
 */
package com.lorrilix.core.support.ui.recyclerview_decorations

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.lorrilix.core.R

class ItemSpacingDecoration(context: Context, orientation: Int, spacingSize: Spacing?) : DividerItemDecoration(context, orientation) {
    /**
     * This is read on each getItemOffsets call rather than at construction, so it may be set after
     * the decoration is created.
     */
    var drawLastSpacing: Boolean = false

    init {
        // A null spacingSize maps to no drawable, so DividerItemDecoration keeps the divider it
        // loaded from the theme.
        val drawableId = when (spacingSize) {
            Spacing.TINY -> R.drawable.divider_rounded_tiny
            Spacing.SMALL -> R.drawable.divider_rounded_small
            Spacing.MEDIUM -> R.drawable.divider_rounded_medium
            Spacing.DEFAULT -> R.drawable.divider_rounded_default
            else -> null
        }

        val drawable: Drawable? = drawableId?.let { ContextCompat.getDrawable(context, it) }
        if (drawable != null) {
            setDrawable(drawable)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition gives -1 (NO_POSITION) for a view being removed. With a null or
        // empty adapter, childCount is 0 and the last index is also -1, so such a view matches and
        // gets an empty rect.
        val position = parent.getChildAdapterPosition(view)
        val childCount = parent.adapter?.itemCount ?: 0

        // No spacing after the last item unless explicitly requested
        if (!drawLastSpacing && position == childCount - 1) {
            outRect.setEmpty()
        } else {
            // The parent sets a bottom offset of the drawable's intrinsic height for vertical
            // lists, or a right offset of its intrinsic width for horizontal ones.
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    enum class Spacing {
        TINY, SMALL, MEDIUM, DEFAULT;
    }
}
