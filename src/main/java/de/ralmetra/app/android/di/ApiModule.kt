/*
 * Builds the app's Retrofit web services for Hilt's singleton component. providesHttpClient yields
 * one OkHttpClient, and each service provider passes that client with a fixed base URL to
 * createService, which builds a fresh Retrofit and returns the service proxy. The providers are
 * @Singleton, so each service is created once per component, and all of them share the client and
 * its interceptors. The two legacy wrappers are built from services already provided here, not
 * through createService.
 */
package de.ralmetra.app.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.web.account.api.AccountApi
import de.ralmetra.app.web.account.api.AccountApiV2
import de.ralmetra.app.web.campaign.api.CampaignApi
import de.ralmetra.app.web.cart.api.CartApi
import de.ralmetra.app.web.coupon.api.CouponApi
import de.ralmetra.app.web.device.api.DeviceApi
import de.ralmetra.app.web.landingpage.api.CMSApi
import de.ralmetra.app.web.legal.api.LegalsApi
import de.ralmetra.app.web.lottery.api.DorriLiaApi
import de.ralmetra.app.web.lottery.api.LotteryApi
import de.ralmetra.app.web.newsletter.api.NewsletterApi
import de.ralmetra.app.web.rx2.LegacyAccountApi
import de.ralmetra.app.web.rx2.LegacyCouponApi
import de.ralmetra.app.web.SearchByUrlApi
import de.ralmetra.app.web.content.api.ProductsGroupApi
import de.ralmetra.app.web.content.api.ShoppingCategoriesApi
import de.ralmetra.app.web.orderhistoryapi.OrderHistoryApiApi
import de.ralmetra.app.web.product.api.ProductApi
import de.ralmetra.app.web.promotion.api.PromotionApi
import de.ralmetra.app.web.search.SearchApi
import de.ralmetra.app.web.searchv2.SearchV2Api
import de.ralmetra.app.web.shoppinglist.api.ShoppingListWebApi
import de.ralmetra.app.web.store.api.StoreApi
import de.ralmetra.tracking.test.TrackingTestApi
import de.ralmetra.app.core.remoteconfig.impl.RemoteConfigApiFactory
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.app.integration.datadog.RsmDatadogInterceptor
import de.ralmetra.app.web.interceptor.DefaultRequestHeadersInterceptor
import de.ralmetra.app.web.interceptor.ErrorHandlingRequestInterceptor
import de.ralmetra.app.web.interceptor.OcmAuthorizationInterceptor
import de.ralmetra.app.web.interceptor.SyncDebugInterceptor
import de.ralmetra.env.toMockUrl
import de.ralmetra.android.toolbox.serialization.defaultJson as json
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import kotlin.reflect.KClass
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@InstallIn(SingletonComponent::class)
@Module
@Suppress("UtilityClassWithPublicConstructor")
object ApiModule {

    /**
     * Each call builds a new Retrofit, so services never share a Retrofit instance even when their
     * base URLs match; only the OkHttpClient passed in is shared. The slash check runs on the
     * result of toMockUrl, not on the raw argument.
     */
    private fun <T : Any> createService(service: KClass<T>, baseUrl: String, client: OkHttpClient): T =
        Retrofit.Builder().apply {
            // Retrofit only accepts base URLs that end with '/'
            val url = baseUrl.toMockUrl()
            // A result ending in account.ws gets one slash added, and a result that already ends
            // in a slash is passed on unchanged, so slashes are never doubled.
            baseUrl(if (!url.endsWith("/")) url + "/" else url)
            // Scalars is added before JSON because Retrofit asks converter factories in the order
            // they were added. String and primitive bodies are therefore handled as plain text,
            // and only other types reach the JSON converter.
            addConverterFactory(ScalarsConverterFactory.create())
            // JSON bodies use the shared defaultJson configuration, and request bodies are sent
            // with this content type.
            addConverterFactory(
                json.asConverterFactory("application/json; charset=utf-8".toMediaType()),
            )
            // Rx calls returned by the services subscribe on the io scheduler by default, so
            // callers need not choose a scheduler for the network work.
            addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            // Passing the shared client routes every service through the interceptors set up in
            // providesHttpClient.
            client(client)
        }.build().create(service.java)

