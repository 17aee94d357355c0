/*
 * Supplies LegacyAccountWebService by having the injected WebServiceFactory create it on the
 * DEFAULT client, the same path AccountWebService takes.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.account.LegacyAccountWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_LegacyAccountWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<LegacyAccountWebService> {

    /**
     * Unlike WebserviceModule_LegacyCouponWebServiceFactory, which wraps another service, this
     * creates the legacy interface directly through createService; a null result throws
     * NullPointerException with the given message.
     */
    override fun get(): LegacyAccountWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    LegacyAccountWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
