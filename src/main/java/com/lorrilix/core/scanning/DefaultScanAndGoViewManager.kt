/*
 * Builds the inserters that place scan-and-go views into a container layout. Child order sets
 * drawing order: the scanner view goes to index 0 at the back, the no-barcode search view to index
 * 1 above it, and full-screen views are appended on top. Product overlay views are pinned above
 * the cart button through ConstraintSet, and the container is wrapped in a ConstraintLayout when
 * it is not one already. Full-screen placements use createFullscreenLayoutParams, which subclasses
 * can override.
 */
package com.lorrilix.core.scanning

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import at.quaratro.common.R
import com.lorrilix.core.cart.CartButton
import com.lorrilix.core.main.NoBarcodeSearchInserter
import com.lorrilix.core.main.ScanOverlayInserter
import com.lorrilix.core.main.ViewInserter
import com.lorrilix.core.search.EdgeInsets

open class DefaultScanAndGoViewManager : ScanAndGoViewInsertionManager {
    override fun createNoBarcodeSearchInserter(containerLayout: ViewGroup): NoBarcodeSearchInserter {
        // Inserting at index 1 needs the container to already hold at least one child, such as the
        // scanner view added at 0. The content offset is the toolbar min height plus three
        // back-button sizes, for example 56 + 3 × 40 = 176 px, and it is passed as the last
        // EdgeInsets value.
        return NoBarcodeSearchInserter({ view ->
            containerLayout.addView(view, 1, createFullscreenLayoutParams())
            val contentTopOffset =
                containerLayout.resources.getDimensionPixelSize(R.dimen.sc_toolbar_min_height) +
                        containerLayout.resources.getDimensionPixelSize(R.dimen.sc_back_button_width_height) * 3
            view.setContentInset(EdgeInsets(0, 0, 0, contentTopOffset))
        }, null)
    }

    override fun createFullScreenViewInserter(containerLayout: ViewGroup): ViewInserter {
        return ViewInserter { view -> containerLayout.addView(view, createFullscreenLayoutParams()) }
    }

    override fun createScanOverlayInserter(containerLayout: ViewGroup, cartButton: CartButton): ScanOverlayInserter {
        // A container that is not a ConstraintLayout gets a new ConstraintLayout child on each
        // call, and the overlays go inside that child.
        val constraintLayout = when (containerLayout) {
            is ConstraintLayout -> containerLayout
            else -> ConstraintLayout(containerLayout.context).also {
                containerLayout.addView(it)
            }
        }
        return object : ScanOverlayInserter {
            override fun addProductItemView(view: View) {
                constraintLayout.addView(view, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT))
                val set = ConstraintSet()
                // The set is cloned after addView so that it includes the new view. The view needs
                // an id, and cartButton must be in this same layout.
                set.clone(constraintLayout)
                set.connect(view.id, ConstraintSet.BOTTOM, cartButton.id, ConstraintSet.TOP)
                set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.applyTo(constraintLayout)
            }

            override fun removeProductItemView(view: View) {
                constraintLayout.removeView(view)
            }
        }
    }

    override fun createScannerViewInserter(containerLayout: ViewGroup): ScanController.ScannerViewInserter {
        return ScanController.ScannerViewInserter { view ->
            containerLayout.addView(
                view, 0,
                createFullscreenLayoutParams()
            )
        }
    }

    open fun createFullscreenLayoutParams(): ViewGroup.LayoutParams {
        return ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }
}
