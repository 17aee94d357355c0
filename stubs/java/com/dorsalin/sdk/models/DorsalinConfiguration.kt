// Stand-in for the Dorsalin SDK's configuration (com.dorsalin.sdk.models); see com.dorsalin.sdk.Dorsalin.
package com.dorsalin.sdk.models

data class DorsalinConfiguration(
    val projectToken: String,
    val authorization: String,
    val baseUrl: String,
    val pushIcon: Int,
    val pushAccentColor: Int,
)
