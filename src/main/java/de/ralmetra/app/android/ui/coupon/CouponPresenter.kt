/*
 * Toggles a coupon's wallet state for a CouponDisplay: it updates the model and the display at
 * once, then runs the wallet request in the background. toggleCouponInWallet flips isInWallet
 * before the request and calls onReset or onHidden on the display. It then subscribes and calls
 * showContent without waiting, while the result goes to WalletResultConsumer on the main thread.
 * The latest subscription is kept in observer so destroy can dispose it.
 */
package de.ralmetra.app.android.ui.coupon

import android.content.Context
import android.widget.Toast
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.MultiStepFunction
import de.ralmetra.app.android.business.coupon.WalletAddRemoveFunction
import de.ralmetra.app.android.business.coupon.WalletManager
import de.ralmetra.app.android.business.shopping.ShoppingListCallbacks
import de.ralmetra.app.android.ui.main.ShowProfileEvent
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.disposeQuietly
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.business.repository.rxGetCouponById
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.trackAdjustToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import javax.inject.Inject

open class CouponPresenter @Inject constructor() : Presenter<CouponDisplay>() {

    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var world: World

    @Inject
    lateinit var tracking: Tracking

    private var observer: ConsumerSingleObserver<*>? = null

    override fun destroy() {
        observer.disposeQuietly()
    }

    /**
     * Nothing happens for a null model, or when the display reports that it is in the wallet.
     */
    fun toggleCouponInWallet(displayModel: CouponDisplayModel?, context: Context) {
        displayModel ?: return
        if (display.isInWallet()) {
            return
        }

        // Exclusive coupons are never toggled. Logged-in users get a ShowProfileEvent, and others
        // get a short toast.
        if (displayModel.showAsExclusive()) {
            if (walletManager.accountInfo.isLoggedIn()) {
                EventBus.getDefault().post(ShowProfileEvent())
            } else {
                val toast = Toast.makeText(
                    context,
                    context.getString(R.string.coupon_hint_blocked),
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
            return
        }

        // The model is flipped before the request runs. Adding tracks CouponActivated and resets
        // the display, while removing calls onHidden.
        if (!displayModel.isInWallet) {
            displayModel.isInWallet = true
            display.onReset()
            tracking.trackAdjustToken(AdjustToken.CouponActivated)
        } else {
            displayModel.isInWallet = false
            display.onHidden()
        }

        // Loads the coupon by ID and takes the first item, failing if there is none. It runs the
        // wallet add/remove on the io scheduler and delivers the outcome on the main thread. The
        // unchecked casts make the result and error consumers fit ConsumerSingleObserver<Any>.
        @Suppress("UNCHECKED_CAST")
        observer = walletManager.couponRepository.rxGetCouponById(displayModel.couponId)
            .map(MultiStepFunction(9))
            .firstOrError()
            .observeOn(Schedulers.io())
            .flatMap { coupon -> WalletAddRemoveFunction(walletManager, 0).apply(coupon) as SingleSource<Any> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                ConsumerSingleObserver<Any>(
                    WalletResultConsumer(this, context, displayModel) as Consumer<Any>,
                    ShoppingListCallbacks(8) as Consumer<Throwable>
                )
            )
        // Runs right after subscribing, before the request finishes.
        display.showContent()
    }
}
