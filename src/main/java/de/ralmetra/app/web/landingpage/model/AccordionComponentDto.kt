/*
 * Serializable accordion model whose panels keep the order of the source list.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class AccordionComponentDto(
    val panels: List<AccordionItemDto>
)
