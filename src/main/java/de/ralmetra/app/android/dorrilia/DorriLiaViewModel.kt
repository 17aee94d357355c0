/*
 * Loads one DorriLia campaign and turns it into view state, and also lets the user quit it.
 * Loading runs as one Rx chain: it gets the coupon, then the participation-conditions policy for
 * the coupon's campaign, then the DorriLia data and the point total in parallel, and combines them
 * into a DorriLiaPayload. onLoaded works out the reached tier, the next tier and the progress, and
 * builds the header and list items. Every result is published through one LiveData on the main
 * thread, and onCleared disposes any requests still in flight.
 */
package de.ralmetra.app.android.dorrilia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersInfo
import de.ralmetra.app.android.core.TimeProvider
import de.ralmetra.app.android.coupon.CouponManager
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.business.dao.model.Policy
import de.ralmetra.app.android.lottery.LotteryManager
import de.ralmetra.app.android.webservices.DorriLiaWebService
import de.ralmetra.app.android.webservices.model.DorriLia
import de.ralmetra.app.android.webservices.model.DorriLiaPoints
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date
import java.util.concurrent.Callable

class DorriLiaViewModel(
    private val dorriLiaWebService: DorriLiaWebService,
    private val legalsNoteManager: LegalNoteManager,
    private val lotteryManager: LotteryManager,
    private val picasso: Picasso?,
    private val accountInfo: AccountInfo,
    private val couponManager: CouponManager,
    private val timeProvider: TimeProvider)
    : ViewModel() {

    /**
     * Written only in this class; both public calls set Loading synchronously before subscribing,
     * so they must be called on the main thread.
     */
    private val mutableState = MutableLiveData<DorriLiaViewState>()
    val state: LiveData<DorriLiaViewState>
        get() = mutableState

    /**
     * Holds every load and quit subscription so that onCleared can cancel them together.
     */
    private val disposables = CompositeDisposable()

    fun loadDorriLia(dorriLiaId: String) {
        mutableState.value = DorriLiaViewState.Loading

        // If fetching the coupon fails, the chain falls back to the database copy; an error in any
        // later step ends in onLoadingError.
        disposables.add(couponManager.fetchCoupon(dorriLiaId)
            .onErrorResumeNext(Single.fromCallable { findCoupon(this, dorriLiaId) })
            .flatMap { onCouponLoaded(this, dorriLiaId, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onLoaded(this, it) },
                { onLoadingError(dorriLiaId, this, it) }
            )
        )
    }

    fun quitDorriLia(dorriLiaId: String) {
        mutableState.value = DorriLiaViewState.Loading

        // No subscribeOn is set here, so the quit call runs on whatever scheduler quitLottery
        // uses; only the result is moved to the main thread.
        disposables.add(lotteryManager
            .quitLottery(dorriLiaId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onQuit(this, dorriLiaId) },
                { onQuitError(this, dorriLiaId, it) }
            )
        )
    }

    override fun onCleared() {
        // Cancels pending requests so that no callback writes state into a cleared ViewModel.
        disposables.dispose()
    }

    companion object {

        /**
         * If the database has no coupon with this id, the non-null assertion throws, and the chain
         * then ends in LoadingFailure.
         */
        private fun findCoupon(model: DorriLiaViewModel, dorriLiaId: String): Coupon = model.couponManager.getCouponByIdFromDatabase(dorriLiaId)!!

        private fun onCouponLoaded(model: DorriLiaViewModel, dorriLiaId: String, coupon: Coupon): Single<DorriLiaPayload> {
            val campaignId: String = coupon.campaignId
            // Tries the remote legal notes first and falls back to the stored policies, then keeps
            // the participation-conditions policy.
            val legalNotesLoading: Single<Policy> = model.legalsNoteManager
                .fetchLegalNotes(campaignId)
                .onErrorResumeNext(model.legalsNoteManager.loadPolicies(campaignId))
                .map { it.first { policy -> LegalNoteManager.TYPE_PARTICIPATION_CONDITIONS == policy.type } }

            return legalNotesLoading.flatMap { fetchPayload(model, dorriLiaId, coupon, it) }
        }

        private fun fetchPayload(model: DorriLiaViewModel, dorriLiaId: String, coupon: Coupon, policy: Policy): Single<DorriLiaPayload> {
            val dorriLia = model.dorriLiaWebService
                .getData(model.accountInfo.accountHash, model.accountInfo.accountId, dorriLiaId)
            val dorriLiaPoints = model.dorriLiaWebService
                .getPoints(model.accountInfo.accountHash, model.accountInfo.accountId, dorriLiaId)

            // zipWith emits only when both requests have succeeded; if either fails, the load
            // fails.
            return dorriLia.zipWith(
                dorriLiaPoints,
                BiFunction { data: DorriLia, points: DorriLiaPoints -> model.DorriLiaPayload(data, points, coupon, policy) })
        }

        private fun onLoaded(model: DorriLiaViewModel, payload: DorriLiaPayload) {
            // Prefetches the campaign image into Picasso's cache; nothing is prefetched when
            // picasso is null.
            if (payload.dorriLia.imageUrl != null) {
                model.picasso?.load(payload.dorriLia.imageUrl!!)?.fetch(null)
            }

            var reached = 0
            var next: Int? = null
            // 1-based position of the first tier that has not been reached yet
            var nextPosition: Int? = null
            run {
                // Walks the tiers in list order: reached ends as the threshold of the last tier
                // met by the points, and next is the first tier not met. For example, with
                // thresholds 100, 200, 300 and 150 points, reached is 100, next is 200 and
                // nextPosition is 2.
                payload.dorriLia.tiers.forEachIndexed { index, tier ->
                    if (payload.points.value >= tier.threshold) {
                        reached = tier.threshold
                    } else if (next == null) {
                        next = tier.threshold
                        nextPosition = index + 1
                    }
                }
            }

            fun reached(): Int {
                return reached
            }

            fun next(): Int {
                return next ?: 0
            }

            fun nextPosition(): Int {
                // When every tier is reached, nextPosition is the tier count.
                return nextPosition ?: Math.max(0, payload.dorriLia.tiers.size)
            }

            fun stillNeeded(): Int {
                // Is 0 once every tier is reached, because next() then returns 0.
                return Math.max(0, next() - payload.points.value)
            }

            fun progress(): Float {
                // For example, with reached 100, next 200 and 150 points, stillNeeded is 50, so
                // the result is 1 - 1.0 * 50 / 100 = 0.5. The result is 0 when no tier (or only a
                // zero threshold) is reached.
                return when {
                    reached() == 0 -> 0.0f
                    reached() == payload.points.value -> 1.0f
                    else -> 1.0f - 100.0f / (next() - reached()) * stillNeeded() / 100
                }
            }

            // With an empty tier list this compares against 0, so any non-negative point total
            // counts as reached.
            val isLastTierReached =
                payload.points.value >= (payload.dorriLia.tiers.lastOrNull()?.threshold ?: 0)

            val headerItem = DorriLiaHeaderItem(
                payload.dorriLiaId,
                payload.points.value,
                stillNeeded(),
                nextPosition(),
                progress(),
                isLastTierReached,
                payload.dorriLia.imageUrl,
                payload.logoImageUrl,
                payload.glueckstaschen,
                payload.isFinished
            )

            val tiersInfo = DorriLiaTiersInfo(
                payload.dorriLia.tiers,
                payload.dorriLiaId,
                payload.points.value,
                payload.glueckstaschen,
                payload.dorriLia.threshold
            )

            // Items are ordered as the header, then one row per tier, then Glueckstaschen while
            // the campaign is still running, and Quit last.
            val items = mutableListOf<DorriLiaListItem>().apply {
                add(DorriLiaListItem.Header(payload, tiersInfo))
                payload.dorriLia.tiers.forEachIndexed { index, tier ->
                    if (tier.imageUrl != null) {
                        model.picasso?.load(tier.imageUrl)?.fetch(null)
                    }
                    // Empty coupon image URLs are skipped, so only real URLs reach Picasso.
                    val couponImage = tier.coupon?.imageUrl?.takeIf { it.isNotEmpty() }
                    if (couponImage != null) {
                        model.picasso?.load(couponImage)?.fetch(null)
                    }

                    // The position passed in is the 0-based index, unlike nextPosition, which is
                    // 1-based.
                    add(DorriLiaListItem.Tier(tier, payload.points.value, index, index == 0,
                            index == payload.dorriLia.tiers.size - 1, tier.threshold == reached()))
                }
                if (!payload.isFinished) {
                    add(DorriLiaListItem.Glueckstaschen(payload, tiersInfo))
                }
                add(DorriLiaListItem.Quit(payload, payload.policy))
            }

            model.mutableState.value = DorriLiaViewState.Loaded(headerItem, items, tiersInfo)
        }

        /**
         * Logs the error and only publishes LoadingFailure; any earlier Loaded data stays with the
         * observer.
         */
        private fun onLoadingError(dorriLiaId: String, model: DorriLiaViewModel, error: Throwable) {
            Timber.e(error, "Loading bon chance with id $dorriLiaId failed")
            model.mutableState.value = DorriLiaViewState.LoadingFailure
        }

        private fun onQuit(model: DorriLiaViewModel, dorriLiaId: String) {
            model.mutableState.value = DorriLiaViewState.Quit(dorriLiaId)
        }

        /**
         * The failure carries the id so the view can tell which campaign the quit was for.
         */
        private fun onQuitError(model: DorriLiaViewModel, dorriLiaId: String, error: Throwable) {
            Timber.e(error, "Error performing lottery quit:  ${error.message}")
            model.mutableState.value = DorriLiaViewState.QuitFailure(dorriLiaId)
        }
    }

    sealed class DorriLiaViewState {
        object Loading : DorriLiaViewState()
        object LoadingFailure : DorriLiaViewState()

        data class Loaded(val headerItem: DorriLiaHeaderItem, val items: List<DorriLiaListItem>, val tiersInfo: DorriLiaTiersInfo): DorriLiaViewState()

        class Quit(val dorriLiaId: String) : DorriLiaViewState()
        class QuitFailure(val dorriLiaId: String) : DorriLiaViewState()
    }

    /**
     * Is an inner class so that isFinished can read the ViewModel's timeProvider.
     */
    inner class DorriLiaPayload(
        val dorriLia: DorriLia,
        val points: DorriLiaPoints,
        val coupon: Coupon,
        val policy: Policy) {

        /**
         * Lazy, so the current date is read at the first access and the result is cached from then
         * on, even if the end date passes later.
         */
        val isFinished: Boolean by lazy { timeProvider.getCurrentDate().after(validTo) }
        val dorriLiaId: String by lazy { coupon.id }
        val glueckstaschen: Int by lazy { coupon.lotteryTickets }
        val validFrom: Date by lazy { coupon.showFrom }
        val validTo: Date by lazy { coupon.showTo }
        val logoImageUrl: String? by lazy { coupon.brandLogoUrl }
    }
}
