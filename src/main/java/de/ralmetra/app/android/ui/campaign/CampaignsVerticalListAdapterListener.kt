/*
 * Pads campaign list view holders as they are created, with the padding chosen by the holder's
 * type. Two holder types get the default margin horizontally and the double default margin
 * vertically through applyPadding. The loyalty holder gets the same values through setPadding. The
 * banner slider holder gets a Spacings built from three values, and any other holder is left as it
 * is.
 */
package de.ralmetra.app.android.ui.campaign

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.forContext
import de.ralmetra.app.android.ui.shared.view.GenericAdapter
import de.ralmetra.app.android.ui.shared.view.GenericViewHolder
import de.ralmetra.toolbox.android.view.Spacings
import de.ralmetra.toolbox.android.view.applyPadding

class CampaignsVerticalListAdapterListener : GenericAdapter.Listener<BaseCampaignListItem> {

    override fun onViewHolderCreated(holder: GenericViewHolder<*>) {
        if (holder is CampaignsAdapter.DorriLiaViewHolder || holder is CampaignsAdapter.LegoLotteryViewHolder) {
            val converter = holder.context.forContext()
            val horizontalPadding = converter.dimenToPixels(R.dimen.default_margin)
            val verticalPadding = converter.dimenToPixels(R.dimen.default_margin_double)
            holder.itemView.applyPadding(
                Spacings(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding,
                ),
            )
        } else if (holder is CampaignsAdapter.LoyaltyCampaignViewHolder) {
            val converter = holder.context.forContext()
            val horizontalPadding = converter.dimenToPixels(R.dimen.default_margin)
            val verticalPadding = converter.dimenToPixels(R.dimen.default_margin_double)
            // Calls the platform setPadding directly, in left, top, right, bottom order, instead
            // of going through applyPadding.
            holder.itemView.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding,
            )
        } else if (holder is CampaignsAdapter.BannerSliderViewHolderImpl) {
            // Unlike the other branches, only the first value here is a dimension; 1 and 0 are
            // passed as raw numbers to a three-argument Spacings constructor.
            val spacings = Spacings(
                holder.context.forContext().dimenToPixels(R.dimen.default_margin),
                1,
                0,
            )
            holder.itemView.applyPadding(spacings)
        }
    }
}
