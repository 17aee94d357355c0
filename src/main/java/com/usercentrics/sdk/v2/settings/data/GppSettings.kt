/*
 * Serializable GPP settings: an enabled flag, applicable section ids, per-section settings, a
 * string-keyed map of state settings, and MSPA options; every field has a default, so missing keys
 * still decode.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
internal data class GppSettings(
    val enabled: Boolean = false,
    val applicableSections: List<Int> = listOf(),

    // sections
    val uspV1: UspV1Settings? = null,
    val usNational: UsNationalSettings? = null,
    val usStateSettings: Map<String, UsStateSettings> = mapOf(),

    // mspaSettings
    val mspaCoveredTransaction: Int? = null,
    val mspaServiceProviderMode: Int? = null,
    val mspaOptOutOptionMode: Int? = null,
    val gpcEnabled: Boolean = false
) {
    fun isEnabled(): Boolean = enabled
}
