/*
 * Loads the tier screen's data and exposes it as LiveData view state. loadTiers looks up the
 * coupon for the id, optionally refreshes the points through createPayloadSingle, and
 * onTiersLoaded turns each tier into a list item on the main thread and posts Loaded; errors in
 * that chain post LoadingFailure. toggleCouponInWallet flips a coupon's wallet flag on its own.
 * All subscriptions share one CompositeDisposable that onCleared clears.
 */
package de.ralmetra.app.android.dorrilia.tiers

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.core.TimeProvider
import de.ralmetra.app.android.coupon.CouponDisplayModel
import de.ralmetra.app.android.coupon.CouponManager
import de.ralmetra.app.android.coupon.CouponsDisplayController
import de.ralmetra.app.android.coupon.WalletManager
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.webservices.DorriLiaWebService
import de.ralmetra.app.android.webservices.model.DorriLiaTier
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import kotlin.math.max

@SuppressLint("CheckResult")
class DorriLiaTiersViewModel(
    private val couponManager: CouponManager,
    private val couponsDisplayController: CouponsDisplayController,
    private val walletManager: WalletManager,
    private val timeProvider: TimeProvider,
    private val dorriLiaWebService: DorriLiaWebService,
    private val accountInfo: AccountInfo
) : ViewModel() {

    /**
     * Either a fully built tier list or a failure marker; no loading state is ever posted, so
     * observers see nothing before the first result.
     */
    sealed class DorriLiaTiersViewState {

        /**
         * lotteryTickets comes from the looked-up coupon, and points may be the refreshed value
         * rather than the one passed in.
         */
        class Loaded(
            val dorriLiaId: String,
            val points: Int,
            val lotteryTickets: Int,
            val tiers: List<DorriLiaTierListItem>,
            val tiersInfo: DorriLiaTiersInfo
        ) : DorriLiaTiersViewState()

        object LoadingFailure : DorriLiaTiersViewState()
    }

    private val viewState = MutableLiveData<DorriLiaTiersViewState>()
    /**
     * Collects the wallet and load subscriptions so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Carries the possibly updated tiers info together with the coupon found for its id into
     * onTiersLoaded.
     */
    private class Payload(val tiersInfo: DorriLiaTiersInfo, val coupon: Coupon)

    fun toggleCouponInWallet(coupon: CouponDisplayModel) {
        // The flag flips before the request so the UI updates at once; a failed request is
        // logged and the flag is flipped back.
        coupon.isInWallet = !coupon.isInWallet

        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the revert also happens there.
        disposables.add(
            walletManager.toggleCouponInWallet(coupon.primary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // No-op
                }, {
                    Timber.e(it)
                    coupon.isInWallet = !coupon.isInWallet
                })
        )
    }

    fun getViewState(): LiveData<DorriLiaTiersViewState> {
        return viewState
    }

    /**
     * The !! throws at once if tiersInfo is null, before anything is subscribed. Each coupon
     * emission becomes a payload built on the io scheduler and delivered on the main thread.
     */
    fun loadTiers(tiersInfo: DorriLiaTiersInfo?, withCoupon: Boolean) {
        disposables.add(
            couponManager.getDorriLiaCoupon(tiersInfo!!.dorriLiaId)
                .flatMapSingle { coupon -> createPayloadSingle(tiersInfo, withCoupon, this, coupon) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { onTiersLoaded(payload = it) },
                    Consumer { throwable -> onLoadError(this, throwable) })
        )
    }

    override fun onCleared() {
        // Disposes pending requests so their callbacks no longer update this ViewModel's state.
        disposables.clear()
    }

    private fun onTiersLoaded(payload: Payload) {
        val tiersInfo: DorriLiaTiersInfo = payload.tiersInfo
        val points = tiersInfo.points
        val lotteryTickets = payload.coupon.lotteryTickets.toInt()
        val listItems = ArrayList<DorriLiaTierListItem>(tiersInfo.tiers.size)
        for (dorriLiaTier in tiersInfo.tiers) {
            // Points still missing for this tier, floored at zero: threshold 500 with 320 points
            // gives 180, with 600 points gives 0.
            val neededPoints = max(0, dorriLiaTier.threshold - tiersInfo.points)
            // A type not matched below throws, which stops building the whole list.
            val listItem: DorriLiaTierListItem = when (dorriLiaTier.type) {
                DorriLiaTier.Type.HELP -> DorriLiaTierListItem.Help(
                    dorriLiaTier.threshold,
                    neededPoints,
                    tiersInfo.dorriLiaThreshold,
                    dorriLiaTier.descriptionLong
                )
                // With no tier coupon the item has no display model and no button. After a
                // successful EAN lookup the button shows only when no points are missing, showTo
                // lies after now and the coupon is not expired. A missing EAN or a failed or empty
                // lookup falls back to the tier's own coupon with the button hidden.
                DorriLiaTier.Type.DISCOUNT -> {
                    // Prefer the coupon looked up by EAN; only that one may enable the coupon button
                    val (showCouponButton, displayModel) = dorriLiaTier.coupon
                        ?.let { tierCoupon ->
                            tierCoupon.ean?.let { ean ->
                                try {
                                    // This lookup runs synchronously inside onTiersLoaded, which
                                    // is observed on the main thread.
                                    couponManager.getCouponByEan(ean)
                                        ?.let { CouponsDisplayController.toDisplayModel(it) }
                                } catch (exception: RuntimeException) {
                                    // A runtime failure is only logged and treated like a coupon
                                    // that was not found.
                                    Timber.e(exception)
                                    null
                                }
                            }
                                ?.let { displayModel ->
                                    val showCouponButton: Boolean =
                                        neededPoints <= 0 &&
                                                displayModel.showTo.after(timeProvider.currentDate) && !displayModel.isExpired
                                    showCouponButton to displayModel
                                }
                                ?: (false to CouponsDisplayController.toDisplayModel(tierCoupon))
                        }
                        ?: Pair<Boolean, CouponDisplayModel?>(false, null)
                    DorriLiaTierListItem.Discount(
                        dorriLiaTier.threshold,
                        neededPoints,
                        dorriLiaTier.title,
                        dorriLiaTier.descriptionLong,
                        showCouponButton,
                        displayModel
                    )
                }
                DorriLiaTier.Type.GIFT -> DorriLiaTierListItem.Gift(
                    dorriLiaTier.threshold,
                    neededPoints,
                    dorriLiaTier.title,
                    dorriLiaTier.imageUrl,
                    dorriLiaTier.descriptionLong
                )
                DorriLiaTier.Type.MAIN_PRIZE -> DorriLiaTierListItem.MainPrize(
                    dorriLiaTier.threshold,
                    neededPoints,
                    dorriLiaTier.title,
                    dorriLiaTier.imageUrl,
                    dorriLiaTier.descriptionLong
                )
                else -> throw UnsupportedOperationException("Unknown tier type ${dorriLiaTier.type}")
            }

            listItems.add(listItem)
        }

        // Set through value, so this must run on the main thread, which the observeOn in loadTiers
        // provides.
        viewState.value = DorriLiaTiersViewState.Loaded(
            tiersInfo.dorriLiaId,
            points,
            lotteryTickets,
            listItems,
            tiersInfo
        )
    }

    /**
     * With withCoupon set, points are fetched for the account and id, and a copy of tiersInfo with
     * only points replaced is paired with the coupon; otherwise the input is passed on unchanged.
     */
    @SuppressLint("CheckResult")
    private fun createPayloadSingle(
        tiersInfo: DorriLiaTiersInfo,
        withCoupon: Boolean,
        viewModel: DorriLiaTiersViewModel,
        coupon: Optional<Coupon>
    ): Single<Payload> {
        val initialPayload = Payload(tiersInfo, coupon.get())

        return if (withCoupon) {
            viewModel.dorriLiaWebService.getPoints(
                viewModel.accountInfo.accountHash,
                viewModel.accountInfo.accountId,
                tiersInfo.dorriLiaId
            ).flatMap {
                Single.just(Payload(tiersInfo.copy(points = it.value), coupon.get()))
            }
        } else {
            Single.just(initialPayload)
        }
    }

    private fun onLoadError(
        viewModel: DorriLiaTiersViewModel,
        throwable: Throwable
    ) {
        // Errors from the coupon lookup or the points request replace the state with
        // LoadingFailure.
        viewModel.viewState.value = DorriLiaTiersViewState.LoadingFailure
    }
}
