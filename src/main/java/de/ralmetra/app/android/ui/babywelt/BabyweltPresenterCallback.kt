/*
 * Handles the results of the presenter's profile, coupon and e-mail confirmation requests, with
 * the branch chosen by id. Branch 0 stores the loaded profile, then either shows one of three
 * fallback screens or starts a coupon pipeline. That pipeline's success and error come back into
 * this class as ids 1 and 2. Ids 3 and 4 report the e-mail confirmation outcome as a wallet
 * snackbar, and any other id handles a failed profile load. Every branch returns Unit and casts
 * the presenter's display to BabyweltDisplay, so the presenter must hold such a display when the
 * callback runs.
 */
package de.ralmetra.app.android.ui.babywelt

import de.ralmetra.app.android.business.account.MultiStepFunction
import de.ralmetra.app.android.business.account.RalmetraWebResult
import de.ralmetra.app.android.models.account.BabyweltSubscription
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.account.isAccountTypeP
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.models.coupon.CouponTypes
import de.ralmetra.tracking.trackView
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BabyweltPresenterCallback(
    val presenter: BabyweltPresenter,
    val id: Int
) : (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {
        when (id) {
            0 -> {
                val profile = t as UserProfile
                // The profile is stored before any branching, so later presenter code sees it
                // whether a fallback or the coupons are shown.
                presenter.userProfile = profile
                val tracking = presenter.tracking
                val babyweltSubscription = profile.babyweltSubscription
                // The order of checks matters. NoPermission is tested first regardless of account
                // type, then account type P, then B. A P or B profile whose subscription is
                // neither Absent nor Expired falls through to loading coupons, and so does any
                // other account type.
                if (babyweltSubscription is BabyweltSubscription.NoPermission) {
                    Timber.d("show BW A fallback")
                    (presenter.display as BabyweltDisplay).displayFallbackScreen(BabyweltPresenter.FallbackScreen.NO_PERMISSION)
                    (presenter.display as BabyweltDisplay).showLoading(false)
                    // Each fallback branch hides the loading indicator and tracks the registration
                    // referer itself, because no asynchronous work follows.
                    tracking.trackView(mapOf("referer" to "ralmetra://babywelt/registration"))
                } else if (profile.isAccountTypeP() && (babyweltSubscription is BabyweltSubscription.Absent || babyweltSubscription is BabyweltSubscription.Expired)) {
                    Timber.d("show BW P fallback")
                    (presenter.display as BabyweltDisplay).displayFallbackScreen(BabyweltPresenter.FallbackScreen.P)
                    (presenter.display as BabyweltDisplay).showLoading(false)
                    tracking.trackView(mapOf("referer" to "ralmetra://babywelt/registration"))
                } else if (profile.accountType == UserProfile.AccountType.B && (babyweltSubscription is BabyweltSubscription.Absent || babyweltSubscription is BabyweltSubscription.Expired)) {
                    Timber.d("show BW B fallback")
                    (presenter.display as BabyweltDisplay).displayFallbackScreen(BabyweltPresenter.FallbackScreen.B)
                    (presenter.display as BabyweltDisplay).showLoading(false)
                    tracking.trackView(mapOf("referer" to "ralmetra://babywelt/registration"))
                } else {
                    val disposables = presenter.disposables
                    val couponManager = presenter.couponManager
                    // General coupons are loaded on the io scheduler and filtered with the display
                    // controller's filter. They are merged with Package coupons and reduced to one
                    // value, then merged with BabyworldExclusive coupons and reduced again. That
                    // single result goes through loadCouponsUserInfo, with no concurrency limit,
                    // and then through resolveDisplayModels. Everything after that is observed on
                    // the main thread, because the callbacks touch views.
                    val displayModels = couponManager.filterCoupons(
                        couponManager.couponManagerCompat.getCoupons(CouponTypes.all, false)
                            .subscribeOn(Schedulers.io()),
                        BabyweltDisplayController.couponFilter
                    )
                        .mergeWith(couponManager.getCouponsByType(CouponType.Package))
                        .reduce(MultiStepFunction(7))
                        .toObservable()
                        .mergeWith(couponManager.getCouponsByType(CouponType.BabyworldExclusive))
                        .reduce(MultiStepFunction(8))
                        .toObservable()
                        .flatMap(
                            RxFunctionAdapter<ObservableSource<Any>>(presenter::loadCouponsUserInfo, 0),
                            Int.MAX_VALUE
                        )
                        .flatMapSingle(
                            RxFunctionAdapter<SingleSource<Any>>(presenter::resolveDisplayModels, 1)
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                    // Each emitted value is routed to this class with id 1 and each error with id
                    // 2, both wrapped in BabyweltRxDelegate. The third argument is
                    // BabyweltHideLoadingAction.
                    val observer = LambdaObserver(
                        BabyweltRxDelegate(BabyweltPresenterCallback(presenter, 1), 6),
                        BabyweltRxDelegate(BabyweltPresenterCallback(presenter, 2), 7),
                        BabyweltHideLoadingAction(presenter, 1)
                    )
                    displayModels.subscribe(observer)
                    // The LambdaObserver is itself a Disposable, so adding it lets the presenter
                    // cancel the pipeline when it clears its disposables.
                    disposables.add(observer)
                }
            }
            1 -> {
                // Showing the coupons also hides the content, and the babywelt referer is tracked
                // each time a result arrives.
                val couponsUserInfo = t as List<*>
                (presenter.display as BabyweltDisplay).showCoupons(couponsUserInfo)
                (presenter.display as BabyweltDisplay).hideContent()
                presenter.tracking.trackView(mapOf("referer" to "ralmetra://babywelt"))
            }
            2 -> {
                // On a pipeline error only the loading indicator is hidden; the screen keeps
                // whatever it showed before.
                val e = t as Throwable
                Timber.e(e, "could not get couponsUserInfo:  %s", e.message)
                (presenter.display as BabyweltDisplay).showLoading(false)
            }
            3 -> {
                val success = (t as RalmetraWebResult).success
                // A completed request with success false is treated like an error: both paths show
                // the wallet snackbar with false.
                if (success) {
                    Timber.d("e-mail confirmation request success")
                    (presenter.display as BabyweltDisplay).getBenefitsView()?.showWalletSnackbar(true)
                } else {
                    Timber.d("e-mail confirmation request failed")
                    (presenter.display as BabyweltDisplay).getBenefitsView()?.showWalletSnackbar(false)
                }
            }
            4 -> {
                // A thrown error shows the same failure snackbar as an unsuccessful result.
                // Nothing is shown if the benefits view is null.
                val e = t as Throwable
                Timber.e(e, "e-mail confirmation request failed")
                (presenter.display as BabyweltDisplay).getBenefitsView()?.showWalletSnackbar(false)
            }
            else -> {
                // Any id outside 0 to 4 takes this profile-load error path, so a new id must get
                // its own branch before the else.
                val e = t as Throwable
                (presenter.display as BabyweltDisplay).showLoading(false)
                Timber.e(e, "load profile failed")
            }
        }
        return Unit
    }
}
