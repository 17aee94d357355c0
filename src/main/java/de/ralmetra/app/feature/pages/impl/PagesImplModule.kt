/*
 * Builds the pages feature's two Retrofit services and its repository as singletons. createService
 * passes a base URL through toMockUrl and builds a Retrofit client on it, using the shared
 * OkHttpClient and the app's default JSON converter; both API providers go through it.
 * providePagesRepository then takes those services and an adapter. It unpacks the adapter into
 * separate functions, flows and a staleness reporter for PagesRepositoryImpl, so the repository
 * depends on the adapter's members rather than on the adapter itself.
 */
package de.ralmetra.app.feature.pages.impl

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.toolbox.di.DefaultDispatcher
import de.ralmetra.toolbox.di.IoDispatcher
import de.ralmetra.app.business.usecase.WatchProducts
import de.ralmetra.app.feature.campaign.CampaignRepository
import de.ralmetra.app.feature.pages.PagesRepository
import de.ralmetra.app.feature.pages.impl.pagewsapi.PageWsApi
import de.ralmetra.app.feature.pages.impl.web.PersonalisedContentApi
import de.ralmetra.app.integration.firebaseperformance.FirebasePerformance
import de.ralmetra.android.toolbox.serialization.defaultJson as json
import de.ralmetra.env.toMockUrl
import javax.inject.Singleton
import kotlin.reflect.KClass
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone

@Module
@InstallIn(SingletonComponent::class)
internal interface PagesImplModule {
    companion object {
        /**
         * The page service (its paths start with page.ws/) on the host of the app's other services,
         * built as ApiModule builds those: the shared client, JSON, and the same mock-URL setting.
         */
        @Provides
        @Singleton
        fun providesApi(httpClient: OkHttpClient): PageWsApi =
            createService(PageWsApi::class, "https://app-api.example", httpClient)

        /**
         * Personalised highlights per account ({accountId}/highlights/content); the base is the
         * account service's accounts path, where the app's other per-account calls live (a guess:
         * nothing in the tree names this service's base).
         */
        @Provides
        @Singleton
        fun pagesContentApi(httpClient: OkHttpClient): PersonalisedContentApi =
            createService(PersonalisedContentApi::class, "https://app-api.example/account.ws/accounts", httpClient)

        /**
         * Shared by both API providers, so the base URL is the only thing that differs between the
         * two services.
         */
        private fun <T : Any> createService(service: KClass<T>, baseUrl: String, client: OkHttpClient): T {
            val url = baseUrl.toMockUrl()
            // Retrofit requires a base URL ending in a slash, so one is added when toMockUrl's
            // result lacks it. For example, .../account.ws/accounts becomes
            // .../account.ws/accounts/, and a relative path like {accountId}/highlights/content
            // then resolves beneath accounts instead of replacing that last segment.
            return Retrofit.Builder()
                .baseUrl(if (url.endsWith("/")) url else "$url/")
                .addConverterFactory(json.asConverterFactory("application/json; charset=utf-8".toMediaType()))
                .client(client)
                .build()
                .create(service.java)
        }

        /**
         * The adapter's suspend getters, resolvers and error reporter are passed as method
         * references, so each call reaches the adapter anew. observePageUpdates() and
         * observeRefreshes() are called once, here, and only their flows are handed over. The
         * IoDispatcher goes in as dispatcher and the DefaultDispatcher as defaultDispatcher; both
         * are CoroutineDispatcher, so swapping them would still compile.
         */
        @Provides
        @Singleton
        fun providePagesRepository(
            api: PageWsApi,
            personalisedContentApi: PersonalisedContentApi,
            @ApplicationContext context: Context,
            @ApplicationScope applicationScope: CoroutineScope,
            adapter: PagesRepositoryAdapter,
            campaignRepository: CampaignRepository,
            watchProducts: WatchProducts,
            tz: TimeZone,
            clock: Clock,
            @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
            @IoDispatcher dispatcher: CoroutineDispatcher,
            performance: FirebasePerformance,
        ): PagesRepository = PagesRepositoryImpl(
            api = api,
            personalisedContentApi = personalisedContentApi,
            context = context,
            scope = applicationScope,
            resolveCoupons = adapter::resolveCoupons,
            resolveProducts = watchProducts,
            campaignRepository = campaignRepository,
            observePageUpdates = adapter.observePageUpdates(),
            useHtmlComponents = adapter.observePageUpdates(),
            resolveCollectionCampaigns = adapter::resolveCollectionCampaigns,
            loadingState = adapter.loadingState,
            getAccountId = adapter::getAccountId,
            getAccountHash = adapter::getAccountHash,
            getShopperId = adapter::getShopperId,
            getSessionId = adapter::getSessionId,
            networkRefresh = adapter.observeRefreshes(),
            reportError = adapter::reportError,
            reportHomepageStaleness = HomepageStalenessReporter(adapter::reportHomepageStaleness),
            dispatcher = dispatcher,
            timeZone = tz,
            clock = clock,
            defaultDispatcher = defaultDispatcher,
            performance = performance,
        )
    }
}
