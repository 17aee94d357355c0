/*
 * Immutable bundle that DorriLiaRepository fills for one coupon; userAddress is null when no
 * formatted billing address exists.
 */
package de.ralmetra.app.android.business

import de.ralmetra.app.android.business.dao.dorrilia.DorriLiaEntity
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.legals.Policy

data class DorriLiaPayload(
    val dorriLia: DorriLiaEntity,
    val points: Int,
    val coupon: Coupon,
    val policy: Policy,
    val userAddress: String?
)
