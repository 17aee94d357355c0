/*
 * Loads the coupon for a DorriLia and turns the tiers info plus the newly gained points into a
 * Loaded state for the popup. loadTiers fetches on an io thread and builds the state on the main
 * thread, publishing it through viewState. Subscriptions are collected so they can be disposed
 * when the view model is cleared.
 */
package de.ralmetra.app.android.dorrilia.popup

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersInfo
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.coupon.CouponManager
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.webservices.model.DorriLiaTier
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class DorriLiaPopupViewModel(
    private val couponManager: CouponManager,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val _viewState: MutableLiveData<DorriLiaPopupViewState> = MutableLiveData()

    val viewState: LiveData<DorriLiaPopupViewState>
        get() = _viewState

    fun loadTiers(
        tiersInfo: DorriLiaTiersInfo,
        newPoints: Int,
    ) {
        // Errors are only logged, so a failed load publishes no new state.
        disposables.add(couponManager.getDorriLiaCoupon(tiersInfo.dorriLiaId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ optionalCoupon ->
                buildViewState(tiersInfo, newPoints, optionalCoupon)
            }, Timber::e, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    /**
     * Disposing cancels pending coupon loads, so no state is set once the view model is gone.
     */
    override fun onCleared() = disposables.dispose()

    sealed class DorriLiaPopupViewState {

        class Loaded(
            val items: List<DorriLiaPopupListItem>,
            val tiersInfo: DorriLiaTiersInfo,
            val optionalCoupon: Optional<Coupon>,
        ) : DorriLiaPopupViewState()
    }

    // Lists the tiers reached by the new points (help tiers left out) below a header with their count.
    private fun buildViewState(
        tiersInfo: DorriLiaTiersInfo,
        newPoints: Int,
        optionalCoupon: Optional<Coupon>,
    ) {
        with(_viewState) {
            val list = mutableListOf<DorriLiaPopupListItem>()
            // Total after the gain, e.g. 100 points plus 50 gives 150.
            val nextTotal = tiersInfo.points + newPoints


            tiersInfo.tiers.forEachIndexed { index, tier ->
                if (tier.threshold > tiersInfo.points && tier.threshold <= nextTotal) {
                    if(tier.type != DorriLiaTier.Type.HELP){
                        // index is the tier's place in tiersInfo.tiers with help tiers counted, so
                        // it lines up with that list rather than with the rows shown here.
                        list += DorriLiaPopupListItem.Tier(tier, index)
                    }
                }
            }
            val count = list.size
            // The header goes first and counts only the listed tiers; with none reached the list
            // is just the header with count 0.
            list.add(0, DorriLiaPopupListItem.Header(count = count))

            value = DorriLiaPopupViewState.Loaded(list, tiersInfo,optionalCoupon)

        }
    }
}
