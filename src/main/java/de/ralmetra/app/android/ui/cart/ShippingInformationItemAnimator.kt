/*
 * Reuses the shipping information row's view holder on updates, so changes animate in place rather
 * than by swapping holders.
 */
package de.ralmetra.app.android.ui.cart

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ShippingInformationItemAnimator : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return when (viewHolder) {
            is CartAdapter.ShippingInformationViewHolder -> true
            else -> super.canReuseUpdatedViewHolder(viewHolder)
        }
    }
}
