/*
 * Maps repository interfaces to their implementations for the singleton component with @Binds.
 * Wherever an interface is requested, Dagger injects the implementation directly, with no wrapper
 * method. Each implementation must be constructible by Dagger. Because the module declares no
 * scope, any sharing comes from scope annotations on the implementations themselves. Two
 * CampaignRepository types from different packages meet in one binding, so both are written with
 * full names.
 */
package de.ralmetra.app.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.business.repository.Bazaarvoice
import de.ralmetra.app.business.repository.BazaarvoiceImpl
import de.ralmetra.app.business.repository.ContentRepository
import de.ralmetra.app.business.repository.ContentRepositoryImpl
import de.ralmetra.app.business.repository.CouponSearchSettingsHolder
import de.ralmetra.app.business.repository.CouponSearchSettingsHolderImpl
import de.ralmetra.app.business.repository.HomeRepository
import de.ralmetra.app.business.repository.HomeRepositoryImpl
import de.ralmetra.app.business.repository.LegDefaultsProviderImpl
import de.ralmetra.app.business.repository.LegalsDefaultsProvider
import de.ralmetra.app.business.repository.ProductReviewsRepository
import de.ralmetra.app.business.repository.ProductReviewsRepositoryImpl
import de.ralmetra.app.business.repository.RemoteConfigRepository
import de.ralmetra.app.business.repository.RemoteConfigRepositoryImpl
import de.ralmetra.app.business.repository.SavingsRepository
import de.ralmetra.app.business.repository.SavingsRepositoryImpl
import de.ralmetra.app.business.repository.SearchDataRepository
import de.ralmetra.app.business.repository.SearchDataRepositoryImpl
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.business.repository.UserProfileRepositoryImpl

/**
 * The repositories' interface bindings. The decompiled module kept no body (Dagger's @Binds
 * methods leave no generated code behind); they are written back here from the
 * tree: each interface of business/repository with its one implementation, whose @Inject
 * constructor (and _Factory) Dagger builds it from.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    /**
     * Requesting RemoteConfigRepository yields whatever Dagger builds for
     * RemoteConfigRepositoryImpl. The compiler checks that the implementation is a subtype of the
     * interface.
     */
    @Binds
    internal abstract fun bindRemoteConfigRepository(impl: RemoteConfigRepositoryImpl): RemoteConfigRepository

    /** The feature's campaign repository is the app's (android.business.CampaignRepository implements it). */
    @Binds
    internal abstract fun bindFeatureCampaignRepository(
        impl: de.ralmetra.app.android.business.CampaignRepository,
    ): de.ralmetra.app.feature.campaign.CampaignRepository

    /**
     * Binding the same interface a second time in this component, here or in another module, fails
     * at compile time as a duplicate binding.
     */
    @Binds
    internal abstract fun bindSearchDataRepository(impl: SearchDataRepositoryImpl): SearchDataRepository

    @Binds
    internal abstract fun bindContentRepository(impl: ContentRepositoryImpl): ContentRepository

    @Binds
    internal abstract fun bindProductReviewsRepository(impl: ProductReviewsRepositoryImpl): ProductReviewsRepository

    @Binds
    internal abstract fun bindBazaarvoice(impl: BazaarvoiceImpl): Bazaarvoice

    @Binds
    internal abstract fun bindUserProfileRepository(impl: UserProfileRepositoryImpl): UserProfileRepository

    /**
     * The implementation's name does not mirror its interface's. Binding goes by type only, so the
     * names need not match.
     */
    @Binds
    internal abstract fun bindLegalsDefaultsProvider(impl: LegDefaultsProviderImpl): LegalsDefaultsProvider

    @Binds
    internal abstract fun bindHomeRepository(impl: HomeRepositoryImpl): HomeRepository

    @Binds
    internal abstract fun bindSavingsRepository(impl: SavingsRepositoryImpl): SavingsRepository

    @Binds
    internal abstract fun bindCouponSearchSettingsHolder(impl: CouponSearchSettingsHolderImpl): CouponSearchSettingsHolder
}
