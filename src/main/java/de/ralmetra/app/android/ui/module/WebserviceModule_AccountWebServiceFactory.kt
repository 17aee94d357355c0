/*
 * Dagger Factory that supplies AccountWebService by asking the injected WebServiceFactory to
 * create it for the DEFAULT client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.account.AccountWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_AccountWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<AccountWebService> {

    /**
     * Looks up the WebServiceFactory anew on each call and passes the interface class plus client;
     * a null from createService throws NullPointerException with the message below rather than
     * reaching the caller.
     */
    override fun get(): AccountWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    AccountWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
