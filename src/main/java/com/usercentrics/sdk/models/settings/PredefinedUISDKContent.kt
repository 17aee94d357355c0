/*
 * Holds a content name with an optional use text, which may be null.
 */
package com.usercentrics.sdk.models.settings

internal data class PredefinedUISDKContent(
    val name: String,
    val use: String?,
)
