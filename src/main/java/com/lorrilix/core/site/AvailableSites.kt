/*
 * Bundles the queried sites with their search state and the distance queried.
 */
package com.lorrilix.core.site

import com.lorrilix.core.networking.site.SiteResponse

data class AvailableSites(
    val state: State,
    val sites: List<SiteResponse>,
    val queriedDistance: Double,
) {

    /**
     * Recounted from sites on every read; zero for an empty list.
     */
    val numberOfSelfCheckoutEnabledSites: Int
        get() = sites.count { it.isSelfCheckoutEnabled }

    enum class State {
        NEARBY,
        ALL_AVAILABLE
    }
}
