/*
 * Serializable pair of a name and a use string for disclosure data.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
internal data class ConsentDisclosureSDK(
    val name: String,
    val use: String
)
