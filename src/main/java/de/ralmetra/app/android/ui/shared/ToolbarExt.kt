package de.ralmetra.app.android.ui.shared

import android.view.View

import androidx.appcompat.widget.Toolbar

import de.ralmetra.app.android.R
import de.ralmetra.toolbox.android.view.setThrottledClickListener

/**
 * Does nothing if the menu has no cart item or that item has no action view.
 */
fun Toolbar.setActionClickListener(listener: View.OnClickListener) {
    menu.findItem(R.id.cart)?.actionView?.setThrottledClickListener(listener)
}

/**
 * A tap on the toolbar itself (not on its navigation icon or menu items).
 */
fun Toolbar.setOnToolbarClickListener(listener: (View) -> Unit) {
    setOnClickListener { listener(it) }
}
