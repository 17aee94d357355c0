package de.ralmetra.app.android.dorrilia

import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersActivity
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersInfo
import de.ralmetra.app.android.databinding.DorriliaToolbarContentBinding
import kotlin.math.min

/**
 * Shows or hides the root view of this [DorriliaToolbarContentBinding].
 *
 * @param visible Whether the content should be visible.
 */
internal fun DorriliaToolbarContentBinding.setContentVisible(visible: Boolean) = root.run {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Binds the DorriLia data to the wrapping [DorriliaToolbarContentBinding].
 *
 * @param dorriLiaId The DorriLia identifier.
 * @param points The amount of DorriLia points.
 * @param badgeCount The amount of DorriLia badges.
 * @param tiersInfo Information about the DorriLia tiers.
 */
internal fun DorriliaToolbarContentBinding.bindToolbarContent(
    dorriLiaId: String,
    points: Int,
    badgeCount: Int,
    tiersInfo: DorriLiaTiersInfo?,
) = root.run {
    val context = context
    // points picks the plural form and is also the format argument, so 1 gets the singular text.
    val pointsText = context.resources.getQuantityString(R.plurals.dorrilia_points, points, points)
    txtPoints.text = pointsText

    // The badge label is capped at 99, so 150 shows as "99".
    txtBadgeCount.text = min(badgeCount, 99).toString()

    // A click opens the tiers of the game at the first tier, once the tiers are known.
    txtBadgeCount.setOnClickListener {
        tiersInfo?.let { context.startActivity(DorriLiaTiersActivity.createIntent(context, it, 0)) }
    }
    // The badge view is hidden for counts of zero or below, but its click listener is still set.
    txtBadgeCount.visibility = if (badgeCount <= 0) View.GONE else View.VISIBLE

    // Gives the run block an explicit Unit result.
    return@run Unit
}
