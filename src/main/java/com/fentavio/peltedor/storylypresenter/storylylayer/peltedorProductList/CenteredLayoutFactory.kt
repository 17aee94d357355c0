/*
 * Builds a new LinearLayout on each call, with a freshly generated view ID and its children
 * centered on both axes.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

internal class CenteredLayoutFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return LinearLayout(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
        }
    }
}
