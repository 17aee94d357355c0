/*
 * Dagger Factory that obtains NewsletterWebService from WebServiceFactory.createService using the
 * DEFAULT client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.newsletter.NewsletterWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_NewsletterWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<NewsletterWebService> {

    /**
     * The class literal picks which interface createService builds and Client.DEFAULT picks the
     * client; a null return raises NullPointerException with the fixed message, so dependents
     * never receive null.
     */
    override fun get(): NewsletterWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    NewsletterWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
