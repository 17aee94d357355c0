/*
 * Carries the campaign ids to match and the onlySubscribed flag. fromCoupons collects coupon ids
 * into an insertion-ordered set, dropping duplicates, and maps a null coupon list to null ids.
 */
package de.ralmetra.app.android.domain.campaign

import de.ralmetra.app.android.models.coupon.Coupon

data class CollectionCampaignFilter(
    val ids: Set<String>?,
    val onlySubscribed: Boolean,
) {
    companion object {
        fun fromCoupons(coupons: List<Coupon>?, onlySubscribed: Boolean): CollectionCampaignFilter {
            return CollectionCampaignFilter(
                ids = coupons?.mapTo(LinkedHashSet()) { it.id },
                onlySubscribed = onlySubscribed
            )
        }
    }
}
