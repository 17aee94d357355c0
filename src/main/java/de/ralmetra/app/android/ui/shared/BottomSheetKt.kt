/*
 * Rounds the corners of a fullscreen bottom sheet's root view. The outline reaches cornerRadius
 * past the bottom edge, so with clipping only the top corners show as rounded. Nothing happens
 * while the fragment has no view.
 */
package de.ralmetra.app.android.ui.shared

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.FullscreenBottomSheetDialogFragment

fun FullscreenBottomSheetDialogFragment.drawOutline() {
    this@drawOutline.view?.apply {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val cornerRadius = view.context.resources.getDimension(R.dimen.radius_xl)
                outline.setRoundRect(
                    /* left = */ 0,
                    /* top = */ 0,
                    /* right = */ view.width,
                    /* bottom = */ (view.height + cornerRadius).toInt(),
                    /* radius = */ cornerRadius
                )
            }
        }
        clipToOutline = true
    }
}
