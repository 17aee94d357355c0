/*
 * A dialog with the localized empty-cart text and one button that only dismisses it. show builds
 * the content anew on each call and then displays it.
 */
package com.fentavio.peltedor.storylypresenter.cart.sheet

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.peltedor.R
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.localization.LocalizedResources

/**
 * Shown instead of the cart when the cart has no items: a message and the product layer's checkout
 * button, which only closes it. [onClose] runs however the sheet is closed.
 */
internal class CartFailedSheet(
    context: Context,
    private val config: STRConfig,
    private val checkoutButtonText: String,
    private val onClose: () -> Unit,
    private val localizationManager: LocalizedResources
) : Dialog(context) {

    override fun show() {
        // 16dp converted to pixels for the current screen density.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
        ).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Follows the configured direction, so the text and the button line up for
            // right-to-left languages.
            layoutDirection = config.layoutDirection.layoutDirection
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = localizationManager.getString(R.string.st_cart_empty)
                setPadding(0, 0, 0, padding)
            })
            addView(Button(context).apply {
                text = checkoutButtonText
                setOnClickListener { dismiss() }
            })
        })
        // Set before super.show, so every dismissal, including the one from the button's dismiss
        // call, reaches onClose.
        setOnDismissListener { onClose() }
        super.show()
    }
}
