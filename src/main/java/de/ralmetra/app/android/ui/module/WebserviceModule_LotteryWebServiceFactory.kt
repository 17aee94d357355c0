/*
 * Provides LotteryWebService through the injected WebServiceFactory on the DEFAULT client, whereas
 * DorriLiaWebService from the same package gets the offline-cache client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.lottery.LotteryWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_LotteryWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<LotteryWebService> {

    /**
     * Each get() resolves the factory and creates the service anew; a null service is rejected by
     * requireNonNull with a NullPointerException rather than returned.
     */
    override fun get(): LotteryWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    LotteryWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
