/*
 * Picks the all-reached string once the last tier is met; otherwise a plural chosen by
 * pointsToNextTier, filled with those points and the next tier number.
 */
package de.ralmetra.app.android.ui.dorrilia

import android.content.Context
import de.ralmetra.app.android.R

fun DorriLiaProgressInfoModel.toDisplayString(context: Context) = if (lastTierReached) {
    context.getString(R.string.bon_chance_tier_all_reached)
} else {
    context.resources.getQuantityString(
        R.plurals.bon_chance_next_tier_text,
        pointsToNextTier,
        pointsToNextTier,
        nextTierIndex,
    )
}
