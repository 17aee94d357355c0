/*
 * Each call creates a new FrameLayout in the badge container's context, starting with its
 * visibility set to GONE.
 */
package com.fentavio.peltedor.storylypresenter.cart

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible

internal class HiddenFrameFactory(private val owner: CartBadgeView) : () -> View {
    override fun invoke(): View = FrameLayout(owner.container.context).apply {
        this.isVisible = false
    }
}
