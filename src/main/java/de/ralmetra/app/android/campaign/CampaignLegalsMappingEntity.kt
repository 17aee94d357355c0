package de.ralmetra.app.android.campaign

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/** Maps a legal ID to a certain campaign in the objectbox model. */
@Entity
class CampaignLegalsMappingEntity(
        @Id
        var id: Long = 0,
        legalId: Long = 0
) {

    var legalId: Long = legalId
        private set

    lateinit var campaign: ToOne<CampaignEntity>

    /** Set by CampaignLegalsMappingEntityCursor when the entity is put, so its relation can resolve. */
    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null

    /**
     * Equality and hash use only legalId. Mappings of the same legal to two campaigns are equal,
     * so a set keeps only one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class must match exactly; subclasses are never equal.
        if (other?.javaClass != javaClass) {
            return false
        }

        other as CampaignLegalsMappingEntity

        return legalId == other.legalId
    }

    override fun hashCode(): Int {
        return legalId.hashCode()
    }
}
