/*
 * Supplies a new, empty FrameLayout on each call, built from the context of the section binding's
 * root view.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import android.widget.FrameLayout
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.HeaderControls

internal class FrameLayoutFactory(
    private val section: HeaderControls
) : Function0<FrameLayout> {
    override fun invoke(): FrameLayout {
        return FrameLayout(section.viewHolder.binding.root.context)
    }
}
