/*
 * A serializable request body that bundles an address, children, legal texts and opt-in strings.
 */
package de.ralmetra.app.web.account.model

import de.ralmetra.app.web.shared.AddressDto
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts JSON that leaves out any of them.
 */
@Serializable
data class BabyweltRequestDto(
    val address: AddressDto? = null,
    val children: List<ChildDto>? = null,
    val legalTexts: List<LegalTextContainerDto>? = null,
    val optIns: List<String>? = null,
)
