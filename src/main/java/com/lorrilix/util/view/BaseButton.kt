package com.lorrilix.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton

/**
 * A button base that stops being clickable while it is invisible or (almost) fully transparent
 */
open class BaseButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Holds the clickable state that setAlpha and setVisibility write back when the button is
     * opaque or not INVISIBLE.
     */
    private var wasClickable : Boolean = isClickable

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)

        // An alpha below 0.01, such as 0.005, counts as fully transparent.
        if(alpha < 0.01)
        {
            super.setClickable(false)
        }
        else {
            isClickable = wasClickable
        }
    }

    /**
     * Every change is recorded here, except the disabling done by setAlpha and setVisibility.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        wasClickable = clickable
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only INVISIBLE disables clicks. GONE and VISIBLE both take the restoring branch.
        if(visibility == View.INVISIBLE)
        {
            super.setClickable(false)
        }
        else {
            isClickable = wasClickable
        }
    }
}
