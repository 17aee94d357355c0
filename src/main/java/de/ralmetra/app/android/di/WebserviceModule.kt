package de.ralmetra.app.android.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.business.web.RemoteConfigWebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.ui.module.WebserviceModule_GsonFactory
import de.ralmetra.app.android.web.config.RemoteConfigWebService
import de.ralmetra.app.android.web.content.HomeWebservice
import de.ralmetra.app.android.web.newsletter.NewsletterWebService
import de.ralmetra.app.android.web.sag.SGWebService
import de.ralmetra.app.business.factory.CouponFactory

/**
 * The web services and the Gson the singleton graph injects. (The decompiled
 * module kept no body; each service is built the way the app's other WebserviceModule factories
 * (ui/module) build it, through WebServiceFactory with the same client.)
 */
@InstallIn(SingletonComponent::class)
@Module
class WebserviceModule {

    /**
     * The app's Gson setup (type adapters and polymorphic events), a new instance per injection; the DorriLia
     * deserializer builds the tiers' coupons with the coupon factory.
     */
    @Provides
    fun gson(couponFactory: CouponFactory): Gson = WebserviceModule_GsonFactory.gson(couponFactory)

    @Provides
    fun sgWebService(factory: WebServiceFactory): SGWebService =
        factory.createService(SGWebService::class.java, Client.DEFAULT)

    @Provides
    fun newsletterWebService(factory: WebServiceFactory): NewsletterWebService =
        factory.createService(NewsletterWebService::class.java, Client.DEFAULT)

    @Provides
    fun homeWebService(factory: WebServiceFactory): HomeWebservice =
        factory.createService(HomeWebservice::class.java, Client.DEFAULT)

    /**
     * The static remote config client (WebServiceFactory's CDN_STATIC_INTERNAL one) without its error
     * interceptor, which itself reads the remote config: taken directly, so the two don't need each other.
     */
    @Provides
    fun remoteConfigWebService(factory: RemoteConfigWebServiceFactory): RemoteConfigWebService =
        factory.createService(RemoteConfigWebService::class.java)
}
