/*
 * Supplies a new ImageView on each call, built from the context of the section binding's root
 * view.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import android.widget.ImageView
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.HeaderControls

internal class ImageViewFactory(
    private val section: HeaderControls
) : Function0<ImageView> {
    override fun invoke(): ImageView {
        return ImageView(section.viewHolder.binding.root.context).apply {
            // MATRIX draws the image through the view's image matrix instead of fitting it to the
            // bounds.
            scaleType = ImageView.ScaleType.MATRIX
        }
    }
}
