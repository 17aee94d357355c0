/*
 * Supplies the cart icon for a CartBadgeView: each call builds a new image view in the container's
 * context, showing the cart drawable center-cropped and tinted black.
 */
package com.fentavio.peltedor.storylypresenter.cart

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.fentavio.peltedor.R

internal class CartImageFactory(private val owner: CartBadgeView) : () -> AppCompatImageView {
    override fun invoke() = AppCompatImageView(owner.container.context, null).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.str_cart)
        imageTintList = ColorStateList.valueOf(Color.BLACK)
    }
}
