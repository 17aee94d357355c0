/*
 * Serves as the Rx callback for the lottery status presenter, acting as mapper, consumer or zipper
 * depending on the event code. Code 0 turns a coupon into a Single of its won coupons, and code 2
 * requests the lottery status for a coupon and zips it with its data. The two-argument apply maps
 * that result to a display model, and codes other than 0 and 2 then load legal notes for it. As a
 * consumer, code 3 shows a loaded model, code 1 handles a failed quit and any other code handles a
 * failed load.
 */
package de.ralmetra.app.android.ui.lottery.status

import android.util.Pair
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationCallback
import de.ralmetra.app.android.ui.dorrilia.popup.ActionRouter
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.web.isNetworkException
import de.ralmetra.app.web.lottery.model.LotteryStatusDto
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The event code selects the branch in accept and in the one-argument apply. The two-argument
 * apply ignores it.
 */
class LotteryStatusRxHandler(private val presenter: LotteryStatusPresenter, private val event: Int) : Function<Any?, Any?>, Consumer<Any?>, BiFunction<Any?, Any?, Any?> {
    override fun accept(t: Any?) {
        when (event) {
            1 -> {
                // Code 1 is a failed quit: it logs the error, hides the quit control and stops the
                // loading indicator.
                Timber.e(t as Throwable?, "Error performing lottery quit:  %s", (t as Throwable?)!!.message)
                val lotteryStatusDisplay: LotteryStatusDisplay? = this.presenter.display as LotteryStatusDisplay?
                lotteryStatusDisplay!!.setQuitVisible(false)
                lotteryStatusDisplay.hideLoading()
            }
            3 -> {
                val lotteryStatusDisplayModel: LotteryStatusDisplayModel = t as LotteryStatusDisplayModel
                val lotteryStatusDisplay: LotteryStatusDisplay? = this.presenter.display as LotteryStatusDisplay?
                lotteryStatusDisplay!!.setRefreshing(lotteryStatusDisplayModel.hasError)
                lotteryStatusDisplay.setQuitVisible(false)
                lotteryStatusDisplay.showStatus(lotteryStatusDisplayModel)
            }
            else -> {
                Timber.e(t as Throwable?, "Error loading lottery status:  %s", (t as Throwable?)!!.message)
                val lotteryStatusDisplay: LotteryStatusDisplay? = this.presenter.display as LotteryStatusDisplay?
                lotteryStatusDisplay!!.setQuitVisible(false)
                // Network exceptions get the network fallback, and any other throwable gets the
                // general error fallback.
                if ((t as Throwable).isNetworkException()) {
                    lotteryStatusDisplay.showFallback(LotteryStatusFallback.LOAD_NETWORK_ERROR)
                } else {
                    lotteryStatusDisplay.showFallback(LotteryStatusFallback.GENERAL_ERROR)
                }
            }
        }

    }

    override fun apply(t: Any, u: Any): Any {
        // Receives the status DTO and the coupon/list pair zipped in event 2. The non-null
        // assertions throw if either value or the mapper is missing.
        val lotteryStatusDto: LotteryStatusDto = (t as LotteryStatusDto?)!!
        val pair: Pair<CouponDisplayModel, List<*>> = (u as Pair<CouponDisplayModel, List<*>>?)!!
        return presenter.displayModelMapper!!.map(lotteryStatusDto, (pair.first as CouponDisplayModel?)!!, pair.second as List<Any>)
    }

    override fun apply(t: Any): Any? {
        when (event) {
            0 -> {
                val couponDisplayModel = t as CouponDisplayModel
                // Won coupons for the campaign, with an empty string used when campaignId is null,
                // are each mapped by DorriLiaParticipationCallback code 9 and collected into a
                // list. That list is then mapped by ActionRouter code 4 together with the coupon.
                val wonCoupons = ObservableMap(
                    presenter.couponManager!!.getWonLotteryCoupons(couponDisplayModel.campaignId.orEmpty()),
                    DorriLiaParticipationCallback(presenter.couponDisplayModelFactory!!, 9)
                ).toList()
                return SingleMap(wonCoupons, ActionRouter(couponDisplayModel, 4))
            }
            2 -> {
                val pair: Pair<CouponDisplayModel, List<*>> = (t as Pair<CouponDisplayModel, List<*>>?)!!
                val lotteryManager = presenter.lotteryManager!!
                val couponId = (pair.first as CouponDisplayModel?)!!.couponId
                val lotteryApi = lotteryManager.lotteryApi
                val accountInfo = lotteryManager.accountInfo
                // The status call runs on the io scheduler and is zipped with the pair through
                // handler code 5, which reaches the two-argument apply. The result is flat-mapped
                // through handler code 6, which falls to the else branch below.
                val single = lotteryApi.status(accountInfo.accountHash, accountInfo.accountId, couponId).subscribeOn(Schedulers.io()).zipWith(
                    Single.just(pair), LotteryStatusRxHandler(this.presenter, 5)
                )
                @Suppress("UNCHECKED_CAST")
                return SingleFlatMap(single, LotteryStatusRxHandler(this.presenter, 6) as Function<Any?, SingleSource<Any?>>)
            }
            else -> {
                val lotteryStatusDisplayModel = (t as LotteryStatusDisplayModel)
                // When the presenter needs a reload, legal notes are loaded; otherwise they are
                // fetched and saved, with an empty campaign id when it is null. Either result is
                // mapped by ActionRouter code 5 with the display model.
                val loadLotteryStatusLegalNoteRx = if (this.presenter.needsReload) {
                    this.presenter.legalNoteManager!!.rxLoadLegalNotes(
                        lotteryStatusDisplayModel.coupon!!.campaignId
                    )
                } else {
                    this.presenter.legalNoteManager!!.rxFetchAndSaveLegalNotes(lotteryStatusDisplayModel.coupon!!.campaignId.orEmpty())
                }
                return SingleMap(loadLotteryStatusLegalNoteRx,
                    ActionRouter( lotteryStatusDisplayModel,5))
            }
        }
    }
}
