/*
 * Declares the asynchronous payment operations a backend client must provide: starting a payment
 * for cart items with promotions and a site id, executing it, cancelling it, loading an order by
 * transaction id, and managing saved payment methods. No method returns a value; each reports
 * through its own single-method callback interface, passing a Resource that wraps the response
 * type. Cancel, set-primary and delete pass the raw ResponseBody, while the others pass parsed
 * response models. cancelPayment takes no payment identifier, so the implementation decides which
 * payment it cancels.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.networking.base.request.PromotionRequest
import com.lorrilix.core.networking.payment.methods.request.AddPaymentRequest
import com.lorrilix.core.networking.payment.methods.request.PaymentMethodRequest
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodsResponse
import com.lorrilix.core.networking.payment.request.DoPaymentRequest
import com.lorrilix.core.networking.payment.response.DoPaymentResponse
import com.lorrilix.core.networking.payment.response.InitPaymentResponse
import com.lorrilix.core.networking.payment.response.OrderResponse
import com.lorrilix.core.networking.payment.response.PaymentRedirectResponse
import com.lorrilix.util.resource.Resource
import okhttp3.ResponseBody

interface PaymentProvider {
	/**
	 * validationNonce may be null, and the result arrives through onInitPaymentComplete.
	 */
	fun initPayment(
		cartItems: List<CartItem>,
		promotions: List<PromotionRequest>,
		validationNonce: String?,
		siteId: String,
		callback: InitPaymentCallback
	)

	fun doPayment(
		doPaymentRequest: DoPaymentRequest,
		callback: DoPaymentCallback
	)

	fun cancelPayment(callback: CancelPaymentCallback)

	fun transactionDetails(transactionId: String, callback: TransactionCallback)

	fun getPaymentMethods(
		paymentMethodRequest: PaymentMethodRequest,
		callback: PaymentMethodsCallback
	)

	fun addPaymentMethod(
		addPaymentRequest: AddPaymentRequest,
		callback: AddPaymentMethodCallback
	)

	fun savePrimaryPaymentOption(
		paymentMethodId: String,
		callback: PrimaryPaymentMethodCallback
	)

	fun deletePaymentOption(
		paymentMethodId: String,
		callback: DeletePaymentMethodCallback
	)

	/**
	 * These are plain interfaces rather than fun interfaces, so Kotlin callers pass object
	 * expressions instead of lambdas.
	 */
	interface InitPaymentCallback {
		fun onInitPaymentComplete(initPaymentInfo: Resource<InitPaymentResponse>)
	}

	interface DoPaymentCallback {
		fun onDoPaymentComplete(doPaymentResponse: Resource<DoPaymentResponse>)
	}

	interface CancelPaymentCallback {
		fun onCancelPaymentComplete(cancelPaymentResponse: Resource<ResponseBody>)
	}

	interface TransactionCallback {
		fun onOrderLoaded(orderResponse: Resource<OrderResponse>)
	}

	interface PaymentMethodsCallback {
		fun onPaymentMethodsComplete(paymentMethods: Resource<PaymentMethodsResponse>)
	}

	interface AddPaymentMethodCallback {
		fun onAddPaymentMethodComplete(paymentRedirectResponse: Resource<PaymentRedirectResponse>)
	}

	interface PrimaryPaymentMethodCallback {
		fun onPrimaryPaymentMethodComplete(primaryPaymentMethodResponse: Resource<ResponseBody>)
	}

	interface DeletePaymentMethodCallback {
		fun onDeletePaymentMethodComplete(response: Resource<ResponseBody>)
	}
}
