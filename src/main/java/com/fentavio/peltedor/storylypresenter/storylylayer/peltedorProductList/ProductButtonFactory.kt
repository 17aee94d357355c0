/*
 * Creates a new single-line, non-clickable AppCompatButton on each call and returns it as Any, so
 * callers must cast it.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatButton

internal class ProductButtonFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return AppCompatButton(context, null).apply {
            id = View.generateViewId()
            isAllCaps = false
            isClickable = false
            // Clearing the state list animator removes the button's default press and elevation
            // animation.
            stateListAnimator = null
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }
    }
}
