package de.ralmetra.app.android.webservices.model

import de.ralmetra.app.android.dao.model.PromotionV2

/**
 * Return type for API getting one group of the promotion-list.
 * A group consists of several products belonging to the same category.
 */
data class PromotionGroup (

    /**
     * List of all products of this group.
     */
    val products: List<PromotionV2>

)
