/*
 * Returns a new vertical LinearLayout on each call whose children are end-aligned and centered
 * vertically.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

internal class ProductColumnLayoutFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
            // Changes only the vertical gravity bits and keeps the END alignment set just above.
            setVerticalGravity(Gravity.CENTER_VERTICAL)
        }
    }
}
