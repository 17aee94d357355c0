package de.ralmetra.app.persistence.model

import androidx.room.Entity
import de.ralmetra.app.android.models.legals.Legals

/**
 * One row per campaign, legals and context triple. A repeated triple conflicts on insert.
 */
@Entity(
    primaryKeys = ["campaignId", "legalsId", "legalsContext"]
)
data class CampaignLegalsMappingEntity(
    val campaignId: Long,
    val legalsId: Long,
    val legalsContext: Legals.Context,
)
