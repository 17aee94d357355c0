/*
 * Supplies DorriLiaWebService through WebServiceFactory, the one factory in this package that asks
 * for the DEFAULT_WITH_OFFLINE_CACHE client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.lottery.DorriLiaWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_DorriLiaWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<DorriLiaWebService> {

    /**
     * Passes DorriLiaWebService::class.java and Client.DEFAULT_WITH_OFFLINE_CACHE to createService
     * on a freshly fetched WebServiceFactory; a null result throws NullPointerException instead of
     * being injected.
     */
    override fun get(): DorriLiaWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    DorriLiaWebService::class.java,
                    Client.DEFAULT_WITH_OFFLINE_CACHE),
            "Cannot return null from a non-@Nullable @Provides method")

}
