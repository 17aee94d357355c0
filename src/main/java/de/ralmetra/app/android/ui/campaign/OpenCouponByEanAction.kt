/*
 * Adapts the card's CouponEan callback to control by passing on the EAN's raw string value.
 */
package de.ralmetra.app.android.ui.campaign

import de.ralmetra.app.feature.coupon.CouponEan

class OpenCouponByEanAction(
    private val adapter: CampaignsAdapter
) : (CouponEan) -> Unit {
    override fun invoke(ean: CouponEan) {
        adapter.control.openCouponByEan(ean = ean.value)
    }
}
