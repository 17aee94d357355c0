/*
 * Room join table that links campaigns to legals entries, each under a Legals.Context.
 */
package de.ralmetra.app.persistence.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import de.ralmetra.app.android.models.legals.Legals

/**
 * The three-part key lets one campaign link the same legals id under several contexts, but only
 * once per context.
 */
@Entity(
    tableName = "campaign_legals_mappings",
    primaryKeys = ["campaign_id", "legals_id", "legals_context"]
)
data class CampaignLegalsMappingEntity(
    @ColumnInfo(name = "campaign_id") val campaignId: Long,
    @ColumnInfo(name = "legals_id") val legalsId: Long,
    @ColumnInfo(name = "legals_context") val legalsContext: Legals.Context,
)
