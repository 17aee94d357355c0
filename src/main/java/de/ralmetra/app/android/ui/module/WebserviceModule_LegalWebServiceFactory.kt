/*
 * Dagger Factory supplying LegalWebService, created by WebServiceFactory with the DEFAULT client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.legal.LegalWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_LegalWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<LegalWebService> {

    /**
     * Fetches the WebServiceFactory from its provider each time and asks for LegalWebService;
     * Objects.requireNonNull makes a null from createService fail with a NullPointerException
     * carrying the message shown.
     */
    override fun get(): LegalWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    LegalWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
