/*
 * Produces a new text view on each call that shows one or two start-aligned lines and ends
 * overflowing text with an ellipsis.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class ProductDescriptionTextFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            // The height ranges from one to two lines, and longer text is cut at the end of line
            // two.
            maxLines = 2
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        }
    }
}
