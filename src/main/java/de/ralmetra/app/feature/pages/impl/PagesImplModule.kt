package de.ralmetra.app.feature.pages.impl

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.business.usecase.WatchProducts
import de.ralmetra.app.feature.campaign.CampaignRepository
import de.ralmetra.app.feature.pages.PagesRepository
import de.ralmetra.app.feature.pages.impl.pagewsapi.PageWsApi
import de.ralmetra.app.feature.pages.impl.web.PersonalisedContentApi
import de.ralmetra.app.integration.firebaseperformance.FirebasePerformance
import javax.inject.Singleton
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone

/**
 * Bindings in the singleton component share the application's lifetime, so the repository provided
 * here does too.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface PagesImplModule {
    companion object {
        /**
         * One repository per application. The page-update and refresh flows are taken from the
         * adapter once, here, and handed over as values. The other adapter members are passed as
         * references bound to this adapter and invoked later by the repository. applicationScope
         * becomes the repository's scope, so its work outlives any single screen.
         */
        @Provides
        @Singleton
        fun providePagesRepository(
            api: PageWsApi,
            personalisedContentApi: PersonalisedContentApi,
            @ApplicationContext context: Context,
            applicationScope: CoroutineScope,
            adapter: PagesRepositoryAdapter,
            campaignRepository: CampaignRepository,
            watchProducts: WatchProducts,
            tz: TimeZone,
            clock: Clock,
            defaultDispatcher: CoroutineDispatcher,
            dispatcher: CoroutineDispatcher,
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
