/*
 * Builds LegacyCouponWebService by wrapping a CouponWebService taken from the injected provider,
 * with no WebServiceFactory involved.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.web.coupon.CouponWebService
import de.ralmetra.app.android.web.coupon.LegacyCouponWebService

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_LegacyCouponWebServiceFactory(
        private val couponWebServiceProvider: Provider<CouponWebService>) : Factory<LegacyCouponWebService> {

    /**
     * Constructs a new LegacyCouponWebService on every call, around whatever CouponWebService the
     * provider returns at that moment.
     */
    override fun get(): LegacyCouponWebService = LegacyCouponWebService(couponWebServiceProvider.get())

}
