/*
 * Holds a component header's optional headline, flagline and text action, each null when missing.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class ComponentHeaderDto(
    val headline: String? = null,
    val flagline: String? = null,
    val action: TextActionDto? = null,
)
