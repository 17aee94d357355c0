/*
 * Room join table that pairs a content id with one Content.Category. The composite key keeps each
 * pair unique.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import de.ralmetra.app.android.models.content.Content

@Entity(
    primaryKeys = ["contentId", "category"]
)
data class ContentCategoryMappingEntity(
    val contentId: Long,
    val category: Content.Category,
)