    /**
     * The one OkHttpClient every service uses: cache, interceptors and pins as built in
     * ApiModule_ProvidesHttpClientFactory.providesHttpClient (R8 left the body there).
     */
    @Provides
    @Singleton
    fun providesHttpClient(
        @ApplicationContext context: Context,
        rsmDatadogInterceptor: RsmDatadogInterceptor,
        requestHeadersInterceptor: DefaultRequestHeadersInterceptor,
        syncDebugInterceptor: SyncDebugInterceptor,
        errorHandlingRequestInterceptor: ErrorHandlingRequestInterceptor,
        ocmAuthorizationInterceptor: OcmAuthorizationInterceptor,
    ): OkHttpClient = ApiModule_ProvidesHttpClientFactory.providesHttpClient(
        context, rsmDatadogInterceptor, requestHeadersInterceptor, syncDebugInterceptor,
        errorHandlingRequestInterceptor, ocmAuthorizationInterceptor,
    )

    /** A new factory per injection (its first-commit factory builds one per get). */
    @Provides
    internal fun remoteConfigApiFactory(): RemoteConfigApiFactory = BrotliRemoteConfigApiFactory()

    /**
     * AccountApi is also an input to legacyAccountApi, so it has to be provided before that
     * wrapper can be built.
     */
    @Provides
    @Singleton
    internal fun accountApi(httpClient: OkHttpClient): AccountApi =
        createService(AccountApi::class, "https://app-api.example/account.ws", httpClient)

    /**
     * Same host path as accountApi with v2 added. It feeds legacyAccountApi and
     * AccountMelvafenTokenProvider.
     */
    @Provides
    @Singleton
    internal fun accountApiV2(httpClient: OkHttpClient): AccountApiV2 =
        createService(AccountApiV2::class, "https://app-api.example/account.ws/v2", httpClient)

    /**
     * Shares its base URL with lotteryApi, but its own createService call gives it a separate
     * Retrofit instance.
     */
    @Provides
    @Singleton
    internal fun dorriLiaApi(httpClient: OkHttpClient): DorriLiaApi =
        createService(DorriLiaApi::class, "https://app-api.example/lottery.ws", httpClient)

    @Provides
    @Singleton
    internal fun campaignApi(httpClient: OkHttpClient): CampaignApi =
        createService(CampaignApi::class, "https://app-api.example/campaign.ws", httpClient)

    /**
     * Only the base URL differs from the other providers; the client, converters and call adapter
     * are the same.
     */
    @Provides
    @Singleton
    internal fun cartApi(httpClient: OkHttpClient): CartApi =
        createService(CartApi::class, "https://commerce-api.example/cart-api/v1", httpClient)

    @Provides
    @Singleton
    internal fun cmsApi(httpClient: OkHttpClient): CMSApi =
        createService(CMSApi::class, "https://app-api.example/content.ws/v1", httpClient)

    @Provides
    @Singleton
    internal fun couponApi(httpClient: OkHttpClient): CouponApi =
        createService(CouponApi::class, "https://app-api.example/coupon.ws", httpClient)

    @Provides
    @Singleton
    internal fun deviceApi(httpClient: OkHttpClient): DeviceApi =
        createService(DeviceApi::class, "https://app-api.example/device.ws", httpClient)

    /**
     * Built from the two account services rather than from the client, so Hilt must resolve
     * accountApi and accountApiV2 first. As a singleton, it keeps those same instances for its
     * lifetime.
     */
    @Provides
    @Singleton
    internal fun legacyAccountApi(
        accountApi: AccountApi,
        accountApiV2: AccountApiV2,
    ): LegacyAccountApi = LegacyAccountApi(accountApi = accountApi, accountApiV2 = accountApiV2)

