package com.lorrilix.core.payment

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.networking.payment.request.DoPaymentRequest
import com.lorrilix.core.networking.payment.request.PaymentDetailsRequest
import com.lorrilix.core.networking.payment.response.DoPaymentResponse
import com.lorrilix.core.networking.payment.response.InitPaymentResponse
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.util.resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
class AgeVerificationTest {

    @Test
    fun anAgeRestrictedCartWaitsForTheAgeCheckBeforeTheHandOver() {
        val server = StandInBackend.start()
        try {
            SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
            StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
            val wine = ProductRepositoryProvider.repository.loadProductById("p-wine", null)
            StandInBackend.await { wine.value?.value?.productName == "Red Wine Zweigelt" }
            CartRepositoryProvider.repository.addOrIncrementQuantity("p-wine", CartItem.Source.SEARCH, null, false)
            StandInBackend.await { CartRepositoryProvider.repository.cartEvaluation.value?.value?.getCartItems()?.isNotEmpty() == true }
            val payments = PaymentRepositoryProvider.repository
            var init: Resource<InitPaymentResponse>? = null
            payments.initPayment(CartRepositoryProvider.repository.cartEvaluation.value!!.value!!.getCartItems(),
                object : PaymentRepository.InitPaymentCallback { override fun onInitPaymentComplete(initPaymentResponse: Resource<InitPaymentResponse>) { init = initPaymentResponse } })
            StandInBackend.await { init != null }
            val transactionId = init!!.value!!.transactionId
            val cashRegister = payments.extractPaymentMethods(init!!.value!!.paymentMethods).single()
            payments.updateSelectedPaymentMethod(cashRegister)
            var done: Resource<DoPaymentResponse>? = null
            payments.doPayment(DoPaymentRequest(transactionId, PaymentDetailsRequest(cashRegister.id), null),
                object : PaymentRepository.DoPaymentCallback { override fun onDoPaymentComplete(doPaymentResponse: Resource<DoPaymentResponse>) { done = doPaymentResponse } })
            StandInBackend.await { done != null }

            val wait = action(transactionId) as WaitForAgeVerification
            assertEquals(true, wait.params.useQRCode)
            server.verifyAgeAtCashRegister(wait.params.codeContent)
            assertEquals("WaitForCashRegisterHandover", action(transactionId).javaClass.simpleName)
        } finally {
            server.stop()
        }
    }

    private fun action(transactionId: String): PaymentAction {
        var action: PaymentAction? = null
        PaymentRepositoryProvider.repository.loadCurrentPaymentAction(transactionId) { action = it.value }
        StandInBackend.await { action != null }
        return action!!
    }
}
