/*
 * Supplies SGWebService by asking the injected WebServiceFactory for it on the DEFAULT client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.sag.SGWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_SgWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<SGWebService> {

    /**
     * The provider and createService are both invoked per get(); a null service makes
     * requireNonNull throw NullPointerException carrying the fixed message.
     */
    override fun get(): SGWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    SGWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
