/*
 * Serializable container descriptor where a missing containerId decodes to null, while type and
 * version are required.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class PolicyShrinkContainerDto(
    val containerId: String? = null,
    val type: String,
    val version: Int
)
