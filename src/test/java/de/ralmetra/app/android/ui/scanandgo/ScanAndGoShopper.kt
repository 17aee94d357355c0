package de.ralmetra.app.android.ui.scanandgo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.StandInBackend
import com.lorrilix.core.cart.CartItemLayoutFactoryProvider
import com.lorrilix.core.cart.footer.CartFooterLayoutFactoryProvider
import com.lorrilix.core.overlay.ScanOverlayAddToCartLayoutFactoryProvider
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterCodeFactoryProvider
import com.lorrilix.core.payment.pay_at_cash_register.PayAtCashRegisterFragmentProvider
import com.lorrilix.core.receipts.details.ReceiptDetailsViewFactoryProvider
import com.lorrilix.core.cart.CartActivity
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.payment.PaymentActivity
import com.lorrilix.core.payment.PaymentState
import com.lorrilix.core.payment.WaitForCashRegisterHandoverPaymentState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.views.quantity.QuantityButton
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.ScannedCodeCorners
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.view.IconButton
import com.squareup.picasso.PicassoProvider
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.system.texts
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer
import stubs.servers.scanandgo.ScanAndGoServer
import at.quaratro.common.R as SdkR

/**
 * A shopper in scan & go, from the app's hand-off: signed in, the store of [externalStoreId] opened through the facade's
 * openStore (the path of SGViewModel.selectStore), SGMainActivity open with the camera allowed. Barcodes reach the
 * scanner as its decoder delivers them; the till's side is [server]'s. The tests' classes run in a sandbox of their
 * own with the Application made lazily, as [StandInBackend] needs.
 */
class ScanAndGoShopper(externalStoreId: String) {

    private val appServer = AppServer(0).start().pointAppHere()
    val server: ScanAndGoServer = StandInBackend.start()
    val main: SGMainActivity

    // The SDK's own parts, which the app's setup replaces; [stop] puts them back for later tests in the JVM.
    private val productIntents = IntentProvider.productIntentFactory
    private val codes = PayAtCashRegisterCodeFactoryProvider.factory
    private val cartFooters = CartFooterLayoutFactoryProvider.factory
    private val cartItems = CartItemLayoutFactoryProvider.factory
    private val overlayItems = ScanOverlayAddToCartLayoutFactoryProvider.factory
    private val receiptDetails = ReceiptDetailsViewFactoryProvider.factory
    private val tillFragments = PayAtCashRegisterFragmentProvider.factory

    init {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The app's start sets the SDK up with its own parts (SGInitializer); the server setting is applied again after it.
        deps().sgFacade().startStoreDetection(app)
        APICallerProvider.apiCaller.resetBaseUrl(LorrilixSettings.from(app).serverUrl)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signInAs4711()
        internetOn()
        publishSyncManager()
        deps().sgController().openStore(externalStoreId)
        StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId != null }
        main = Robolectric.buildActivity(SGMainActivity::class.java, Intent(app, SGMainActivity::class.java)).setup().get()
        StandInBackend.await { scanView(main.window.decorView)?.isShown == true }
    }

    fun stop() {
        server.stop()
        appServer.stop()
        IntentProvider.productIntentFactory = productIntents
        PayAtCashRegisterCodeFactoryProvider.factory = codes
        CartFooterLayoutFactoryProvider.factory = cartFooters
        CartItemLayoutFactoryProvider.factory = cartItems
        ScanOverlayAddToCartLayoutFactoryProvider.factory = overlayItems
        ReceiptDetailsViewFactoryProvider.factory = receiptDetails
        PayAtCashRegisterFragmentProvider.factory = tillFragments
    }

    /** Holds [code] in the frame of the scan view under [root], as the decoder reports a barcode it sees there. */
    fun scan(code: String, type: ScannedCodeType = ScannedCodeType.EAN_13, root: View = main.window.decorView) {
        StandInBackend.await { scanView(root) != null }
        val scanView = scanView(root)!!
        val frame = Rect().also { scanView.autoScanFrame.getHitRect(it) }
        val corners = ScannedCodeCorners(frame.left + 1f, frame.top + 1f, frame.right - 1f, frame.top + 1f,
            frame.right - 1f, frame.bottom - 1f, frame.left + 1f, frame.bottom - 1f)
        scanView.onScan(code, corners, type)
        // the code leaves the frame again, as the shopper moves on
        idle(1000)
    }

    /** Taps the scanned product's add (or plus) button in the scan overlay; the cart holds one more of it. */
    fun addScannedProduct(productName: String) {
        StandInBackend.await { productName in texts(main.window.decorView) }
        val before = CartRepositoryProvider.repository.getNumberOfItemsInCart()
        val quantity = find(main.window.decorView, QuantityButton::class.java)!!
        val add = quantity.findViewById<View>(SdkR.id.quantity_add_button)!!
        (if (add.isEnabled) add else quantity.findViewById(SdkR.id.quantity_plus_button)!!).performClick()
        StandInBackend.await { CartRepositoryProvider.repository.getNumberOfItemsInCart() == before + 1 }
        idle(1500) // the cart's evaluation is debounced
    }

    /** Opens the cart with the cart button, once the cart's evaluation is back. */
    fun openCart(): CartActivity {
        StandInBackend.await { CartRepositoryProvider.repository.cartEvaluation.value?.value?.getCartItems()?.isNotEmpty() == true }
        main.cartButton.performClick()
        return launch(main) as CartActivity
    }

    /** Taps the cart's pay button: the payment opens at the cash register's first step. */
    fun pay(cart: CartActivity): PaymentActivity {
        StandInBackend.await { find(cart.window.decorView, IconButton::class.java)?.isEnabled == true }
        find(cart.window.decorView, IconButton::class.java)!!.performClick()
        return launch(cart) as PaymentActivity
    }

    /** The payment's state once it is of type [T] (the server is polled as the app polls it). */
    inline fun <reified T : PaymentState> awaitState(payment: PaymentActivity): T {
        StandInBackend.await { payment.viewModel.paymentState.value is T }
        return payment.viewModel.paymentState.value as T
    }

    /** The code the hand-over step shows the till, once the server has named it (the step opens before it does). */
    fun handOverCode(payment: PaymentActivity): String {
        StandInBackend.await { (payment.viewModel.paymentState.value as? WaitForCashRegisterHandoverPaymentState)?.payAtCashRegisterParams != null }
        return (payment.viewModel.paymentState.value as WaitForCashRegisterHandoverPaymentState).payAtCashRegisterParams!!.codeContent
    }

    /** Hands [activity]'s result back to the one that started it for a result, as the system does when it finishes. */
    fun returnResult(activity: Activity, to: Activity) {
        StandInBackend.await { activity.isFinishing }
        val started = shadowOf(to).nextStartedActivityForResult
        shadowOf(to).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        idle(500)
    }

    private fun launch(from: Activity): Activity {
        var intent: Intent? = null
        StandInBackend.await { intent = shadowOf(from).peekNextStartedActivity(); intent != null }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()
    }

    companion object {
        fun idle(millis: Long) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(10)
            }
        }

        fun scanView(root: View): ScanView? = find(root, ScanView::class.java)

        fun <T : View> find(root: View, type: Class<T>): T? {
            if (type.isInstance(root) && root.isShown) return type.cast(root)
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
            return null
        }
    }
}
