/*
 * A parcelable copy of one campaign tier, built from the campaign's tier through fromTier, with
 * the first coupon kept as a shortcut.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import android.os.Parcelable
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.feature.campaign.CollectionCampaign
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DorriLiaTierModel(
    val title: String?,
    val type: TierType,
    val imageUrl: String?,
    val iconUrl: String?,
    val threshold: Int,
    val buttonText: String?,
    val description: String?,
    val descriptionLong: String?,
    val coupons: ArrayList<Coupon>
) : Parcelable {
    /**
     * Not written to the parcel but set again from coupons whenever an instance is built. It is
     * null when there are no coupons, and it is not part of the data-class equality.
     */
    @IgnoredOnParcel
    val firstCoupon = coupons.firstOrNull()

    companion object {
        @JvmStatic
        fun fromTier(tier: CollectionCampaign.DorriLia.Tier): DorriLiaTierModel {
            return DorriLiaTierModel(
                title = tier.title,
                type = tier.type,
                imageUrl = tier.image?.url?.toString(),
                iconUrl = tier.icon?.url?.toString(),
                threshold = tier.threshold,
                buttonText = tier.buttonText,
                description = tier.description,
                descriptionLong = tier.descriptionLong,
                coupons = ArrayList(tier.coupons)
            )
        }
    }
}
