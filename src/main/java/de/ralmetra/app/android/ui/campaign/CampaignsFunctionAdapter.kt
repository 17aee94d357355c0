/*
 * Lets a stored Kotlin function serve as an RxJava BiFunction, Function or Consumer; each entry
 * point casts the function to the type it expects, so the function given at construction must fit
 * the interface the adapter is used through.
 */
package de.ralmetra.app.android.ui.campaign

import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class CampaignsFunctionAdapter private constructor(
    private val mode: Int,
    private val function: kotlin.Function<*>
) : BiFunction<Any?, Any?, Any?>, Function<Any?, Any?>, Consumer<Any?> {
    constructor() : this(0, CampaignsViewModelGetData1.instance)

    constructor(function: Function1<*, *>, mode: Int) : this(mode, function)

    override fun accept(p1: Any?) {
        (function as CampaignItemFunction).invoke(p1)
    }

    override fun apply(p1: Any?, p2: Any?) = (function as Function2<Any?, Any?, Any?>).invoke(p1, p2)

    /**
     * Modes 1, 2 and the default cast to CouponResultMapper and mode 3 to CampaignItemFunction; a
     * null argument throws at the non-null assertion.
     */
    override fun apply(t: Any?) = when(mode) {
        1 -> (function as CouponResultMapper<*>).invoke(t!!)
        2 -> (function as CouponResultMapper<*>).invoke(t!!)
        3 -> (function as CampaignItemFunction).invoke(t!!)
        else -> (function as CouponResultMapper<*>).invoke(t!!)
    }
}
