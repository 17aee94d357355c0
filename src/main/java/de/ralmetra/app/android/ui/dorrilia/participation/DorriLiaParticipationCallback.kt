/*
 * Routes the results and errors of the participation screen's RxJava chains to the presenter's
 * display, with one object standing in for several callbacks chosen by branch. accept acts as a
 * Consumer: branches 0 and 4 handle thrown errors, 1 shows loaded data, 2 handles coupon-load
 * errors, 3 reacts to a Boolean by starting a coupon reload, and any other branch treats the value
 * as a ParticipationStatus. The two apply overloads act as the Function and BiFunction steps of
 * those chains. Every branch casts target to DorriLiaParticipationPresenter except the non-8
 * Function branch, and all of them drive the same display.
 */
package de.ralmetra.app.android.ui.dorrilia.participation

import androidx.test.platform.io.a_2
import app.coupon.lottery.CallbackDispatcher

import de.ralmetra.app.android.business.lottery.LotteryManager.ParticipationStatus
import de.ralmetra.app.android.business.lottery.ParticipationData
import de.ralmetra.app.android.business.util.ListUtilsLegacy
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFallback
import de.ralmetra.app.business.repository.rxGetCouponById
import de.ralmetra.app.web.isNetworkException
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.trackAdjustToken

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Shared callback for the participation flow; [branch] selects which step it handles.
 */
