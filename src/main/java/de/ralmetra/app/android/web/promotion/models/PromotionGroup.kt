/*
 * Holds a list of promotion products as one value.
 */
package de.ralmetra.app.android.web.promotion.models

import de.ralmetra.app.android.business.persistence.promotion.PromotionV2

data class PromotionGroup(val products: List<PromotionV2>)
