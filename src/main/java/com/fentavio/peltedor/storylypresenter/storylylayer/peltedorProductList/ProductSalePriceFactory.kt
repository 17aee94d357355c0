package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Builds the same single-line, end-aligned text view as the original-price factory, except that
 * the text is not struck through.
 */
internal class ProductSalePriceFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity = Gravity.END
            setLineSpacing(0F, 0F)
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            setHorizontallyScrolling(false)
        }
    }
}
