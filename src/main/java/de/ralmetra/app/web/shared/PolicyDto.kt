/*
 * Serializable policy record whose fields all have defaults, so partial payloads decode; a missing
 * version becomes zero.
 */
package de.ralmetra.app.web.shared

import kotlinx.serialization.Serializable

@Serializable
data class PolicyDto(
    var campaignId: String? = null,
    var containerId: String? = null,
    var description: String? = null,
    var headline: String? = null,
    var id: Long? = null,
    var type: String? = null,
    var version: Int = 0
)
