/*
 * Room row for a podcast, keyed by its Uri, with optional content id and icon.
 */
package de.ralmetra.app.persistence.model

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PodcastEntity(
    @PrimaryKey val url: Uri,
    val contentId: Long?,
    val iconUrl: String?,
    val providerName: String
)
