/*
 * Builds a flat, transparent card view in the section's root context, with its corners rounded by
 * the header's current cornerRadius at the moment of each call.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import android.graphics.Color
import androidx.cardview.widget.CardView
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.HeaderControls
import com.fentavio.peltedor.util.ui.STRCardView

internal class CardViewFactory(
    private val section: HeaderControls,
    private val header: PeltedorHeaderView
) : Function0<CardView> {
    override fun invoke(): CardView {
        return STRCardView(section.viewHolder.binding.root.context, null).apply {
            // Zero elevation stops the card from casting a shadow.
            cardElevation = 0f
            radius = header.cornerRadius
            setCardBackgroundColor(Color.TRANSPARENT)
        }
    }
}
