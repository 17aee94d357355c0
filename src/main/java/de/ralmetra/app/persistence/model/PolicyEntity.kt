/*
 * Room row for a policy text keyed by id, holding campaign and container ids, a Legals type and an
 * integer version.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.ralmetra.app.android.models.legals.Legals

@Entity
data class PolicyEntity(
    @PrimaryKey val id: Long,
    val campaignId: String,
    val containerId: String,
    val description: String,
    val headline: String,
    val type: Legals.Type,
    val version: Int
)
