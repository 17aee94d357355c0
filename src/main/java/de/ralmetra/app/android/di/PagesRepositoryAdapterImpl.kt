/*
 * Implements PagesRepositoryAdapter by delegating to app services. Account data supplies ids and
 * hashes, the coupon repository resolves coupons, retail media gives shopper and session ids, and
 * Crashlytics and Monitor take error and staleness reports. Two flows come from the one
 * remote-config state: observePageUpdates emits the HTML-components switch and observeRefreshes
 * the retail-media switch. Each emits only when its value changes. resolveCollectionCampaigns
 * chains a one-time coupon snapshot into the campaign watcher.
 */
package de.ralmetra.app.android.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.domain.campaign.CollectionCampaignFilter
import de.ralmetra.app.android.domain.campaign.WatchCollectionCampaigns
import de.ralmetra.app.android.models.account.AccountId
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.pages.impl.PagesRepositoryAdapter
import de.ralmetra.logging.Monitor
import de.ralmetra.tracking.retailmedia.RetailMedia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class PagesRepositoryAdapterImpl(
    private val accountInfo: AccountInfo,
    private val campaigns: WatchCollectionCampaigns,
    private val couponRepository: CouponRepository,
    userProfileRepository: UserProfileRepository,
    familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
    private val retailMedia: RetailMedia,
) : PagesRepositoryAdapter {
    /**
     * Read once at construction. loadingState returns this same object rather than asking the
     * repository again.
     */
    private val userProfileState = userProfileRepository.userProfile

    /**
     * distinctUntilChanged drops config updates that leave this flag unchanged. For example,
     * states carrying true, true, false emit only true, then false.
     */
    private val familyAndFriendsFlow = familyAndFriendsRepository.state.map { remoteConfig ->
        remoteConfig.features.useAndroidHtmlComponents
    }.distinctUntilChanged()

    /**
     * Derived like the flow above, but from the retail-media flag. Both are cold maps of the same
     * state, so each collector subscribes to that state separately.
     */
    private val featureFlagFlow = familyAndFriendsRepository.state.map { remoteConfig ->
        remoteConfig.features.isRetailMediaEnabled
    }.distinctUntilChanged()

    override val loadingState get() = userProfileState

    /**
     * Null when the account has no data. Otherwise the raw accountId is wrapped as AccountId.
     */
    override suspend fun getAccountId(): AccountId? = accountInfo.getData()?.let { AccountId(it.accountId) }

    /**
     * Wraps each string as a CouponId in the same order. An empty list is passed on as an empty
     * list.
     */
    override fun resolveCoupons(couponIds: List<String>) = couponRepository.watchCoupons(couponIds.map(::CouponId))

    override suspend fun getShopperId(): String? = retailMedia.getShopperId()

    override suspend fun getSessionId(): String? = retailMedia.getSessionId()

    /**
     * The keys are set before recordException so that the recorded report carries the page and
     * preview flag.
     */
    override fun reportError(page: String, isPreview: Boolean, exception: Throwable) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKeys {
                key("page", page)
                key("isPreview", isPreview)
            }
            recordException(exception)
        }
    }

    /**
     * Emits the useAndroidHtmlComponents flag from remote config, not page content.
     */
    override fun observePageUpdates(): Flow<Boolean> {
        return familyAndFriendsFlow
    }

    /**
     * The three arguments reach the log only as attributes of HomepageFinishedLoadingLogger. The
     * message text stays fixed.
     */
    override fun reportHomepageStaleness(isSuccess: Boolean, isCacheUsed: Boolean, cacheAgeMs: Long) {
        Monitor.logWithDefaults(Monitor.Scope.Technical, Monitor.Level.INFO,
            "Homepage finished loading.",
            attributes = HomepageFinishedLoadingLogger(isSuccess, isCacheUsed, cacheAgeMs))
    }

    override suspend fun getAccountHash(): String? = accountInfo.getData()?.accountHash

    override fun resolveCollectionCampaigns(couponIds: List<String>): Flow<List<CollectionCampaign>> = flow {
        // first() takes only the current coupon list, so later coupon changes never rebuild the
        // filter. The flow keeps following campaigns for this one snapshot.
        val coupons = couponRepository.watchCoupons(couponIds.map(::CouponId)).first()
        // A page lists the campaigns of its coupons, subscribed or not.
        val filter = CollectionCampaignFilter.fromCoupons(coupons, onlySubscribed = false)
        // emitAll keeps this flow active for as long as the campaign flow keeps emitting.
        emitAll(campaigns.watchCampaigns(filter))
    }

    /**
     * Emits the isRetailMediaEnabled flag, sharing the remote-config source with
     * observePageUpdates.
     */
    override fun observeRefreshes(): Flow<Boolean> {
        return featureFlagFlow
    }
}
