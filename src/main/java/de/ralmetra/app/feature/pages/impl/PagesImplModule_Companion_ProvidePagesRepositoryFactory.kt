package de.ralmetra.app.feature.pages.impl

import android.content.Context
import dagger.internal.DaggerGenerated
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
internal class PagesImplModule_Companion_ProvidePagesRepositoryFactory : Factory<PagesRepository> {
    override fun get(): PagesRepository {
        throw NullPointerException()
    }

    companion object {
        /**
         * Static entry point that forwards every argument unchanged to
         * PagesImplModule.providePagesRepository.
         */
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
            // Arguments are positional, so their order must match the provider's parameter list.
            // defaultDispatcher and dispatcher share a type, so swapping them would still compile
            // but hand each dispatcher to the wrong parameter.
            return PagesImplModule.providePagesRepository(api, personalisedContentApi, context, applicationScope, adapter, campaignRepository, watchProducts, tz, clock, defaultDispatcher, dispatcher, performance)
        }
    }
}
