/*
 * Wraps the tier-screen functions as RxJava Consumer and Function callbacks, casting delegate to
 * the type that switchId implies. A wrong pairing throws ClassCastException at call time.
 * DorriLiaTiersLoadMapper uses id 1 to flatMap fetched points into a payload.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.web.lottery.model.DorriLiaPointsDto
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Adapts Kotlin functions to RxJava callbacks; switchId tells which function is wrapped.
class DorriLiaTiersDelegate(
    private val delegate: Function1<*, *>,
    private val switchId: Int,
) : Consumer<Any?>, Function<Any, SingleSource<*>> {

    override fun accept(value: Any?) {
        when (switchId) {
            4, 5 -> (delegate as DorriLiaTiersActionHandler).invoke(value)
            else -> (delegate as CouponResultMapper<*>).invoke(value)
        }
    }

    /**
     * Generic types are erased, so the Pair cast checks only that value is a Pair; wrong element
     * types fail later inside the mapper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<*> = when (switchId) {
        1 -> (delegate as DorriLiaTiersPointsMapper).invoke(value as DorriLiaPointsDto)
        2 -> (delegate as DorriLiaTiersLoadMapper).invoke(value as Pair<AccountInfo.Data?, Coupon>)
        else -> (delegate as DorriLiaTiersActionHandler).invoke(value) as SingleSource<*>
    }
}
