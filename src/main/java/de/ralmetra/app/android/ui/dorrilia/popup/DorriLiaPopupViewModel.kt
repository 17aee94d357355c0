/*
 * Loads the coupon for a tiers model and combines it with the tier data into one Loaded view state
 * for the popup. rxGetDorriLia fetches on the io scheduler, switches to the main thread and there
 * builds the row list: a headline, the tiers hit by the new points, a second headline and every
 * tier reached up to the new total. Subscriptions collect in one CompositeDisposable that is
 * disposed when the view model is cleared.
 */
package de.ralmetra.app.android.ui.dorrilia.popup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.business.repository.rxGetCouponById
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class DorriLiaPopupViewModel @Inject constructor(private val couponManager: CouponManager) :
    ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Only Loaded is ever set; a failed fetch is logged and leaves the previous value in place.
     */
    val viewState: MutableLiveData<DorriLiaPopupViewState> = MutableLiveData()

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Each call adds another subscription that may post its own state. Tiers are keyed by
     * threshold; associateBy keeps the last tier for a repeated threshold and otherwise keeps list
     * order.
     */
    fun rxGetDorriLia(tiersInfo: DorriLiaTiersInfoModel, newPoints: Int) {
        disposables.add(
            couponManager.couponRepository.rxGetCouponById(tiersInfo.dorriLiaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ coupon ->
                    viewState.value = DorriLiaPopupViewState.Loaded(
                        tiersInfo = tiersInfo,
                        items = ArrayList<DorriLiaPopupListItem>().apply {
                            add(DorriLiaPopupListItem.Header(R.string.info_on_new_tier_headline))
                            // Tiers keyed by the points that reach them.
                            val tiers = tiersInfo.tiers.associateBy { it.threshold }

                            // Applies whenever there are new points. Each step
                            // checks the single key points + step, e.g. points 3 and newPoints 2
                            // check keys 4 and 5 and add those present.
                            if (newPoints >= 1) {
                                (1..newPoints).forEach { addNewPoint ->
                                    (tiersInfo.points + addNewPoint..tiersInfo.points + addNewPoint)
                                        .filter { it in tiers.keys }
                                        .forEach { index ->
                                            add(DorriLiaPopupListItem.Tier(tier = tiers[index]!!))
                                        }
                                }
                            } else {
                                // With no new points the next tier above the current points is
                                // shown, e.g. points 3 shows threshold 4; a tier with that
                                // threshold must exist or the !! throws.
                                add(DorriLiaPopupListItem.Tier(tier = tiers[tiersInfo.points + 1]!!))
                            }

                            add(DorriLiaPopupListItem.Header(R.string.tiers_headline))

                            // Keeps thresholds from 1 to the new total, e.g. points 3 and
                            // newPoints 2 keep 1 to 5, in tier list order.
                            tiers.filterKeys { it in 1..tiersInfo.points + newPoints }
                                .forEach {
                                    add(DorriLiaPopupListItem.Tier(tier = it.value, position = it.key))
                                }
                        },
                        optionalCoupon = coupon
                    )
                }, Timber::e)
        )
    }

    sealed class DorriLiaPopupViewState {
        class Loaded(
            val items: ArrayList<DorriLiaPopupListItem>,
            val tiersInfo: DorriLiaTiersInfoModel,
            val optionalCoupon: Optional<Coupon>
        ) : DorriLiaPopupViewState()
    }

}
