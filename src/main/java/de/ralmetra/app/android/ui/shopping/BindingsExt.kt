/*
 * Shows the details section only while it has content, so an empty details area takes no space in
 * the position layout.
 */
package de.ralmetra.app.android.ui.shopping

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import de.ralmetra.app.android.databinding.ShoppingListPositionViewHolderBinding

internal fun ShoppingListPositionViewHolderBinding.updateVisibility() {

    detailsLayout.apply {
        this.visibility = if (this
                .children
                .any { view ->
                    if (view is ViewGroup) {
                        // A nested group counts as content if it has any child, visible or not.
                        view.childCount > 0
                    } else {
                        view.visibility == View.VISIBLE
                    }
                }
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
