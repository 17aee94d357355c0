/*
 * Carries a promotion period's ean, id, in-store date range, visibility window and week flag for
 * kotlinx serialization.
 */
package de.ralmetra.app.web.promotion.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class PromotionPeriodDto(
        var ean: String? = null,
        var id: Long? = null,
        @Contextual
        var inStoresFrom: Date? = null,
        @Contextual
        var inStoresUntil: Date? = null,
        var promotionWeek: Boolean = false,
        @Contextual
        var visibleFrom: Date? = null,
        @Contextual
        var visibleUntil: Date? = null
)
