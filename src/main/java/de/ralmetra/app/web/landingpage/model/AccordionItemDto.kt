/*
 * One serializable accordion panel; all three fields must be present when decoding.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class AccordionItemDto(
    val isExpanded: Boolean,
    val title: String,
    val text: String
)
