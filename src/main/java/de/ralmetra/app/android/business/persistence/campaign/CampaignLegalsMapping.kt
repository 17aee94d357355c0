/*
 * Links a campaign to one legal id, stored as an ObjectBox entity whose ToOne is the source of the
 * campaign's backlink.
 */
package de.ralmetra.app.android.business.persistence.campaign

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class CampaignLegalsMapping(
    @Id var id: Long = 0,
    var legalId: Long = 0,
) {
    @JvmField @kotlin.jvm.Transient var __boxStore: io.objectbox.BoxStore? = null
    lateinit var campaign: ToOne<CampaignBoxEntity>

    /**
     * Equality uses legalId alone and ignores id and campaign, so a set of mappings keeps only one
     * entry per legalId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CampaignLegalsMapping
        return legalId == other.legalId
    }

    override fun hashCode(): Int {
        // Folds the 64-bit legalId into 32 bits the same way Long.hashCode does, which keeps it
        // consistent with equals; for example, legalId 5 gives 5.
        return (legalId xor (legalId ushr 32)).toInt()
    }
}
