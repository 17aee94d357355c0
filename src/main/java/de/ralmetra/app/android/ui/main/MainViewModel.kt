/*
 * Backs the main screen with one LiveData state fed by three sources: the free-coupon flow
 * collected from construction, a legals check the caller triggers, and tab badge flags kept in the
 * key-value store. Coroutine work runs in viewModelScope, while badge writes use RxJava and are
 * tracked in a CompositeDisposable that onCleared clears. Badge reads are handed back as a Single
 * instead of going through state.
 */
package de.ralmetra.app.android.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.account.CheckForNewLegals
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.logging.Monitor
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import de.ralmetra.toolbox.storage.kvs.observe
import de.ralmetra.toolbox.storage.kvs.put
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    private val kvs: KeyValueStore,
    private val checkForNewLegals: CheckForNewLegals,
    private val couponRepository: CouponRepository
) : ViewModel() {

    /**
     * Each new value replaces the last, so an observer that is not active sees only the latest
     * coupon, legals or badge event.
     */
    val state = MutableLiveData<MainViewState>()
    private val disposables = CompositeDisposable()

    init {
        // Collecting runs until the scope is cancelled; catch logs the error and ends the flow, so
        // no further coupons arrive after a failure.
        viewModelScope.launch {
            couponRepository.freeCouponsFlow
                .catch { throwable ->
                    Monitor.log(
                        scope = Monitor.Scope.Domain.Coupon,
                        level = Monitor.Level.ERROR,
                        message = "An unknown error occured on fetching free coupons.",
                        throwable = throwable
                    ) { }
                }
                .collect { coupon ->
                    state.value = MainViewState.FreeCoupon(coupon)
                }
        }
    }

    fun checkForNewLegals() {
        viewModelScope.launch {
            val legalTypes = listOf(Legals.Type.PRIVACY_STATEMENT, Legals.Type.TERMS_AND_CONDITIONS)
            internalCheckForNewLegals(legalTypes)
        }
    }

    private suspend fun internalCheckForNewLegals(types: List<Legals.Type>) {
        val params = CheckForNewLegals.Input(Legals.Context.APP_USAGE, types)
        // Only a successful result changes state; a failure leaves it as it was.
        checkForNewLegals(params).onRight {
            Timber.d("Checking for new legals in context of APP_USAGE and types %s completed with %s", types, it)

            // NewAvailable shows only the first entry of its legals list; SkippedCheck and
            // UpToDate both map to UpdateLegalsCompleted.
            state.value = when (it) {
                is CheckForNewLegals.Output.NewAvailable -> MainViewState.ShowLegals(it.legals.first())
                CheckForNewLegals.Output.SkippedCheck, CheckForNewLegals.Output.UpToDate -> MainViewState.UpdateLegalsCompleted
            }
        }
    }

    // Reads both stored badge flags once and wraps them into a view state.
    fun loadTabBadgeStates(badge: Badge): Single<MainViewState.UpdateTabBadges> = rxSingle {
        // A missing key counts as false, and first() takes the stored value once instead of
        // following later changes.
        val couponsBadge = kvs.observe("tab_badge_coupons", false).first()
        val campaignsBadge = kvs.observe("tab_badge_campaigns", false).first()
        MainViewState.UpdateTabBadges(
            badge,
            couponsBadge,
            campaignsBadge
        )
    }

    fun setBadgeSeen(badge: Badge) {
        // The write runs on the io scheduler, and RemoveTabBadge is posted on the main thread only
        // after it succeeds; a failure is just logged.
        rxSingle {
            // These keys must match the ones read in loadTabBadgeStates, or a seen badge would
            // still show.
            val key = when (badge) {
                Badge.COUPONS -> "tab_badge_coupons"
                Badge.CAMPAIGNS -> "tab_badge_campaigns"
            }
            kvs.put(key, false)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state.value = MainViewState.RemoveTabBadge(badge) }) { Timber.e(it, "Badge state update failed") }
            .also { disposables.add(it) }
    }

    enum class Badge(val tab: MainNavigationController.Tab) {
        COUPONS(MainNavigationController.Tab.COUPONS), CAMPAIGNS(MainNavigationController.Tab.CAMPAIGNS);

        companion object
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes a badge write still in flight; viewModelScope coroutines are cancelled by
        // ViewModel itself.
        disposables.clear()
    }
}
