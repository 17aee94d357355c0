/*
 * Turns a DorriLia's points and tier list into the figures a progress display needs: the last
 * reached threshold, the next tier, the points still missing and how full the bar is. fromDorriLia
 * does all of this in one pass over the tiers, and the constructor runs no checks of its own.
 */
package de.ralmetra.app.feature.campaign

/**
 * Progress of a DorriLia towards its tiers, built only by fromDorriLia. nextTierIndex is
 * 1-based.
 */
class DorriLiaProgressInfoModel(
    val lastReachedThreshold: Int?,
    val nextTierIndex: Int,
    val pointsToNextTier: Int,
    val pointsToNextTierInPercent: Float,
    val lastTierReached: Boolean,
) {
    companion object {
        fun fromDorriLia(
            dorriLia: CollectionCampaign.DorriLia,
        ): DorriLiaProgressInfoModel {
            val points = dorriLia.points
            val tiers = dorriLia.tiers
            var lastReachedThreshold: Int? = null
            var nextTierThreshold: Int? = null
            var nextTierIndex: Int? = null
            // Tiers are visited in list order. A met threshold becomes lastReachedThreshold, so
            // the last met tier in the list wins. The first unmet tier fixes the next threshold
            // and its 1-based index, and later unmet tiers change nothing. For example, tiers 100,
            // 300 and 600 with 250 points give 100, 300 and index 2.
            tiers.forEachIndexed { tierIndex, tier ->
                when {
                    points >= tier.threshold -> {
                        lastReachedThreshold = tier.threshold
                    }

                    nextTierThreshold == null -> {
                        nextTierThreshold = tier.threshold
                        nextTierIndex = tierIndex + 1
                    }
                }
            }
            // With every tier reached, there is no next tier: the threshold falls back to 0, the
            // index to the tier count, and pointsToNextTier to 0.
            val nextTierThreshold2 = nextTierThreshold ?: 0
            val nextTierIndex2 = nextTierIndex ?: maxOf(0, tiers.size)
            val pointsToNextTier = maxOf(0, nextTierThreshold2 - points)
            // Standing exactly on a threshold gives 1.0, and a last reached threshold of 0 gives
            // 0.0. Otherwise, with 250 points between 100 and 300, 50 of a 200-point span are
            // missing, which is 0.25, so the result is 0.75.
            val pointsToNextTierInPercentage: Float = when {
                lastReachedThreshold == 0 -> 0.0f
                lastReachedThreshold == points -> 1.0f
                else -> {
                    val lastTierThreshold = lastReachedThreshold ?: 0
                    val totalPointsUntilNextTier = nextTierThreshold2 - lastTierThreshold
                    // Share of the current tier span that is still missing, as a fraction
                    val progressPercent = 100.0f / totalPointsUntilNextTier * pointsToNextTier / 100
                    1.0F - progressPercent
                }
            }

            // With no tiers the last threshold is 0, so any non-negative point total counts as
            // complete.
            val lastTierThreshold = tiers.lastOrNull()?.threshold ?: 0
            val lastTierReached = points >= lastTierThreshold

            return DorriLiaProgressInfoModel(
                lastReachedThreshold = lastReachedThreshold,
                nextTierIndex = nextTierIndex2,
                pointsToNextTier = pointsToNextTier,
                pointsToNextTierInPercent = pointsToNextTierInPercentage,
                lastTierReached = lastTierReached,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorriLiaProgressInfoModel) return false

        if (lastReachedThreshold != other.lastReachedThreshold) return false
        if (nextTierIndex != other.nextTierIndex) return false
        if (pointsToNextTier != other.pointsToNextTier) return false
        // Uses compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Float.hashCode below.
        if (pointsToNextTierInPercent.compareTo(other.pointsToNextTierInPercent) != 0) return false
        if (lastTierReached != other.lastTierReached) return false

        return true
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
        return "DorriLiaProgressInfoModel(" +
                "lastReachedThreshold=$lastReachedThreshold, " +
                "nextTierIndex=$nextTierIndex, " +
                "pointsToNextTier=$pointsToNextTier, " +
                "pointsToNextTierInPercent=$pointsToNextTierInPercent, " +
                "lastTierReached=$lastTierReached" +
                ")"
    }
}
