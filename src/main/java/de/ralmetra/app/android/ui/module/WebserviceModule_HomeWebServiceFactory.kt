/*
 * Dagger Factory that hands out HomeWebservice, created by WebServiceFactory for the DEFAULT
 * client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.content.HomeWebservice

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_HomeWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<HomeWebservice> {

    /**
     * Both the WebServiceFactory lookup and createService run on every get(), since nothing is
     * stored; requireNonNull converts a null service into a NullPointerException with the message
     * below.
     */
    override fun get(): HomeWebservice = Objects.requireNonNull(factoryProvider
            .get().createService(
                    HomeWebservice::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
