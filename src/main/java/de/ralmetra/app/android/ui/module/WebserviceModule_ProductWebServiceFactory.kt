/*
 * Supplies ProductWebService, created for the DEFAULT client by the WebServiceFactory the provider
 * returns.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.product.ProductWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_ProductWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<ProductWebService> {

    /**
     * Nothing is cached, so provider lookup and createService both happen on each call;
     * requireNonNull throws NullPointerException with the message below if createService returns
     * null.
     */
    override fun get(): ProductWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    ProductWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
