/*
 * Declares the contract between the app's screens and a scan-and-go shopping feature, covering
 * store detection, cart observation, scanning, coupons and payment. Detection progress reaches
 * callers as StoreDetectionState values, and cart totals as CartEvaluation values, each through a
 * callback tied to a LifecycleOwner. Payment takes a transaction id and reports success through a
 * ShowPaymentSuccessView.
 */
package de.ralmetra.app.android.ui.scanandgo

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.main.MainScreenEvent

interface SGFacade {
    val itemCount: Int
    val store: SGStore?
    val isActive: Boolean

    fun startStoreDetection(context: Context)
    fun observeStoreDetection(
        lifecycleOwner: LifecycleOwner,
        onChange: (StoreDetectionState) -> Unit
    )

    fun observeCartState(lifecycleOwner: LifecycleOwner, observer: (CartEvaluation) -> Unit)
    fun openStore(storeId: String)
    fun launchScanner(context: FragmentActivity)
    fun launchPermissionRequest(activity: Context, launcher: ActivityResultLauncher<Intent>)

    fun showCouponDetails(couponDisplayModel: CouponDisplayModel)
    fun applyCoupon(model: Coupon)

    fun getTransactionId(intent: Intent): String?
    fun createPaymentIntent(): Intent?
    fun cancel()

    fun setCartItems(activeCoupons: List<Coupon>)
    fun startPayment(
        transactionId: String,
        activity: FragmentActivity,
        showPaymentSuccess: ShowPaymentSuccessView
    )

    fun setNavigationListener(listener: MainScreenEvent?)

    interface ShowPaymentSuccessView {
        fun showSuccess()
        fun hideSuccess()

        val container: ViewGroup?
        val successView: View?
    }

    /**
     * Every state here except ServiceTurnedOff and Detected is a singleton object, so callers can
     * match those with is or ==. Only the two classes carry data.
     */
    sealed class StoreDetectionState {
        object ReadyForStoreDetection : StoreDetectionState()

        object Waiting : StoreDetectionState()

        object NoStore : StoreDetectionState()
        object Error : StoreDetectionState()
        object Exited : StoreDetectionState()

        // Only the flag is kept; the service is just checked for null.
        class ServiceTurnedOff(service: Service, val showSettings: Boolean) : StoreDetectionState() {
            enum class Service { GPS, BLUETOOTH }
        }

        class Detected(val store: SGStore, val fromCache: Boolean) : StoreDetectionState()
    }

    /**
     * All three states pass evaluationType through unchanged, and only Evaluated carries a total.
     */
    sealed class CartEvaluation(val evaluationType: Int) {
        class Loading(evaluationType: Int) : CartEvaluation(evaluationType)
        class Evaluated(
            evaluationType: Int,
            val total: Double
        ) : CartEvaluation(evaluationType)

        class Error(evaluationType: Int) : CartEvaluation(evaluationType)
    }

    /**
     * The empty companion gives a SGFacade.Companion receiver that extension functions can attach
     * to.
     */
    companion object
}
