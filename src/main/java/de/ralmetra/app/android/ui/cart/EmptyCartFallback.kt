package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentEmptyCartFallbackBinding

class EmptyCartFallback(context: Context) : FrameLayout(context, null) {

    /**
     * Inflated with attachToRoot false and then added by hand, so the inflated root view, not this
     * FrameLayout, is what gets bound.
     */
    private val binding: ComponentEmptyCartFallbackBinding = bindViews(
        LayoutInflater.from(context).inflate(R.layout.component_empty_cart_fallback, this, false).also {
            addView(it)
        }
    )

    private fun bindViews(view: View): ComponentEmptyCartFallbackBinding =
        ComponentEmptyCartFallbackBinding.bind(view)
}
