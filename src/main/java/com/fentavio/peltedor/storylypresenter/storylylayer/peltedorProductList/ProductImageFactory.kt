/*
 * Creates a new image view on each call that scales its image to cover the bounds, keeping aspect
 * ratio and cropping the overflow.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

internal class ProductImageFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return AppCompatImageView(context, null).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }
}
