/*
 * A coupon counts as expired when its showTo date is before now, or when it has no showTo date.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.toolbox.datetime.TimeProvider
import java.util.Date

fun CouponDisplayModel.isExpired(timeProvider: TimeProvider): Boolean {
    val now = Date(timeProvider.now().toEpochMilliseconds())

    return showTo?.before(now) ?: true
}
