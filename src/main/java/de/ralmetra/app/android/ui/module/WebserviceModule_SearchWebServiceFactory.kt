/*
 * Dagger Factory supplying SearchWebService, created through WebServiceFactory on the DEFAULT
 * client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.search.SearchWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_SearchWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<SearchWebService> {

    /**
     * Each call resolves the provider and runs createService again; if that yields null,
     * Objects.requireNonNull throws NullPointerException with the message below instead of
     * returning null.
     */
    override fun get(): SearchWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    SearchWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
