/*
 * Provides CampaignWebService to the Dagger graph, built by WebServiceFactory.createService with
 * the DEFAULT client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.campaign.CampaignWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_CampaignWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<CampaignWebService> {

    /**
     * No scope annotation here, so every get() asks the provider for a WebServiceFactory and calls
     * createService again; Objects.requireNonNull turns a null service into a NullPointerException
     * carrying the fixed message.
     */
    override fun get(): CampaignWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    CampaignWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
