/*
 * Contract for the SG feature, with no implementation here. Its methods cover setup with an
 * application context, a readiness check, starting sessions, observing store detection and cart
 * evaluation, pushing coupons, selecting a store and showing payment success. Cart and store
 * states are sealed hierarchies, so observers can match every case with an exhaustive when
 * expression.
 */
package de.ralmetra.app.android.scanandgo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import de.ralmetra.app.android.coupon.CouponDisplayModel
import de.ralmetra.app.android.business.dao.model.Coupon

interface SGFacade {

    /**
     * Every cart state carries an item count, and only Evaluated adds a total, so Loading and
     * Error still report the number of items.
     */
    sealed class CartEvaluation(val itemCount: Int) {
        class Evaluated(itemCount: Int, val total: Double) : CartEvaluation(itemCount)
        class Loading(itemCount: Int) : CartEvaluation(itemCount)
        class Error(itemCount: Int) : CartEvaluation(itemCount)
    }

    sealed class StoreDetectionState {
        object NoStore : StoreDetectionState()
        object Exited : StoreDetectionState()
        object Error : StoreDetectionState()
        object ReadyForStoreDetection : StoreDetectionState()
        class Detected(val store: SGStore, val isFromCache: Boolean) : StoreDetectionState()
        /**
         * Carries which of the two services, GPS or Bluetooth, is affected, together with an
         * enabled flag.
         */
        class ServiceTurnedOff(val service: Service, val isEnabled: Boolean) : StoreDetectionState() {
            enum class Service {
                GPS, BLUETOOTH
            }
        }
    }

    interface ShowPaymentSuccessView {
        val view: View
        val container: ViewGroup
    }

    fun initialize(applicationContext: Context)

    fun isReady(): Boolean

    fun start(activity: Activity)

    fun observeStoreState(owner: LifecycleOwner, observer: (StoreDetectionState) -> Unit)

    fun observeCartEvaluation(lifecycleOwner: LifecycleOwner, observer: (CartEvaluation) -> Unit)

    fun updateCoupons(activeCoupons: List<Coupon>)

    fun addCoupon(coupon: CouponDisplayModel)

    fun selectStore(storeId: String)

    /**
     * SGController.hasItemsInCart compares this count with zero.
     */
    val itemCount: Int

    fun startSession(context: Context, launcher: ActivityResultLauncher<Intent>)

    val scanAndGoIntent: Intent

    fun extractBasketId(intent: Intent): String?

    fun showPaymentSuccess(
        basketId: String,
        context: Context,
        showPaymentSuccessView: ShowPaymentSuccessView,
    )

    fun cancel()

    fun observeStoreDetection(observer: (StoreDetectionState) -> Unit)

    /**
     * An empty companion object, which lets extension functions be declared on SGFacade.Companion.
     */
    companion object
}
