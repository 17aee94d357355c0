/*
 * Dagger Factory for CartWebService; unlike most of its sibling factories it requests the CART
 * client rather than DEFAULT.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.cart.CartWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_CartWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<CartWebService> {

    /**
     * createService receives CartWebService::class.java and Client.CART; requireNonNull makes a
     * null result fail at injection time with the message shown instead of handing null to the
     * dependent.
     */
    override fun get(): CartWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    CartWebService::class.java,
                    Client.CART),
            "Cannot return null from a non-@Nullable @Provides method")

}
