/*
 * Read model that Room builds from one ContentEntity row together with every PodcastEntity and
 * ContentCategoryMappingEntity row whose contentId equals that row's id.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each list is filled by its own query and is empty, not null, when no rows match.
 */
data class ContentWithPodcastsAndCategories(
    @Embedded val content: ContentEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "contentId"
    )
    val podcasts: List<PodcastEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "contentId"
    )
    val categories: List<ContentCategoryMappingEntity>
)
