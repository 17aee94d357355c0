package de.ralmetra.app.android.business.dao.dorrilia

import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.models.coupon.Coupon

data class DorriLiaEntity(
    val threshold: Int,
    val imageUrl: String?,
    val tiers: List<Tier>
) {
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
    ) {
        /**
         * Null when the tier has no coupons; otherwise the first in list order.
         */
        val coupon: Coupon?
            get() = coupons.firstOrNull()
    }
}
