/*
 * Supplies PagesRepository instances by holding one Provider per argument of the module's
 * providePagesRepository. get() asks every provider for a value and passes the values, in order,
 * to the static providePagesRepository, which calls the module and rejects a null result. Nothing
 * is cached here: each get() builds a new repository and fetches each dependency again. create is
 * the static way to build the factory from the same twelve providers.
 */
package de.ralmetra.app.feature.pages.impl

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.business.usecase.WatchProducts
import de.ralmetra.app.feature.campaign.CampaignRepository
import de.ralmetra.app.feature.pages.PagesRepository
import de.ralmetra.app.feature.pages.impl.pagewsapi.PageWsApi
import de.ralmetra.app.feature.pages.impl.web.PersonalisedContentApi
import de.ralmetra.app.integration.firebaseperformance.FirebasePerformance
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone
import javax.inject.Provider

/**
 * Records the binding's Singleton scope and the qualifiers its parameters carry; the scope is not
 * enforced by this class, whose get() never caches.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "de.ralmetra.toolbox.di.ApplicationScope",
    "de.ralmetra.toolbox.di.DefaultDispatcher",
    "de.ralmetra.toolbox.di.IoDispatcher",
)
@DaggerGenerated
internal class PagesImplModule_Companion_ProvidePagesRepositoryFactory(
    private val apiProvider: Provider<PageWsApi>,
    private val personalisedContentApiProvider: Provider<PersonalisedContentApi>,
    private val contextProvider: Provider<Context>,
    private val applicationScopeProvider: Provider<CoroutineScope>,
    private val adapterProvider: Provider<PagesRepositoryAdapter>,
    private val campaignRepositoryProvider: Provider<CampaignRepository>,
    private val watchProductsProvider: Provider<WatchProducts>,
    private val tzProvider: Provider<TimeZone>,
    private val clockProvider: Provider<Clock>,
    private val defaultDispatcherProvider: Provider<CoroutineDispatcher>,
    private val dispatcherProvider: Provider<CoroutineDispatcher>,
    private val performanceProvider: Provider<FirebasePerformance>,
) : Factory<PagesRepository> {
    /**
     * Arguments are positional and must follow the module's parameter order.
     * defaultDispatcherProvider and dispatcherProvider both yield CoroutineDispatcher, so swapping
     * them would still compile yet hand each dispatcher to the other's parameter.
     */
    override fun get(): PagesRepository = providePagesRepository(
        apiProvider.get(), personalisedContentApiProvider.get(), contextProvider.get(), applicationScopeProvider.get(), adapterProvider.get(), campaignRepositoryProvider.get(), watchProductsProvider.get(), tzProvider.get(), clockProvider.get(), defaultDispatcherProvider.get(), dispatcherProvider.get(), performanceProvider.get(),
    )

    companion object {
        // JvmStatic makes create a static method on the factory class for Java callers; it only
        // forwards the twelve providers to the constructor.
        @JvmStatic
        fun create(
            apiProvider: Provider<PageWsApi>,
            personalisedContentApiProvider: Provider<PersonalisedContentApi>,
            contextProvider: Provider<Context>,
            applicationScopeProvider: Provider<CoroutineScope>,
            adapterProvider: Provider<PagesRepositoryAdapter>,
            campaignRepositoryProvider: Provider<CampaignRepository>,
            watchProductsProvider: Provider<WatchProducts>,
            tzProvider: Provider<TimeZone>,
            clockProvider: Provider<Clock>,
            defaultDispatcherProvider: Provider<CoroutineDispatcher>,
            dispatcherProvider: Provider<CoroutineDispatcher>,
            performanceProvider: Provider<FirebasePerformance>,
        ): PagesImplModule_Companion_ProvidePagesRepositoryFactory = PagesImplModule_Companion_ProvidePagesRepositoryFactory(
            apiProvider, personalisedContentApiProvider, contextProvider, applicationScopeProvider, adapterProvider, campaignRepositoryProvider, watchProductsProvider, tzProvider, clockProvider, defaultDispatcherProvider, dispatcherProvider, performanceProvider,
        )

        // Also JvmStatic, so a repository can be built from plain values without any providers.
        @JvmStatic
        fun providePagesRepository(
            api: PageWsApi,
            personalisedContentApi: PersonalisedContentApi,
            context: Context,
            applicationScope: CoroutineScope,
            adapter: PagesRepositoryAdapter,
            campaignRepository: CampaignRepository,
            watchProducts: WatchProducts,
            tz: TimeZone,
            clock: Clock,
            defaultDispatcher: CoroutineDispatcher,
            dispatcher: CoroutineDispatcher,
            performance: FirebasePerformance,
        ): PagesRepository {
            // checkNotNullFromProvides throws a NullPointerException if the module returns null,
            // so callers never receive a null PagesRepository.
            return Preconditions.checkNotNullFromProvides(
                PagesImplModule.providePagesRepository(api, personalisedContentApi, context, applicationScope, adapter, campaignRepository, watchProducts, tz, clock, defaultDispatcher, dispatcher, performance)
            )
        }
    }
}
