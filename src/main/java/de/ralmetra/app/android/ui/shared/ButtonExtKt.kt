/*
 * setLoadingText turns a button into a disabled label without a background. setTextAppearanceStyle
 * reads the text appearance (index 0) and background (index 1) from the CouponButton style, so the
 * attribute array order must stay the same. A non-null buttonStyle is used instead of the read
 * appearance.
 */
package de.ralmetra.app.android.ui.shared

import androidx.core.content.withStyledAttributes
import android.view.Gravity
import android.widget.Button
import androidx.annotation.StyleRes
import de.ralmetra.app.android.R

/**
 * Shows [text] on a disabled button without background.
 */
fun Button.setLoadingText(text: String, allCaps: Boolean = false) {
    setTextAppearance(R.style.TextAppearance_Ralmetra_Button_Constant)
    setBackground(null)
    setText(text)
    isEnabled = false
    isAllCaps = allCaps
}

fun Button.setTextAppearanceStyle(@StyleRes buttonStyle: Int?) {
    context.withStyledAttributes(
        R.style.CouponButton,
        intArrayOf(android.R.attr.textAppearance, android.R.attr.background)
    ) {
        setTextAppearance(buttonStyle ?: getResourceId(0, 0))
        setBackground(getDrawable(1))
    }
    gravity = Gravity.CENTER
}
