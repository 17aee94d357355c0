/*
 * Works out which bottom-tab badges to show and clears a badge once it has been seen. Results go
 * out through viewState. loadTabBadges reads the appclusive promotion coupon on an io thread,
 * checks its time window, combines that with stored boolean flags and posts an UpdateTabBadges on
 * the main thread. clearBadge resolves a badge to its storage key, writes false under that key and
 * posts RemoveTabBadge. The promotions tab covers two cases: an active promotion EAN list takes
 * precedence, otherwise an active appclusive coupon is used.
 */
package de.ralmetra.app.android.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.core.KeyValueRepository
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.core.TimeProvider
import de.ralmetra.app.android.coupon.CouponManager
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.promotion.PromotionManager
import de.ralmetra.app.android.business.util.DateTimeUtils
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import timber.log.Timber

class MainViewModel(
    private val keyValueRepository: KeyValueRepository,
    private val couponManager: CouponManager,
    private val timeProvider: TimeProvider,
    private val promotionManager: PromotionManager
) : ViewModel() {

    val viewState = MutableLiveData<MainViewState>()

    private val disposables = CompositeDisposable()

    /**
     * True if any stored promotion EAN list has both visibility bounds and the current date lies
     * between them. A list missing either bound never counts, and an empty collection gives false.
     * The clock is read with Date(), not timeProvider.
     */
    private fun isPromotionActive() =
        promotionManager.storedPromotionEanLists
            .any { list ->

                val visibleFrom = list.visibleFrom
                val visibleUntil = list.visibleUntil

                if (visibleFrom != null && visibleUntil != null) {
                    DateTimeUtils.isBetween(Date(), visibleFrom, visibleUntil)
                } else {
                    false
                }
            }

    /**
     * The badge argument, which may be null, is passed unchanged into the posted state. Errors are
     * only logged, so no state is posted on failure.
     */
    fun loadTabBadges(badge: Badge?) {

        val appclusivePromotionCoupon = couponManager.getAppclusivePromotionCoupon()
            .map { isAppclusiveCouponActive(it) }

        disposables.add(
            appclusivePromotionCoupon
                .map { createTabBadgesState(badge, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { postTabBadges(it) },
                    Timber::e
                )
        )
    }

    /**
     * If the badge resolves to an empty Maybe, no flag is written and no RemoveTabBadge is posted.
     * No scheduler is set, so the work runs on the calling thread or on the thread the coupon
     * source emits on.
     */
    fun clearBadge(badge: Badge) {
        disposables.add(
            Single.just(badge)
                .flatMapMaybe { createBadgeSource(it) }
                .doOnSuccess { removeBadge(badge, it) }
                .subscribe()
        )
    }

    /**
     * Writing false under the key makes later createTabBadgesState calls read this badge as
     * hidden.
     */
    private fun removeBadge(badge: Badge, key: String) {

        keyValueRepository.edit(true)
            .putBoolean(key, false)
            .apply()

        viewState.value = MainViewState.RemoveTabBadge(badge)
    }

    /**
     * COUPONS and CAMPAIGNS always map to fixed keys. PROMOTIONS depends on state. An active
     * promotion gives tab_badge_promotions. With no promotion but an active coupon, it gives
     * tab_badge_appclusive. With neither, it gives nothing.
     */
    private fun createBadgeSource(badge: Badge): MaybeSource<String> {

        return when (badge) {
            Badge.COUPONS -> Maybe.just("tab_badge_coupons")
            Badge.PROMOTIONS ->
                couponManager.getAppclusivePromotionCoupon()
                    .map { isAppclusiveCouponActive(it) }
                    .flatMapMaybe { createPromotionBadge(it) }
            Badge.CAMPAIGNS -> Maybe.just("tab_badge_campaigns")
        }
    }

    /**
     * An absent coupon gives false. Date.after and before are strict, so a current date exactly
     * equal to showFrom or showTo counts as inactive.
     */
    private fun isAppclusiveCouponActive(it: Optional<Coupon>): Boolean {

        val coupon = if (it.isPresent) {
            it.get()
        } else {
            null
        }

        return if (coupon != null) {
            timeProvider.currentDate.run { after(coupon.showFrom) && before(coupon.showTo) }
        } else {
            false
        }
    }

    /**
     * The promotion is checked first, so when both are active, clearing the promotions tab resets
     * only tab_badge_promotions and leaves the appclusive flag set.
     */
    private fun createPromotionBadge(isAppclusiveCouponActive: Boolean): Maybe<String> {
        return when {
            isPromotionActive() -> Maybe.just("tab_badge_promotions")
            isAppclusiveCouponActive -> Maybe.just("tab_badge_appclusive")
            else -> Maybe.empty()
        }
    }

    /**
     * These keys must match the ones in createBadgeSource. Example: no active promotion, an active
     * coupon and tab_badge_appclusive true gives a visible promotions badge. After
     * clearBadge(PROMOTIONS) writes false there, the badge is hidden.
     */
    private fun createTabBadgesState(
        badge: Badge?,
        isAppclusiveCouponActive: Boolean
    ): MainViewState.UpdateTabBadges {

        val storedIsCouponVisible =
            keyValueRepository.getBoolean("tab_badge_coupons")

        // Because of short-circuiting, the stored flag is read only while the coupon is active.
        val storedAppclusiveCouponVisible = isAppclusiveCouponActive
                && keyValueRepository.getBoolean("tab_badge_appclusive")

        val storedIsPromotionVisible =
            when {
                isPromotionActive() -> {
                    keyValueRepository.getBoolean("tab_badge_promotions")
                }
                else -> {
                    storedAppclusiveCouponVisible
                }
            }

        val storedIsCampaignsVisible =
            keyValueRepository.getBoolean("tab_badge_campaigns")

        return MainViewState.UpdateTabBadges(
            badge,
            storedIsCouponVisible,
            storedIsPromotionVisible,
            storedIsCampaignsVisible
        )
    }

    private fun postTabBadges(it: MainViewState.UpdateTabBadges) {
        viewState.value = it
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops pending subscriptions, so no callback sets viewState after the ViewModel
        // is cleared.
        disposables.dispose()
    }

    enum class Badge {
        COUPONS, PROMOTIONS, CAMPAIGNS
    }
}