    /**
     * Wraps the singleton CouponApi, so it shares that one instance with everything that injects
     * CouponApi directly.
     */
    @Provides
    @Singleton
    internal fun legacyCouponApi(couponApi: CouponApi): LegacyCouponApi =
        LegacyCouponApi(couponApi)

    @Provides
    @Singleton
    internal fun legalsApi(httpClient: OkHttpClient): LegalsApi =
        createService(LegalsApi::class, "https://app-api.example/legal.ws", httpClient)

    @Provides
    @Singleton
    internal fun lotteryApi(httpClient: OkHttpClient): LotteryApi =
        createService(LotteryApi::class, "https://app-api.example/lottery.ws", httpClient)

    @Provides
    @Singleton
    internal fun newsletterApi(httpClient: OkHttpClient): NewsletterApi =
        createService(NewsletterApi::class, "https://app-api.example/newsletter.ws", httpClient)

    /**
     * This base is written with a trailing slash, so createService adds one only if the toMockUrl
     * result lacks it.
     */
    @Provides
    @Singleton
    internal fun orderHistoryApi(httpClient: OkHttpClient): OrderHistoryApiApi =
        createService(OrderHistoryApiApi::class, "https://api.store.example/order-history-api/", httpClient)

    @Provides
    @Singleton
    internal fun productApi(httpClient: OkHttpClient): ProductApi =
        createService(ProductApi::class, "https://api.store.example/product-api/v1", httpClient)

    /**
     * Uses the same base URL as shoppingCategoriesApi, yet each gets its own Retrofit instance
     * from createService.
     */
    @Provides
    @Singleton
    internal fun productsGroupApi(httpClient: OkHttpClient): ProductsGroupApi =
        createService(ProductsGroupApi::class, "https://mobile.store.example/content.ws/v1", httpClient)

    @Provides
    @Singleton
    internal fun promotionApi(httpClient: OkHttpClient): PromotionApi =
        createService(PromotionApi::class, "https://mobile.store.example/promotion.ws/v2/promotions", httpClient)

    @Provides
    @Singleton
    internal fun searchApi(httpClient: OkHttpClient): SearchApi =
        createService(SearchApi::class, "https://api.store.example/search-api/v1", httpClient)

    /**
     * The base has no path, so everything after the host comes from the service's own endpoint
     * declarations.
     */
    @Provides
    @Singleton
    internal fun searchByUrlApi(httpClient: OkHttpClient): SearchByUrlApi =
        createService(SearchByUrlApi::class, "https://api.store.example", httpClient)

    @Provides
    @Singleton
    internal fun searchV2Api(httpClient: OkHttpClient): SearchV2Api =
        createService(SearchV2Api::class, "https://api.store.example/search.ws/v1", httpClient)

    /**
     * Same base URL as productsGroupApi, but a different host from the CMSApi content service.
     */
    @Provides
    @Singleton
    internal fun shoppingCategoriesApi(httpClient: OkHttpClient): ShoppingCategoriesApi =
        createService(ShoppingCategoriesApi::class, "https://mobile.store.example/content.ws/v1", httpClient)

    @Provides
    @Singleton
    internal fun shoppingListApi(httpClient: OkHttpClient): ShoppingListWebApi =
        createService(ShoppingListWebApi::class, "https://mobile.store.example/shoppinglist.ws", httpClient)

    @Provides
    @Singleton
    internal fun storeApi(httpClient: OkHttpClient): StoreApi =
        createService(StoreApi::class, "https://api.store.example/storefinder/.rest/mobileapp", httpClient)

    /**
     * Provided like the other services, as a singleton on the shared client with the same
     * converters and call adapter.
     */
    @Provides
    @Singleton
    internal fun trackingTestApi(httpClient: OkHttpClient): TrackingTestApi =
        createService(TrackingTestApi::class, "https://mobile.store.example", httpClient)
}
