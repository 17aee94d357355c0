/*
 * Pairs a button label with a URL that may be null.
 */
package com.usercentrics.sdk.models.settings

internal data class PredefinedUISDKButtonInfo(
    val label: String,
    val url: String?
)
