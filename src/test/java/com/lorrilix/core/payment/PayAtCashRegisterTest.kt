/*
 * Drives a cash-register payment end to end against StandInBackend: it detects the site, loads the
 * product and puts it in the cart, then runs init and do payment through PaymentRepository. It
 * then plays the till's hand-over and payment steps on the server, checking the payment action the
 * repository reports after each one. A second test walks the same path through the app's screens
 * with ScanAndGoShopper. A third opens the payment methods screen for a store whose only method is
 * the cash register. Each test starts its own server and stops it in finally, so a failed
 * assertion still releases it.
 */
package com.lorrilix.core.payment

import android.content.Intent
import android.view.View
import com.lorrilix.core.StandInBackend
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.networking.payment.PaymentStatus
import com.lorrilix.core.networking.payment.request.DoPaymentRequest
import com.lorrilix.core.networking.payment.request.PaymentDetailsRequest
import com.lorrilix.core.networking.payment.response.DoPaymentResponse
import com.lorrilix.core.networking.payment.response.InitPaymentResponse
import com.lorrilix.core.networking.payment.response.OrderResponse
import com.lorrilix.core.payment.methods.PaymentMethodsActivity
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.util.resource.Resource
import de.ralmetra.app.android.ui.scanandgo.ScanAndGoShopper
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class PayAtCashRegisterTest {

    @Test
    fun aPaymentAtTheCashRegisterMovesThroughItsStatesToSuccess() {
        val server = StandInBackend.start()
        try {
            // The test waits for site-1 before loading the product, so every step after it sees a
            // detected site.
            SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
            StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
            val bread = ProductRepositoryProvider.repository.loadProductById("p-sourdough", null)
            StandInBackend.await { bread.value?.value?.productName == "Sourdough Bread" }
            // The cart evaluation passed to initPayment below is read with !!, so it must already
            // hold a value by then.
            CartRepositoryProvider.repository.addOrIncrementQuantity("p-sourdough", CartItem.Source.SEARCH, null, false)
            val payments = PaymentRepositoryProvider.repository

            var init: Resource<InitPaymentResponse>? = null
            payments.initPayment(CartRepositoryProvider.repository.cartEvaluation.value!!.value!!.getCartItems(),
                object : PaymentRepository.InitPaymentCallback { override fun onInitPaymentComplete(initPaymentResponse: Resource<InitPaymentResponse>) { init = initPaymentResponse } })
            StandInBackend.await { init != null }
            val transactionId = init!!.value!!.transactionId
            // single() throws unless exactly one payment method comes back, which pins the store
            // to the cash register alone; that method's id is then sent in the payment details.
            val cashRegister = payments.extractPaymentMethods(init!!.value!!.paymentMethods).single()
            payments.updateSelectedPaymentMethod(cashRegister)
            var done: Resource<DoPaymentResponse>? = null
            payments.doPayment(DoPaymentRequest(transactionId, PaymentDetailsRequest(cashRegister.id), null),
                object : PaymentRepository.DoPaymentCallback { override fun onDoPaymentComplete(doPaymentResponse: Resource<DoPaymentResponse>) { done = doPaymentResponse } })
            StandInBackend.await { done != null }
            // Right after doPayment the status is PENDING, because nothing has happened at the
            // till yet.
            assertEquals(PaymentStatus.PENDING, done!!.value!!.paymentStatus)
            assertEquals("WaitForCashRegisterHandover", action(transactionId))

            // Each server call advances the till's state, and the action read after it must have
            // moved on: first hand-over, then payment confirmation, then success.
            server.handOverAtCashRegister(transactionId)
            assertEquals("WaitForCashRegisterPaymentConfirmation", action(transactionId))
            server.payAtCashRegister(transactionId, 2.79)
            assertEquals("ShowSuccess", action(transactionId))

            var order: Resource<OrderResponse>? = null
            payments.downloadOrder(transactionId) { order = it }
            StandInBackend.await { order != null }
            assertEquals(PaymentStatus.SUCCESS, order!!.value!!.paymentStatus)
            // 3.49 × 0.8 = 2.792, which the 0.001 delta would reject, so the order total must
            // arrive already rounded to 2.79.
            assertEquals(2.79, order!!.value!!.orderTotal, 0.001) // 3.49 less the 20 % promotion
        } finally {
            server.stop()
        }
    }

    @Test
    fun fromTheAppThePaymentGoesThroughTheTillsStepsToItsSuccess() {
        val shopper = ScanAndGoShopper("4711")
        try {
            shopper.scan("9001234500042")
            shopper.addScannedProduct("Sourdough Bread")
            val cart = shopper.openCart()
            val payment = shopper.pay(cart)

            // the till scans the code the app shows, then takes the money
            val code = shopper.handOverCode(payment)
            // Here handOverAtCashRegister must return true for the code the app displays, so the
            // test fails if the till does not accept that code.
            assertTrue(shopper.server.handOverAtCashRegister(code))
            // Waits until the payment screen reaches the state after hand-over before reading its
            // text; on failure the message prints every text on the screen.
            shopper.awaitState<HandoverToCashRegisterCompletePaymentState>(payment)
            assertTrue(texts(payment.window.decorView).toString(), "Pay at the cash register" in texts(payment.window.decorView))
            assertTrue(shopper.server.payAtCashRegister(code, 2.79))

            // Finishing the payment screen and then the cart passes the result up to the main
            // screen, whose result intent must carry the hand-over code as its transaction id.
            shopper.returnResult(payment, cart)
            shopper.returnResult(cart, shopper.main)
            assertEquals(code, shadowOf(shopper.main).resultIntent.getStringExtra("transaction_id_extra"))
        } finally {
            shopper.stop()
        }
    }

    @Test
    fun thePaymentMethodsScreenOfAStoreWithOnlyTheCashRegisterStopsLoading() {
        val server = StandInBackend.start()
        try {
            // as the SDK's menu opens it (IntentProvider.Type.PAYMENT_METHODS); the store offers the cash register alone,
            // which is neither addable nor recurring
            val app = RuntimeEnvironment.getApplication()
            // setup() takes the activity through create, start and resume, so the screen starts
            // loading its methods on its own.
            val screen = Robolectric.buildActivity(PaymentMethodsActivity::class.java, Intent(app, PaymentMethodsActivity::class.java)).setup().get()
            StandInBackend.await { PaymentRepositoryProvider.repository.paymentMethods.value?.value?.isNotEmpty() == true }
            // Passes only if the loading bar is hidden once the methods have arrived, even though
            // none of them can be added or is recurring.
            StandInBackend.await { screen.binding.apmLoadingPb.visibility == View.GONE }
        } finally {
            server.stop()
        }
    }

    /**
     * Reads the current action once and returns its class name, so the assertions compare against
     * names like WaitForCashRegisterHandover; the callback fills the local and await waits until
     * it is set.
     */
    private fun action(transactionId: String): String {
        var action: PaymentAction? = null
        PaymentRepositoryProvider.repository.loadCurrentPaymentAction(transactionId) { action = it.value }
        StandInBackend.await { action != null }
        return action!!.javaClass.simpleName
    }
}
