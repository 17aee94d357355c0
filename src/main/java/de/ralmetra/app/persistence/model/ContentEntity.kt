/*
 * Room table row for one content item, holding its texts, its display window from showFrom to
 * showTo, image and call-to-action fields, repeat frequency and ordering values. Its id is the key
 * that other tables point to through their contentId column.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.ralmetra.app.android.models.content.Content
import java.util.Date

/**
 * Room names the table after the class, and its Date columns can only be stored through a type
 * converter.
 */
@Entity
data class ContentEntity(
    @PrimaryKey val id: Long,
    val title: String?,
    val description: String?,
    val body: String?,
    val type: Content.Type,
    val showFrom: Date,
    val showTo: Date,
    val backgroundImageUrl: String,
    val secondaryImageUrl: String?,
    val backgroundImageHeight: Content.Height,
    val secondaryImageHeight: Content.Height,
    val badgePosition: Int,
    val badgeUrl: String?,
    val ctaImageUrl: String?,
    val ctaLink: String?,
    val ctaText: String?,
    val frequency: Int,
    val frequencyUnit: Content.TimeUnit,
    val isActive: Boolean,
    val isClosable: Boolean,
    val isDarkTextColor: Boolean,
    val maxShowCount: Int,
    val position: Int,
    val priority: Int,
    val campaignId: Long?
)
