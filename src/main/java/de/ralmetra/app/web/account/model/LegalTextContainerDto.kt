/*
 * Serializable container descriptor; only version is required, while id and type default to null.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class LegalTextContainerDto(
    val containerId: String? = null,
    val type: String? = null,
    val version: Int
)
