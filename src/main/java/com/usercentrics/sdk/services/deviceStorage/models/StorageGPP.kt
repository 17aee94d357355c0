/*
 * Stored GPP state. Every field has a default, so keys missing from saved data decode as an empty
 * string, empty collections or null.
 */
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
internal data class StorageGPP(
    val gppString: String = "",
    val sectionIds: List<Int> = emptyList(),
    val sectionStrings: Map<Int, String> = emptyMap(),
    val lastModified: Long? = null
)
