/*
 * Dagger Factory handing out PromotionWebService, which WebServiceFactory creates on the DEFAULT
 * client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.promotion.PromotionWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_PromotionWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<PromotionWebService> {

    override fun get(): PromotionWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    PromotionWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
