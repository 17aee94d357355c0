/*
 * Shows the row used when there are no coupons, and since its layout is fixed, binding only checks
 * the item type.
 */
package de.ralmetra.app.android.ui.babywelt

import de.ralmetra.app.android.ui.shared.view.ListItem
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.ui.babywelt.BabyweltItemDisplayModel.BabyweltNoCouponsItemDisplayModel
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder

class BabyweltNoCouponsViewHolder(binding: ViewBinding) :
    GenericViewHolder<BabyweltNoCouponsItemDisplayModel>(binding) {

    /**
     * The cast throws ClassCastException if any other ListItem reaches this holder.
     */
    override fun bind(listItem: ListItem) {
        val item = listItem as BabyweltNoCouponsItemDisplayModel
        // Static layout, nothing to bind.
    }
}
