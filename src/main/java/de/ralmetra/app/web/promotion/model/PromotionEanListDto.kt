/*
 * Holds a promotion's EAN list plus optional visibility and in-store date ranges.
 */
package de.ralmetra.app.web.promotion.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; the Date fields need a contextual serializer registered.
 */
@Serializable
data class PromotionEanListDto(
    val eans: List<String>? = null,
    @Contextual val visibleFrom: Date? = null,
    @Contextual val visibleUntil: Date? = null,
    @Contextual val inStoresFrom: Date? = null,
    @Contextual val inStoresUntil: Date? = null,
)
