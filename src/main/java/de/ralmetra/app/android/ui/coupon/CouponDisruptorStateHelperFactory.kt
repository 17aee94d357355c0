/*
 * Lets Dagger create CouponDisruptorStateHelper instances with a caller-supplied coroutine scope
 * for their coupon subscription.
 */
package de.ralmetra.app.android.ui.coupon

import dagger.assisted.AssistedFactory
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Singleton
@AssistedFactory
interface CouponDisruptorStateHelperFactory {
    fun create(scope: CoroutineScope): CouponDisruptorStateHelper
}
