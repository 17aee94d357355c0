/*
 * Room row for one home screen element: its position, type and optional title.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import de.ralmetra.app.android.models.home.HomeElementType

@Entity
data class HomeElementEntity(
    val position: Int,
    val type: HomeElementType,
    val title: String?
)
