/*
 * Serializable wrapper holding the legal notes as a list of PolicyDto entries.
 */
package de.ralmetra.app.web.legal.model

import de.ralmetra.app.web.shared.PolicyDto
import kotlinx.serialization.Serializable

@Serializable
data class LegalNoteContainerDto(
    val legalNotes: List<PolicyDto>
)
