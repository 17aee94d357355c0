/*
 * Builds a new single-line, end-aligned product name text view on each call, showing overflow as a
 * trailing ellipsis.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class ProductNameTextFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.END
            // Removes the font's extra top and bottom padding so the view's height hugs the text.
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }
}
