/*
 * Turns a DorriLia's points and tier thresholds into progress figures in one pass of fromDorriLia;
 * toDisplayString formats them, and equality is by value over all five fields.
 */
package de.ralmetra.app.android.ui.dorrilia

import de.ralmetra.app.android.domain.campaign.CollectionCampaign.DorriLia

class DorriLiaProgressInfoModel(
    val lastReachedThreshold: Int?,
    val nextTierIndex: Int,
    val pointsToNextTier: Int,
    val pointsToNextTierInPercent: Float,
    val lastTierReached: Boolean
) {
    companion object {
        fun fromDorriLia(dorriLia: DorriLia): DorriLiaProgressInfoModel {
            val list = dorriLia.tiers
            val points = dorriLia.points
            var lastReached: Int? = null
            var nextTierThreshold: Int? = null
            var nextTierIndex: Int? = null

            // Each met tier overwrites lastReached; only the first unmet tier sets the next
            // threshold and its index plus one. Thresholds 10, 20, 30 with 15 points give 10, 20
            // and index 2.
            list.forEachIndexed { index: Int, tier: DorriLia.Tier ->
                val threshold = tier.threshold
                when {
                    points >= threshold -> lastReached = threshold
                    nextTierThreshold == null -> {
                        nextTierThreshold = threshold
                        nextTierIndex = index + 1
                    }
                }
            }

            // With every tier met there is no next tier: the threshold becomes 0 and the index the
            // tier count, so 35 points give index 3 and 0 points missing.
            val safeNextThreshold = nextTierThreshold ?: 0

            val safeNextIndex = nextTierIndex ?: maxOf(0, list.size)

            val safeNextPoints = maxOf(0, safeNextThreshold - points)

            val nextTierPercent = if (lastReached == 0) {
                0.0f
            } else if (lastReached == points) {
                1.0f
            } else {
                // Otherwise the ratio is 1 minus missing points over the gap between thresholds:
                // 15 points give 1 - 100/10 * 5/100 = 0.5.
                1.0f - 100.0f / (safeNextThreshold - (lastReached ?: 0)) * safeNextPoints / 100
            }

            // The elvis binds before >=, so an empty tier list counts as reached.
            return DorriLiaProgressInfoModel(
                lastReachedThreshold = lastReached,
                nextTierIndex = safeNextIndex,
                pointsToNextTier = safeNextPoints,
                pointsToNextTierInPercent = nextTierPercent,
                lastTierReached = points >= list.lastOrNull()?.threshold ?: 0
            )
        }
    }

    override fun hashCode(): Int {
        var result = lastReachedThreshold?.hashCode() ?: 0
        result = 31 * result + nextTierIndex
        result = 31 * result + pointsToNextTier
        result = 31 * result + pointsToNextTierInPercent.hashCode()
        result = 31 * result + lastTierReached.hashCode()
        return result
    }

    override fun toString(): String {
        return "DorriLiaProgressInfoModel(lastReachedThreshold=$lastReachedThreshold, nextTierIndex=$nextTierIndex," +
            " pointsToNextTier=$pointsToNextTier, pointsToNextTierInPercent=$pointsToNextTierInPercent," +
            " lastTierReached=$lastTierReached)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorriLiaProgressInfoModel) return false

        if (lastReachedThreshold != other.lastReachedThreshold) return false
        if (nextTierIndex != other.nextTierIndex) return false
        if (pointsToNextTier != other.pointsToNextTier) return false
        // compareTo makes NaN equal itself, matching the Float hash used in hashCode.
        if (pointsToNextTierInPercent.compareTo(other.pointsToNextTierInPercent) != 0) return false
        if (lastTierReached != other.lastTierReached) return false

        return true
    }
}
