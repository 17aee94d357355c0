/*
 * Holds a warning's root view and its message text view.
 */
package de.ralmetra.app.android.ui.product

import android.view.View
import android.widget.TextView

class ProductDetailsWarningView(
    internal val root: View,
    internal val messageView: TextView,
) {

    companion object {
    }
}
