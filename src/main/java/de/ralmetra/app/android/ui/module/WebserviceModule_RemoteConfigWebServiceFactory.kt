/*
 * Provides RemoteConfigWebService via WebServiceFactory, the only factory in this package that
 * uses the CDN_STATIC_INTERNAL client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.config.RemoteConfigWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_RemoteConfigWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<RemoteConfigWebService> {

    /**
     * Fetches the WebServiceFactory and creates the service with Client.CDN_STATIC_INTERNAL on
     * each call; requireNonNull throws NullPointerException with the message shown if
     * createService returns null.
     */
    override fun get(): RemoteConfigWebService = Objects
            .requireNonNull(factoryProvider.get().createService(
                    RemoteConfigWebService::class.java,
                    Client.CDN_STATIC_INTERNAL),
                    "Cannot return null from a non-@Nullable @Provides method")

}