class DorriLiaParticipationCallback(
    val target: Any,
    val branch: Int,
) : Consumer<Any>, Function<Any, Any>, BiFunction<Any, Any, Any> {
    /**
     * Dispatches on branch and casts t to the type that branch expects, so passing the wrong
     * branch for a stream throws ClassCastException. Every path ends in an explicit return.
     */
    override fun accept(t: Any) {
        when (branch) {
            // Error path: logs the throwable, stops loading, and shows a general fallback. It
            // re-enables submit so the user can try again.
            0 -> {
                val presenter = target as DorriLiaParticipationPresenter
                val message = t as Throwable
                // The spread passes the message as a single vararg to fill the %s placeholder, and
                // the throwable is logged with its stack trace.
                Timber.e(message, "Error participating in lottery:  %s", *arrayOf(message.message))
                (presenter.display as DorriLiaParticipationDisplay).setLoading(false)
                (presenter.display as DorriLiaParticipationDisplay).showFallback(LotteryParticipationFallback.GENERAL_ERROR)
                (presenter.display as DorriLiaParticipationDisplay).setSubmitEnabled(true)
                return
            }

            // Shows the data only when both policies were found. For example, a privacy policy
            // with a null terms policy gives the GENERAL_ERROR fallback error instead.
            1 -> {
                val presenter2 = target as DorriLiaParticipationPresenter
                val data = t as DorriLiaParticipationPresenter.DorriLiaParticipationData
                (presenter2.display as DorriLiaParticipationDisplay).setLoading(false)
                if (data.privacyPolicy != null && data.termsPolicy != null) {
                    (presenter2.display as DorriLiaParticipationDisplay).showData(data)
                    return
                } else {
                    (presenter2.display as DorriLiaParticipationDisplay).showFallbackError(
                        LotteryParticipationFallback.GENERAL_ERROR
                    )
                    return
                }
            }

            // Coupon-load errors are split by isNetworkException, so a network failure shows
            // LOAD_NETWORK_ERROR and anything else shows GENERAL_ERROR.
            2 -> {
                val presenter3 = target as DorriLiaParticipationPresenter
                val th = t as Throwable
                (presenter3.display as DorriLiaParticipationDisplay).setLoading(false)
                Timber.e(th, "Error loading coupon:  %s", *arrayOf(th.message))
                if (th.isNetworkException()) {
                    (presenter3.display as DorriLiaParticipationDisplay).showFallbackError(
                        LotteryParticipationFallback.LOAD_NETWORK_ERROR
                    )
                    return
                } else {
                    (presenter3.display as DorriLiaParticipationDisplay).showFallbackError(
                        LotteryParticipationFallback.GENERAL_ERROR
                    )
                    return
                }
            }

            // True disables submit and starts loading before the reload, which prevents a second
            // tap from starting a parallel chain. False only hides progress.
            3 -> {
                val presenter4 = target as DorriLiaParticipationPresenter
                if (t as Boolean) {
                    (presenter4.display as DorriLiaParticipationDisplay).setSubmitEnabled(false)
                    (presenter4.display as DorriLiaParticipationDisplay).setLoading(true)
                    val disposables = presenter4.disposables
                    // couponId must not be null here, because the !! throws before any request is
                    // made. The coupon is loaded on the io scheduler, mapped and flat-mapped
                    // through branch 8, and then delivered on the main thread. Emissions go to
                    // branch 5, which falls through to the ParticipationStatus handling below, and
                    // errors go to branch 0.
                    presenter4.couponManager.couponRepository.rxGetCouponById(presenter4.couponDisplayModel.couponId!!).map(
                        a_2(
                            13
                        )
                    ).flatMap(
                        DorriLiaParticipationCallback(
                            presenter4,
                            8
                        ) as Function<Any, ObservableSource<Any>>
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            DorriLiaParticipationCallback(presenter4, 5),
                            DorriLiaParticipationCallback(
                                presenter4,
                                0
                            )
                        ).also {
                            // Registering the subscription with the presenter's disposables lets
                            // it be disposed together with the presenter's other work.
                            disposables.add(
                                it
                            )
                        }
                    return
                } else {
                    (presenter4.display as DorriLiaParticipationDisplay).hideProgress()
                    return
                }
            }

            // Handles errors the same way as branch 0 and differs only in the logged text.
            4 -> {
                val presenter5 = target as DorriLiaParticipationPresenter
                val message3 = t as Throwable
                Timber.e(message3, "Error account type check:  %s", *arrayOf(message3.message))
                (presenter5.display as DorriLiaParticipationDisplay).setLoading(false)
                (presenter5.display as DorriLiaParticipationDisplay).showFallback(LotteryParticipationFallback.GENERAL_ERROR)
                (presenter5.display as DorriLiaParticipationDisplay).setSubmitEnabled(true)
                return
            }

            else -> {
                // Reached for any branch other than 0–4, including 5 used as the success consumer
                // in branch 3.
                val presenter6 = target as DorriLiaParticipationPresenter
                when (t as ParticipationStatus) {
                    // On success, loading is not turned off. The display shows the message for the
                    // coupon id and the activation is tracked.
                    ParticipationStatus.SUCCESS -> {
                        presenter6.tracking.trackAdjustToken(AdjustToken.CouponActivated)
                        (presenter6.display as DorriLiaParticipationDisplay).showMessage(presenter6.couponDisplayModel.couponId)
                        return
                    }

                    // The showFallbackError outcomes here leave submit as it was, while the
                    // showFallback outcomes below re-enable it for a retry.
                    ParticipationStatus.LEGAL_TEXTS_INVALID -> {
                        (presenter6.display as DorriLiaParticipationDisplay).setLoading(false)
                        (presenter6.display as DorriLiaParticipationDisplay).showFallbackError(
                            LotteryParticipationFallback.LEGAL_NOTES_INVALID
                        )
                        return
                    }

                    ParticipationStatus.USER_ALREADY_PARTICIPATING -> {
                        (presenter6.display as DorriLiaParticipationDisplay).setLoading(false)
                        (presenter6.display as DorriLiaParticipationDisplay).showFallbackError(
                            LotteryParticipationFallback.USER_ALREADY_PARTICIPATING
                        )
                        return
                    }

                    // A connection failure during participation is retryable, so submit is enabled
                    // again after the network fallback is shown.
                    ParticipationStatus.NO_CONNECTION -> {
                        (presenter6.display as DorriLiaParticipationDisplay).setLoading(false)
                        (presenter6.display as DorriLiaParticipationDisplay).showFallback(
                            LotteryParticipationFallback.PARTICIPATE_NETWORK_ERROR
                        )
                        (presenter6.display as DorriLiaParticipationDisplay).setSubmitEnabled(true)
                        return
                    }

                    // A non-permitted account state is shown as a fallback error, and submit is
                    // not re-enabled.
                    ParticipationStatus.ACCOUNT_STATE_NOT_PERMITTED -> {
                        (presenter6.display as DorriLiaParticipationDisplay).setLoading(false)
                        (presenter6.display as DorriLiaParticipationDisplay).showFallbackError(
                            LotteryParticipationFallback.ACCOUNT_STATE_NOT_PERMITTED
                        )
                        return
                    }

                    else -> {
                        (presenter6.display as DorriLiaParticipationDisplay).setLoading(false)
                        (presenter6.display as DorriLiaParticipationDisplay).showFallback(LotteryParticipationFallback.GENERAL_ERROR)
                        (presenter6.display as DorriLiaParticipationDisplay).setSubmitEnabled(true)
                        return
                    }
                }
            }
        }
    }

    /**
     * Branch 8 loads legal notes for a coupon. Any other branch expects target to be a
     * CouponDisplayModelFactory.
     */
    override fun apply(t: Any): Any {
        // Branch 8 returns an Observable, which is why branch 3 casts this callback to
        // Function<Any, ObservableSource<Any>> for flatMap.
        if (branch == 8) {
            val presenter3 = target as DorriLiaParticipationPresenter
            val request = t as Coupon
            // The dispatcher is built with the presenter and the loaded coupon, so the next step
            // can use both alongside the legal notes.
            val dispatcher = CallbackDispatcher(17, presenter3, request)

            // The Single from the legal-notes call is flat-mapped through the dispatcher and
            // converted to an Observable to fit the outer flatMap.
            @Suppress("UNCHECKED_CAST")
            return presenter3.legalNoteManager.rxLoadLegalNotes(request.campaignId)
                .flatMap(dispatcher as Function<Any?, SingleSource<Any?>>).toObservable()
        } else {
            // For non-8 branches, target is the factory, not the presenter, and the coupon is
            // turned into whatever create returns.
            return (target as CouponDisplayModelFactory).create(t as Coupon)
        }
    }

    /**
     * Combines a policy list with ParticipationData into the screen's data object. Image URLs come
     * from the presenter's current display model.
     */
    override fun apply(t1: Any, t2: Any): Any {
        val presenter = target as DorriLiaParticipationPresenter
        // Because of erasure, the cast only checks that t1 is a List, so a non-Policy element
        // fails later rather than here.
        val policies = t1 as List<Policy>
        val data = t2 as ParticipationData
        // If a type is not found in the list, its policy argument is whatever findPolicyByType
        // returns for a missing type, and branch 1 later shows an error when either is null.
        return DorriLiaParticipationPresenter.DorriLiaParticipationData(
            data.message,
            ListUtilsLegacy.findPolicyByType(Legals.Type.PRIVACY_POLICY.value, policies),
            ListUtilsLegacy.findPolicyByType(Legals.Type.PARTICIPATION_CONDITIONS.value, policies),
            presenter.couponDisplayModel.brandImageUrl,
            presenter.couponDisplayModel.productImageUrl,
            data.code
        )
    }
}
