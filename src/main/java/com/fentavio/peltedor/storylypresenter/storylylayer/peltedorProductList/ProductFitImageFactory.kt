/*
 * Creates a new image view on each call that stretches its image to fill the bounds, ignoring
 * aspect ratio, and sets no ID.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

internal class ProductFitImageFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return AppCompatImageView(context, null).apply {
            scaleType = ImageView.ScaleType.FIT_XY
        }
    }
}
