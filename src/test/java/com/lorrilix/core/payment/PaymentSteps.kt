/*
 * Runs the app's half of a cash-register payment for tests that need a paid transaction. It
 * detects the site by its external id, loads and adds one product, starts the payment, picks the
 * only method and sends it. Callers then drive the till steps on the server with the returned
 * transaction id, and action reads the repository's current step for it.
 */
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

/** The steps of a payment at the cash register the tests share: open the site, put the product in the cart, pay in the app. */
object PaymentSteps {

    /** Returns the payment's transaction id once the app's payment step is done. */
    fun payInApp(externalSiteId: String, siteId: String, productId: String): String {
        SiteRepositoryProvider.repository.doSiteDetectionByExternalId(externalSiteId)
        StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == siteId }
        val product = ProductRepositoryProvider.repository.loadProductById(productId, null)
        StandInBackend.await { product.value?.value != null }
        CartRepositoryProvider.repository.addOrIncrementQuantity(productId, CartItem.Source.SEARCH, null, false)
        // Waits until the cart evaluation lists an item, because initPayment below reads that
        // evaluation with !! and would throw if it had no value yet.
        StandInBackend.await { CartRepositoryProvider.repository.cartEvaluation.value?.value?.getCartItems()?.isNotEmpty() == true }
        val payments = PaymentRepositoryProvider.repository
        var init: Resource<InitPaymentResponse>? = null
        payments.initPayment(CartRepositoryProvider.repository.cartEvaluation.value!!.value!!.getCartItems(),
            object : PaymentRepository.InitPaymentCallback { override fun onInitPaymentComplete(initPaymentResponse: Resource<InitPaymentResponse>) { init = initPaymentResponse } })
        StandInBackend.await { init != null }
        val transactionId = init!!.value!!.transactionId
        // single() requires the site to offer exactly one payment method; that one is selected and
        // its id is sent.
        val cashRegister = payments.extractPaymentMethods(init!!.value!!.paymentMethods).single()
        payments.updateSelectedPaymentMethod(cashRegister)
        var done: Resource<DoPaymentResponse>? = null
        payments.doPayment(DoPaymentRequest(transactionId, PaymentDetailsRequest(cashRegister.id), null),
            object : PaymentRepository.DoPaymentCallback { override fun onDoPaymentComplete(doPaymentResponse: Resource<DoPaymentResponse>) { done = doPaymentResponse } })
        // Returns as soon as any result arrives; its status is not checked here, so a failure
        // shows only in the caller's later steps.
        StandInBackend.await { done != null }
        return transactionId
    }

    /**
     * Blocks until the repository delivers a non-null action for the transaction, then returns it.
     */
    fun action(transactionId: String): PaymentAction {
        var action: PaymentAction? = null
        PaymentRepositoryProvider.repository.loadCurrentPaymentAction(transactionId) { action = it.value }
        StandInBackend.await { action != null }
        return action!!
    }
}
