/*
 * Defines two campaign variants behind one interface that exposes an id and an optional validity
 * window. DorriLia carries points, tiers and coupons; LegoLottery carries only display and
 * subscription data.
 */
package de.ralmetra.app.android.domain.campaign

import de.ralmetra.app.android.business.dao.model.Policy
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.models.coupon.Coupon
import java.util.Date

interface CollectionCampaign {
    /**
     * Each variant supplies this through an overridden constructor property.
     */
    val id: String
    /**
     * Both bounds are nullable, so either end of the validity window may be absent.
     */
    val validFrom: Date?
    val validTo: Date?

    data class DorriLia(
        override val id: String,
        val description: String?,
        val points: Int,
        val glueckstaschen: Int,
        val imageUrl: String?,
        val logoUrl: String?,
        val threshold: Int,
        val tiers: List<Tier>,
        val coupon: Coupon,
        val isFinished: Boolean,
        val userAddress: String?,
        val policy: Policy,
        override val validFrom: Date?,
        override val validTo: Date?,
        val isSubscribed: Boolean
    ) : CollectionCampaign {
        // One reward level of a DorriLia campaign, with its own threshold and coupon list next to
        // the campaign-wide threshold and coupon.
        data class Tier(
            val title: String?,
            val type: TierType,
            val imageUrl: String?,
            val iconUrl: String?,
            val threshold: Int,
            val buttonText: String?,
            val description: String?,
            val descriptionLong: String?,
            val coupons: List<Coupon>
        )
    }

    /**
     * Unlike DorriLia, this variant has no points, threshold, tiers or coupon, only display data
     * and subscription state.
     */
    data class LegoLottery(
        override val id: String,
        val description: String?,
        val imageUrl: String?,
        val logoUrl: String?,
        override val validFrom: Date?,
        override val validTo: Date?,
        val isSubscribed: Boolean
    ) : CollectionCampaign
}
