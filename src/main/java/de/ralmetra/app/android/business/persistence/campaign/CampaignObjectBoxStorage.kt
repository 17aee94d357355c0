/*
 * Reads campaigns from an ObjectBox box and hands the basic Storage operations to an
 * ObjectBoxStorage on the same box. getAll, count and getCampaigns all build their query through
 * one private helper. The TimeProvider supplies the current date, which is compared with validTo
 * whenever the subscription or highlight filter is on.
 */
package de.ralmetra.app.android.business.persistence.campaign

import de.ralmetra.app.android.business.persistence.ObjectBoxStorage
import de.ralmetra.app.android.business.persistence.Storage
import de.ralmetra.app.android.business.persistence.TimeProvider
import io.objectbox.Box
import io.objectbox.query.Query

class CampaignObjectBoxStorage(private val box: Box<CampaignBoxEntity>, private val timeProvider: TimeProvider) : CampaignStorage, Storage<CampaignBoxEntity> by ObjectBoxStorage(box) {

    /**
     * This replaces the delegated getAll: with both flags false, inactive campaigns are dropped
     * but expired ones are still returned.
     */
    override fun getAll(): List<CampaignBoxEntity> = getCampaignsQuery(false, false).find()

    // Number of active, subscribed campaigns that are still valid
    override fun count(): Long = getCampaignsQuery(true, false).count()

    override fun getCampaigns(onlySubscribed: Boolean, onlyHighlighted: Boolean): List<CampaignBoxEntity> {
        return getCampaignsQuery(onlySubscribed, onlyHighlighted).find()
    }

    // Always restricted to active campaigns; the optional filters also drop expired ones
    private fun getCampaignsQuery(onlySubscribed: Boolean, onlyHighlighted: Boolean): Query<CampaignBoxEntity> {
        return box.query().apply {
            equal(CampaignBoxEntity_.isActive, true)
            if (onlySubscribed) equal(CampaignBoxEntity_.isSubscribed, true)
            if (onlyHighlighted) equal(CampaignBoxEntity_.isHighlight, true)
            // The conditions are ANDed, so onlyHighlighted alone gives isActive and isHighlight
            // and validTo after now. The comparison is strict, so a campaign whose validTo equals
            // the current date is excluded.
            if (onlySubscribed || onlyHighlighted) greater(CampaignBoxEntity_.validTo, timeProvider.currentDate())
        }.build()
    }
}
