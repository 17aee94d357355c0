/*
 * Supplies CouponWebService through the injected WebServiceFactory, using the DEFAULT client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.coupon.CouponWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_CouponWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<CouponWebService> {

    /**
     * Each call fetches the WebServiceFactory from its provider and creates the service there; a
     * null from createService raises NullPointerException with the message below, otherwise the
     * service is returned as is.
     */
    override fun get(): CouponWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    CouponWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
