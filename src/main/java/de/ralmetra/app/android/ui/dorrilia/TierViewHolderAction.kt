package de.ralmetra.app.android.ui.dorrilia

import android.view.View
import androidx.core.content.res.ResourcesCompat
import de.ralmetra.app.android.R

/**
 * Argumentless callbacks of a tier view holder, selected by [index]:
 * 0 shows the card icon, 1 hides the coupon, any other index sets the default main prize drawable.
 */
class TierViewHolderAction(
    private val holder: DorriLiaBaseAdapter.BaseTierViewHolder,
    private val index: Int
) : () -> Unit {

    /**
     * Every index other than 0 and 1, including negative ones, takes the main prize branch.
     */
    override fun invoke() {
        when (index) {
            0 -> holder.cardBinding.icon.visibility = View.VISIBLE
            1 -> holder.setCouponVisible(false)
            else -> holder.mainPrizeBinding.prizeImage.setImageDrawable(
                ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.bg_background_app, null)
            )
        }
    }
}
