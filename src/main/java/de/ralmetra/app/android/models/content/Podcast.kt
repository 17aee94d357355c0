/*
 * Pairs a podcast's provider name and optional icon with its Uri.
 */
package de.ralmetra.app.android.models.content

import android.net.Uri

data class Podcast(
    val iconUrl: String?,
    val providerName: String,
    val url: Uri
)
