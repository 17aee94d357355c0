/*
 * Sets list item layout for the collection campaigns vertical list: only DorriLia and LegoLottery
 * view holders get margins, and the data-change and attach callbacks do nothing.
 */
package de.ralmetra.app.android.ui.campaign

import android.view.ViewGroup
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.pixelConverter
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder

class CollectionCampaignsVerticalListAdapterListener :
    GenericAdapter.Listener<BaseCampaignListItem> {

    override fun onDataChanged() {
        // no op
    }

    override fun onViewAttached(holder: GenericViewHolder) {
        // no op
    }

    override fun applyItemMargins(holder: GenericViewHolder) {
        if (holder is CampaignsAdapter.DorriLiaViewHolder || holder is CampaignsAdapter.LegoLotteryViewHolder) {
            val view = holder.itemView
            // Assumes the item view's params are MarginLayoutParams; any other type makes this
            // cast throw.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            val px = holder.context().pixelConverter()
            val verticalMargin = px.toPixels(R.dimen.layout_margin_default)
            val horizontalMargin = px.toPixels(R.dimen.layout_margin_mini)
            layoutParams.setMargins(
                horizontalMargin,
                verticalMargin,
                horizontalMargin,
                verticalMargin,
            )
            // Assigning the params back makes the view lay out again with the new margins.
            view.layoutParams = layoutParams
        }
    }
}
