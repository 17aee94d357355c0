/*
 * Implements every callback of the presenter's load and participation streams in one class, with
 * kind picking the behaviour. As a Consumer, kinds 0 and 1 handle the loaded screen data and its
 * error, kind 2 the user's acceptance, kind 3 an account check error, kind 4 the participation
 * result, and any other kind a participation error. As a Function, kind 6 turns the coupon display
 * model into screen data, and other kinds join the lottery. An accepted kind 2 builds the join
 * stream itself: coupon by id, mapped, flat-mapped through kind 7, then observed with kinds 4 and
 * 5. Each Consumer branch reports through presenter.display.
 */
package de.ralmetra.app.android.ui.lottery.participation

import androidx.test.platform.io.a_2
import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.business.repository.rxGetCouponById
import de.ralmetra.app.web.isNetworkException
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.app.android.models.legals.Policy
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Callbacks of the participation presenter's streams; [kind] selects which one this instance is.
 */
class LotteryParticipationHandler(
    val presenter: LotteryParticipationPresenter,
    val kind: Int
) : Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val lotteryParticipationData = o as LotteryParticipationPresenter.LotteryParticipationData
                // Loading ends before either outcome; a result missing the coupon or the legal
                // notes counts as a general error.
                presenter.display.setLoading(false)
                if (lotteryParticipationData.coupon != null &&
                    lotteryParticipationData.legalNotes != null
                ) {
                    presenter.display.showData(lotteryParticipationData)
                } else {
                    presenter.display.showErrorFallback(LotteryParticipationFallback.GENERAL_ERROR)
                }
            }

            1 -> {
                val throwable = o as Throwable
                presenter.display.setLoading(false)
                Timber.e(throwable, "Error loading coupon:  %s", throwable.message)
                // Network failures get the load fallback that the fragment pairs with a click
                // listener; any other error gets the general one.
                if (throwable.isNetworkException()) {
                    presenter.display.showErrorFallback(LotteryParticipationFallback.LOAD_NETWORK_ERROR)
                } else {
                    presenter.display.showErrorFallback(LotteryParticipationFallback.GENERAL_ERROR)
                }
            }

            2 -> {
                val accepted = o as Boolean
                // A refusal only calls hideContent and starts nothing.
                if (accepted) {
                    // Retry is disabled first so the participate button cannot start a second
                    // join; the error branches re-enable it, while success and the error-screen
                    // outcomes leave it off.
                    presenter.display.setRetryEnabled(false)
                    presenter.display.setLoading(true)
                    val disposables = presenter.disposables
                    val couponManager = presenter.couponManager
                    val couponId = presenter.couponId
                    val create = couponManager.couponRepository.rxGetCouponById(couponId)
                    @Suppress("UNCHECKED_CAST")
                    val observable = ObservableMap(create, a_2(13) as Function<Any?, Any?>)
                        .flatMap(LotteryParticipationHandler(presenter, 7) as Function<Any?, ObservableSource<Any?>>, Int.MAX_VALUE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    // Results go to kind 4 and errors to kind 5; completion and subscription need
                    // no handling.
                    val observer = LambdaObserver(
                        LotteryParticipationHandler(presenter, 4),
                        LotteryParticipationHandler(presenter, 5),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
                    observable.subscribe(observer)
                    // Registered with the presenter's disposables so the join can be disposed with
                    // them.
                    disposables.add(observer)
                } else {
                    presenter.display.hideContent()
                }
            }

            3 -> {
                val throwable = o as Throwable
                Timber.e(throwable, "Error account type check:  %s", throwable.message)
                presenter.display.setLoading(false)
                // Shown as a snackbar fallback with retry re-enabled, so the user can press
                // participate again.
                presenter.display.showFallback(LotteryParticipationFallback.GENERAL_ERROR)
                presenter.display.setRetryEnabled(true)
            }

            4 -> {
                val participationStatus = o as LotteryManager.ParticipationStatus
                // Dispatches on the position of the status within its enum.
                when (participationStatus.ordinal) {
                    // Ordinal 0 tracks activation and navigates away with loading still on;
                    // ordinal 4 has no branch and, like any unknown status, becomes a general
                    // error.
                    0 -> {
                        presenter.tracking.trackAdjustToken(AdjustToken.CouponActivated)
                        // Uses the display model stored by kind 6, so the coupon must have been
                        // loaded first.
                        presenter.display.showMessage(presenter.couponDisplayModel.couponId)
                    }

                    3 -> {
                        presenter.display.setLoading(false)
                        presenter.display.showErrorFallback(LotteryParticipationFallback.LEGAL_NOTES_INVALID)
                    }

                    2 -> {
                        presenter.display.setLoading(false)
                        presenter.display.showErrorFallback(LotteryParticipationFallback.USER_ALREADY_PARTICIPATING)
                    }

                    1 -> {
                        presenter.display.setLoading(false)
                        // The network failure gets the fallback with a retry action (code 7 in the
                        // fragment) and a re-enabled button.
                        presenter.display.showFallback(LotteryParticipationFallback.PARTICIPATE_NETWORK_ERROR)
                        presenter.display.setRetryEnabled(true)
                    }

                    5 -> {
                        presenter.display.setLoading(false)
                        presenter.display.showErrorFallback(LotteryParticipationFallback.ACCOUNT_STATE_NOT_PERMITTED)
                    }

                    else -> {
                        presenter.display.setLoading(false)
                        presenter.display.showFallback(LotteryParticipationFallback.GENERAL_ERROR)
                        presenter.display.setRetryEnabled(true)
                    }
                }
            }

            else -> {
                // Reached by kind 5 and by any other kind not listed above.
                val throwable = o as Throwable
                Timber.e(throwable, "Error participating in lottery:  %s", throwable.message)
                presenter.display.setLoading(false)
                presenter.display.showFallback(LotteryParticipationFallback.GENERAL_ERROR)
                presenter.display.setRetryEnabled(true)
            }
        }
    }

    /**
     * kind 6 fetches and stores the legal notes of the display model's campaign. Any other kind
     * joins with the stored notes of the coupon's campaign.
     */
    override fun apply(o: Any): Any? {
        when (kind) {
            6 -> {
                // The coupon's campaign legal notes, fetched and stored (the join sends the stored
                // ones), complete the screen's data; the coupon is kept for the participation's
                // success message.
                val coupon = o as CouponDisplayModel
                presenter.couponDisplayModel = coupon
                // A missing campaign id is sent as an empty string.
                val create = presenter.legalNoteManager.rxFetchAndSaveLegalNotes(coupon.campaignId.orEmpty())
                return create.map { legalNotes -> LotteryParticipationPresenter.LotteryParticipationData(coupon, legalNotes) }
            }

            else -> {
                // Joining sends the campaign's legal notes the user accepted.
                val coupon = o as Coupon
                val create = presenter.legalNoteManager.rxLoadLegalNotes(coupon.campaignId)
                // The join starts only after the stored notes load, and it is converted to an
                // Observable to fit the flatMap in kind 2.
                return SingleFlatMap(create) { legalNotes: List<Policy> -> presenter.lotteryManager.joinLottery(coupon, legalNotes) }
                    .toObservable()
            }
        }
    }
}
