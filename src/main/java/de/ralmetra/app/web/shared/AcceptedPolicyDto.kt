/*
 * Serializable record naming an accepted policy by type, containerId and integer version.
 */
package de.ralmetra.app.web.shared

import kotlinx.serialization.Serializable

@Serializable
data class AcceptedPolicyDto(
    val type: String,
    val containerId: String,
    val version: Int
)
