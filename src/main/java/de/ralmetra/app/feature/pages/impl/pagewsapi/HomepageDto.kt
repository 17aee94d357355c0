/*
 * Homepage data: salutation must be present, while content falls back to null.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class HomepageDto(
    val salutation: String,
    val content: String? = null,
)
