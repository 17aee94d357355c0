/*
 * Shows the completed message once the last tier is reached. Otherwise it shows a plural message
 * chosen by pointsToNextTier and filled with that count and nextTierIndex.
 */
package de.ralmetra.app.feature.campaign

import android.content.Context

fun DorriLiaProgressInfoModel.formattedProgressText(context: Context): String {
    return if (lastTierReached) {
        context.getString(R.string.collect_points_completed_loyalty_message)
    } else {
        context.resources.getQuantityString(
            R.plurals.collect_points_progress_loyalty_message,
            pointsToNextTier,
            pointsToNextTier,
            nextTierIndex,
        )
    }
}
