/*
 * Keeps the app's payment state and talks to the payment backend. It loads and caches the user's
 * payment methods, tracks which method is primary and which is selected, and runs a checkout from
 * init through action polling to order download. Network calls go through the PaymentProvider held
 * in paymentProvider; the default implementation wraps the REST service and remembers the
 * transaction id between init, pay and cancel. Results come back as Resource values, either pushed
 * into LiveData fields that observers read or handed to callbacks passed in by callers. Polling
 * for the next payment action is tied to a start Date, so that at most the newest polling run acts
 * on responses.
 */
package com.lorrilix.core.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner

import com.lorrilix.core.R
import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.db.DBManager
import com.lorrilix.core.guide.GuideRepository
import com.lorrilix.core.guide.GuideStep
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.base.request.PositionRequest
import com.lorrilix.core.networking.base.request.PromotionRequest
import com.lorrilix.core.networking.payment.PaymentError
import com.lorrilix.core.networking.payment.PaymentStatus
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.networking.payment.methods.request.AddPaymentRequest
import com.lorrilix.core.networking.payment.methods.request.PaymentMethodRequest
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodResponse
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodsResponse
import com.lorrilix.core.networking.payment.request.DoPaymentRequest
import com.lorrilix.core.networking.payment.request.InitPaymentRequest
import com.lorrilix.core.networking.payment.response.DoPaymentResponse
import com.lorrilix.core.networking.payment.response.InitPaymentResponse
import com.lorrilix.core.networking.payment.response.OrderResponse
import com.lorrilix.core.networking.payment.response.PaymentActionResponse
import com.lorrilix.core.networking.payment.response.PaymentRedirectResponse
import com.lorrilix.core.networking.site.ScanExitCodeCheckoutRequest
import com.lorrilix.core.payment.methods.CreditCardPaymentMethod
import com.lorrilix.core.payment.methods.Default
import com.lorrilix.core.payment.methods.PayAtCashRegisterPaymentMethod
import com.lorrilix.core.payment.methods.PaymentMethod
import com.lorrilix.core.payment.methods.PaypalPaymentMethod
import com.lorrilix.core.payment.methods.SepaPaymentMethod
import com.lorrilix.core.payment.operations.CancelOperation
import com.lorrilix.core.payment.operations.InitOperation
import com.lorrilix.core.payment.operations.PaymentOperationQueue
import com.lorrilix.core.receipts.ReceiptPathPrefixProvider
import com.lorrilix.core.receipts.ReceiptRepositoryProvider
import com.lorrilix.core.site.SiteRepository
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.user.UserProfileRepositoryProvider
import com.lorrilix.core.voucher.VoucherRepositoryProvider
import com.lorrilix.util.model.DeliveryOption
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.timer.LifecycleAwareTimer
import com.lorrilix.util.util.ContextProvider

import java.util.ArrayList
import java.util.Date

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Open so that paymentProvider, the LiveData getters, reloadPaymentMethods and the preselection
 * logic can be overridden. Each instance registers its own setup observer in init.
 */
open class PaymentRepository {

    /**
     * These helpers take the repository as an explicit argument instead of using this, so the
     * lambdas in init and downloadOrder only forward to them.
     */
    companion object {
        /**
         * A false value is ignored, so methods are reloaded only when setup reports finished, and
         * again on every later change back to true.
         */
        private fun onIsFinishedChanged(paymentRepository: PaymentRepository, isFinished: Boolean) {
            if (isFinished) {
                paymentRepository.reloadPaymentMethods()
            }
        }

        /**
         * The cleanup runs before the caller's callback and for every result, errors included,
         * because the status is not checked here.
         */
        private fun onOrderDownloaded(paymentRepository: PaymentRepository, callback: OrderLoadedCallback?, orderResponse: Resource<OrderResponse>) {
            paymentRepository.doPaymentCompletionCleanup()
            callback?.onOrderLoaded(orderResponse)
        }
    }

    interface InitPaymentCallback {
        fun onInitPaymentComplete(initPaymentResponse: Resource<InitPaymentResponse>)
    }

    fun interface OrderLoadedCallback {
        fun onOrderLoaded(orderResponse: Resource<OrderResponse>)
    }

    interface PaymentResolutionCallback {
        fun onPaymentResolutionLoaded(paymentState: PaymentState)
    }

    interface DoPaymentCallback {
        fun onDoPaymentComplete(doPaymentResponse: Resource<DoPaymentResponse>)
    }

    fun interface AddPaymentMethodCallback {
        fun onAddPaymentMethodComplete(paymentRedirectResponse: Resource<PaymentRedirectResponse>)
    }

    interface DeletePaymentMethodCallback {
        fun onDeletePaymentMethodComplete(response: Resource<ResponseBody>)
    }

    /**
     * Seconds between polls when pollPaymentActionUntilItUpdates gets no frequency. It is
     * multiplied by 1000 before it reaches the timer, so the default 3 becomes 3000.
     */
    var paymentActionPollingFrequency: Long = 3

    /**
     * This class only ever resets this to null. While it is null,
     * keepPollingForPaymentActionUpdate drops every response without polling again, and a response
     * equal to it counts as no change.
     */
    var currentPaymentAction: PaymentAction? = null
    /**
     * Identifies the current polling run. Null means no run is active, and old callbacks and
     * timers compare against it to see whether they are stale.
     */
    private var currentPaymentActionPollingDate: Date? = null
    /**
     * At most one pending timer is kept: each reschedule and each cancel stops the previous one
     * before replacing or clearing it.
     */
    private var pollingForNextPaymentActionTimer: LifecycleAwareTimer? = null

    /**
     * initPayment and cancelPayment hand their work to this queue as operations instead of calling
     * the provider directly.
     */
    private val paymentOperationQueue = PaymentOperationQueue()
    /**
     * Read from settings on every access. It holds an empty string after clearCache and is written
     * by setPrimaryPaymentMethodId.
     */
    val primaryPaymentMethodId: String
        get() = LorrilixSettings.from(ContextProvider.context).primaryPaymentOption

    /**
     * Read-only view that delegates to mutablePaymentMethods, so every read returns the mutable
     * field's current LiveData.
     */
    open val paymentMethods: LiveData<Resource<MutableList<PaymentMethod>>> by ::mutablePaymentMethods

    val mutablePaymentMethods = MutableLiveData<Resource<MutableList<PaymentMethod>>>()
    open val primaryPaymentMethod: LiveData<PaymentMethod?> by ::mutablePrimaryPaymentMethod
    val mutablePrimaryPaymentMethod = MutableLiveData<PaymentMethod?>()
    /**
     * The detected site. When it is null, initPayment and validateExitCodeScan fail at once with
     * INVALID_STORE and make no request.
     */
    val siteId: String?
        get() = SiteRepositoryProvider.repository.detectedSiteId
    /**
     * Builds a fresh list on each access, one PromotionRequest per voucher id, in the voucher
     * repository's order.
     */
    val promotions: ArrayList<PromotionRequest>
        get() {
            return ArrayList<PromotionRequest>().apply {
                VoucherRepositoryProvider.repository.promotions.forEach { voucher ->
                    add(PromotionRequest(voucher.id))
                }
            }
        }
    /**
     * Replacing this swaps the backend for every provider call below. loadCurrentPaymentAction and
     * validateExitCodeScan bypass it and call the REST service directly.
     */
    open var paymentProvider: PaymentProvider = DefaultPaymentProvider()
    /**
     * Taken from the cart on each access and passed unchanged into the InitOperation.
     */
    val validationNonce: String?
        get() = CartRepositoryProvider.repository.validationNonce
    open val realPaymentAllowed: Boolean
        get() = LorrilixSettings.from(ContextProvider.context).realPaymentAllowed
    open val nativeCreditCardFormRequested: Boolean
        get() = LorrilixSettings.from(ContextProvider.context).nativeCreditCardFormRequested
    private val receiptPathPrefixProvider: ReceiptPathPrefixProvider
        get() = ReceiptRepositoryProvider.repository.receiptPathPrefixProvider

    /**
     * The method the user picked for this checkout. loadCurrentPaymentAction needs it to be
     * non-null, and initPayment, cancelPayment and the completion cleanup reset it to null.
     */
    private val mutableSelectedPaymentMethod = MutableLiveData<PaymentMethod?>()
    val selectedPaymentMethod: LiveData<PaymentMethod?> by ::mutableSelectedPaymentMethod


    /**
     * The observer is bound to the process lifecycle owner, so it stays registered for as long as
     * the process lives.
     */
    init {
        LorrilixCoreSetup.isFinished().observe(ProcessLifecycleOwner.get(), Observer { isFinished ->
            onIsFinishedChanged(this, isFinished)
        })
    }

    /**
     * Wraps the REST service. It keeps the transaction id from the last successful init, which
     * doPayment and cancelPayment depend on; that id is instance state, so assigning a new
     * paymentProvider loses it.
     */
    class DefaultPaymentProvider : PaymentProvider {
        private var mTransactionId: String? = null
        private var doPaymentCall: Call<DoPaymentResponse>? = null

        /**
         * One position per cart item, in cart order. A missing delivery option becomes TAKEAWAY,
         * and items without a scanned code send null for both code fields.
         */
        private fun getPositions(cartItems: List<CartItem>): List<PositionRequest> {
            return ArrayList<PositionRequest>().apply {
                for (cartItem in cartItems) {
                    this.add(
                        PositionRequest(
                            cartItem.quantityInCart,
                            cartItem.productId,
                            (cartItem.selectedDeliveryOption ?: DeliveryOption.TAKEAWAY).toString(),
                            cartItem.scannedCode?.value,
                            cartItem.scannedCode?.type?.backendIdentifier,
                            cartItem.source.backendIdentifier
                        )
                    )
                }
            }
        }

        /**
         * Errors are wrapped with a null value, so callers must check the status before reading
         * the response.
         */
        override fun getPaymentMethods(
            paymentMethodRequest: PaymentMethodRequest,
            callback: PaymentProvider.PaymentMethodsCallback
        ) {
            APICallerProvider.apiCaller.paymentRestService.getPaymentMethods(paymentMethodRequest)
                .enqueue(object : APICallback<PaymentMethodsResponse>() {
                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        callback.onPaymentMethodsComplete(Resource.error(resourceError, null))
                    }

                    override fun onSuccess(httpCode: Int, response: PaymentMethodsResponse) {
                        callback.onPaymentMethodsComplete(Resource.success(response))
                    }
                })
        }

        /**
         * Only a successful response stores the transaction id. The last request argument is a
         * one-element list holding the literal PAY_AT_CASH_REGISTER, whatever the user has
         * selected.
         */
        override fun initPayment(
            cartItems: List<CartItem>,
            promotions: List<PromotionRequest>,
            validationNonce: String?,
            siteId: String,
            callback: PaymentProvider.InitPaymentCallback
        ) {
            val paymentRequest = InitPaymentRequest(
                promotions,
                siteId,
                getPositions(cartItems),
                validationNonce,
                arrayListOf("PAY_AT_CASH_REGISTER")
            )

            APICallerProvider.apiCaller.paymentRestService.initPayment(paymentRequest)
                .enqueue(object : APICallback<InitPaymentResponse>() {
                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        callback.onInitPaymentComplete(
                            Resource.error(
                                resourceError,
                                null
                            )
                        )
                    }

                    override fun onSuccess(httpCode: Int, response: InitPaymentResponse) {
                        mTransactionId = response.transactionId
                        callback.onInitPaymentComplete(Resource.success(response))
                    }
                })
        }

        /**
         * Plain fetch with no state change. PaymentRepository.loadOrder adds local storage on top
         * of it.
         */
        override fun transactionDetails(
            transactionId: String,
            callback: PaymentProvider.TransactionCallback
        ) {
            APICallerProvider.apiCaller.paymentRestService.loadOrderDetails(transactionId)
                .enqueue(object : APICallback<OrderResponse>() {
                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        callback.onOrderLoaded(Resource.error(resourceError, null))
                    }

                    override fun onSuccess(httpCode: Int, response: OrderResponse) {
                        callback.onOrderLoaded(Resource.success(response))
                    }
                })
        }

        /**
         * The stored transaction id only gates the call: the request body is sent exactly as
         * given. The id is cleared only on success, so after a failed payment cancelPayment still
         * has an id to send.
         */
        override fun doPayment(
            doPaymentRequest: DoPaymentRequest,
            callback: PaymentProvider.DoPaymentCallback
        ) {
            val transactionId = mTransactionId

            if (!transactionId.isNullOrEmpty()) {
                // The call is kept so that cancelPayment can abort it while it is still in flight.
                doPaymentCall = APICallerProvider.apiCaller.paymentRestService.doPayment(doPaymentRequest)
                doPaymentCall?.enqueue(object : APICallback<DoPaymentResponse>() {
                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        callback.onDoPaymentComplete(Resource.error(resourceError, null))
                    }

                    override fun onSuccess(httpCode: Int, response: DoPaymentResponse) {
                        mTransactionId = null
                        callback.onDoPaymentComplete(Resource.success(response))
                    }
                })
            } else {
                // Without a prior successful init, this fails right away with UNKNOWN and makes no
                // network request.
                callback.onDoPaymentComplete(
                    Resource.error(
                        ResourceError.getError(ResourceError.Type.UNKNOWN),
                        null
                    )
                )
            }
        }

        override fun savePrimaryPaymentOption(
            paymentMethodId: String,
            callback: PaymentProvider.PrimaryPaymentMethodCallback
        ) {
            APICallerProvider.apiCaller.paymentRestService.setPrimaryPaymentMethod(paymentMethodId)
                .enqueue(object : APICallback<ResponseBody>() {
                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        callback.onPrimaryPaymentMethodComplete(Resource.error(resourceError, null))
                    }

                    override fun onSuccess(httpCode: Int, response: ResponseBody) {
                        callback.onPrimaryPaymentMethodComplete(Resource.success(response))
                    }
                })
        }

        override fun addPaymentMethod(
            addPaymentRequest: AddPaymentRequest,
            callback: PaymentProvider.AddPaymentMethodCallback
        ) {
            APICallerProvider.apiCaller.paymentRestService.addPaymentMethod(addPaymentRequest)
                .enqueue(object : APICallback<PaymentRedirectResponse>() {
                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        callback.onAddPaymentMethodComplete(Resource.error(resourceError, null))
                    }

                    override fun onSuccess(httpCode: Int, response: PaymentRedirectResponse) {
                        callback.onAddPaymentMethodComplete(Resource.success(response))
                    }
                })
        }

        override fun deletePaymentOption(paymentMethodId: String, callback: PaymentProvider.DeletePaymentMethodCallback) {
            APICallerProvider.apiCaller.paymentRestService.deletePaymentMethod(paymentMethodId)
                .enqueue(object : APICallback<ResponseBody>() {
                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        callback.onDeletePaymentMethodComplete(Resource.error(resourceError, null))
                    }

                    override fun onSuccess(httpCode: Int, response: ResponseBody) {
                        callback.onDeletePaymentMethodComplete(Resource.success(response))
                    }
                })
        }

        /**
         * Aborts any in-flight doPayment call first, then asks the server to cancel the stored
         * transaction.
         */
        override fun cancelPayment(callback: PaymentProvider.CancelPaymentCallback) {
            doPaymentCall?.cancel()

            // Null is mapped to an empty string, so a missing id and an empty id both take the
            // early UNKNOWN error path.
            val transactionId = mTransactionId ?: ""
            if (transactionId.isEmpty()) {
                callback.onCancelPaymentComplete(
                    Resource.error(
                        ResourceError.getError(ResourceError.Type.UNKNOWN),
                        null
                    )
                )
                return
            }

            APICallerProvider.apiCaller.paymentRestService
                .cancelPayment(transactionId)
                .enqueue(object : APICallback<ResponseBody>() {
                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        callback.onCancelPaymentComplete(Resource.error(resourceError, null))
                    }

                    // The id is kept on a failed cancel, so a later cancel can retry it.
                    override fun onSuccess(httpCode: Int, response: ResponseBody) {
                        mTransactionId = null
                        callback.onCancelPaymentComplete(Resource.success(response))
                    }
                })
        }
    }

    /**
     * Resets only the local state. Writing an empty id makes getSelectedPaymentMethod skip its
     * stored-id step, and the list returns to undetermined until the next reload.
     */
    fun clearCache() {
        setPrimaryPaymentMethodId("")
        cancelPollingForNextPaymentAction()
        mutablePaymentMethods.value = Resource.undetermined(null)
        mutablePrimaryPaymentMethod.value = null
    }

    /**
     * Clearing currentPaymentAction and the polling date first makes late poll responses from the
     * old run return without calling back.
     */
    fun cancelPayment() {
        cancelPollingForNextPaymentAction()
        currentPaymentAction = null
        mutableSelectedPaymentMethod.value = null
        paymentOperationQueue.enqueueOperation(CancelOperation(paymentProvider))
    }

    /**
     * Example: with a detected site, the action and selection are reset, the PaymentTime timer
     * starts, and a CancelOperation then an InitOperation are queued. With no site, the callback
     * gets INVALID_STORE and nothing is queued.
     */
    fun initPayment(cartItems: List<CartItem>, callback: InitPaymentCallback?) {
        val siteId = siteId

        if (siteId != null) {
            currentPaymentAction = null
            mutableSelectedPaymentMethod.value = null
            // This timer is ended again in trackPaymentSuccess once an order is downloaded.
            Track.timerStart(TrackingEvent.Timer.PaymentTime)
            // A CancelOperation is queued ahead of the InitOperation on every init.
            paymentOperationQueue.enqueueOperation(CancelOperation(paymentProvider))
            paymentOperationQueue.enqueueOperation(InitOperation(paymentProvider, cartItems, promotions, validationNonce, siteId, callback))
        } else {
            callback?.onInitPaymentComplete(Resource.error(ResourceError.getError(ResourceError.Type.INVALID_STORE), null))
        }
    }

    /**
     * Runs when polling sees a finished payment. Redeemed vouchers are cleared against the user's
     * loyalty points, or 0 when no user is loaded.
     */
    private fun clearCart() {
        CartRepositoryProvider.repository.clearCart()
        CartRepositoryProvider.repository.discardPersistedCart()
        VoucherRepositoryProvider.repository.clearRedeemedVouchers(UserProfileRepositoryProvider.repository.user.value?.loyaltyPoints ?: 0)
    }

    /**
     * Reached from downloadOrder for every order result. It ends the timers, stops polling, clears
     * checkout state, marks the PAYMENT guide step and reloads customer info with an empty
     * callback.
     */
    private fun doPaymentCompletionCleanup() {
        trackPaymentSuccess()
        cancelPollingForNextPaymentAction()
        currentPaymentAction = null
        mutableSelectedPaymentMethod.value = null
        GuideRepository.getInstance().setCompletedStep(GuideStep.PAYMENT)
        UserProfileRepositoryProvider.repository.loadCustomerInfo(false) { }
    }

    /**
     * Can be called when no polling is running. Clearing the date is what makes in-flight
     * responses and a firing timer from the old run return early.
     */
    fun cancelPollingForNextPaymentAction() {
        pollingForNextPaymentActionTimer?.cancelTimer()
        pollingForNextPaymentActionTimer = null

        currentPaymentActionPollingDate = null
    }

    /**
     * The request is built from the currently selected method. With no selection, the completion
     * is called at once with UNKNOWN and no request is made.
     */
    fun loadCurrentPaymentAction(transactionId: String, completion: (Resource<PaymentAction>) -> Unit) {
        val paymentTypeToRequest = selectedPaymentMethod.value

        if (paymentTypeToRequest == null) {
            completion(Resource.error(ResourceError.getError(ResourceError.Type.UNKNOWN), null))
            return
        }

        // Sends the order path prefix, the transaction id, the selected method's id and the name
        // of its type enum.
        APICallerProvider.apiCaller.paymentRestService
            .getPaymentAction(
                receiptPathPrefixProvider.orderPathPrefix,
                transactionId,
                paymentTypeToRequest.id,
                paymentTypeToRequest.type.name
            )
            .enqueue(object : APICallback<PaymentActionResponse>() {
                override fun onError(httpCode: Int, resourceError: ResourceError) {
                    completion(Resource.error(resourceError, null))
                }

                override fun onSuccess(httpCode: Int, response: PaymentActionResponse) {
                    completion(Resource.success(response.toPaymentAction()))
                }
            })
    }

    /**
     * One polling step: it fetches the action and either reschedules itself or delivers a changed
     * action and stops. It only acts while pollingStartDate still equals
     * currentPaymentActionPollingDate.
     */
    private fun keepPollingForPaymentActionUpdate(
        transactionId: String,
        pollingStartDate: Date,
        pollingFrequencyInSeconds: Long,
        paymentActionsToIgnore: List<PaymentAction> = listOf(),
        onPaymentActionChanged: (PaymentAction) -> Unit
    ) {
        // Replaces any pending timer. When the timer fires it checks the date again, so a run that
        // was cancelled or superseded in the meantime does not restart.
        fun pollAgain() {
            pollingForNextPaymentActionTimer?.cancelTimer()
            pollingForNextPaymentActionTimer = LifecycleAwareTimer {
                if(currentPaymentActionPollingDate == pollingStartDate) {
                    keepPollingForPaymentActionUpdate(transactionId, pollingStartDate, pollingFrequencyInSeconds, paymentActionsToIgnore, onPaymentActionChanged)
                }
            }

            // Seconds are turned into the timer's unit here, for example 3 × 1000 = 3000.
            pollingForNextPaymentActionTimer?.startTimer(pollingFrequencyInSeconds * 1000)
        }

        // This local shadows the property and snapshots it at the moment the response arrives.
        loadCurrentPaymentAction(transactionId) { paymentActionResult ->
            val currentPaymentAction = currentPaymentAction

            // A null action or a different date means the run was cancelled or replaced, so the
            // step ends without rescheduling.
            if (currentPaymentAction == null || currentPaymentActionPollingDate != pollingStartDate) {
                return@loadCurrentPaymentAction
            }

            val newPaymentAction = paymentActionResult.value

            // Errors and empty responses keep polling on the same schedule with no retry limit.
            if (newPaymentAction == null) {
                pollAgain()
                return@loadCurrentPaymentAction
            }

            // An action equal to the current one, or one listed as ignored, counts as no change
            // and is polled again.
            if (newPaymentAction == currentPaymentAction || paymentActionsToIgnore.contains(newPaymentAction)) {
                pollAgain()
                return@loadCurrentPaymentAction
            }

            // The cart is cleared before the callback runs, so the callback already sees an empty
            // cart.
            if (newPaymentAction.isPaymentDone) {
                clearCart()
            }

            // Polling ends after this delivery, and currentPaymentAction is not updated here. The
            // caller has to start a new run to wait for the next change.
            onPaymentActionChanged(newPaymentAction)
        }
    }

    /**
     * JvmOverloads lets Java callers leave out the trailing defaulted arguments.
     */
    @JvmOverloads
    fun pollPaymentActionUntilItUpdates(
        transactionId: String,
        pollingFrequencyInSeconds: Long? = null,
        paymentActionsToIgnore: List<PaymentAction> = listOf(),
        onPaymentActionChanged: (PaymentAction) -> Unit
    ) {
        // Stops any earlier run so that its timer and its responses are ignored.
        cancelPollingForNextPaymentAction()

        // This Date serves as the identity token for the new run.
        val newPollingStartDate = Date()

        keepPollingForPaymentActionUpdate(
            transactionId,
            newPollingStartDate,
            pollingFrequencyInSeconds ?: paymentActionPollingFrequency,
            paymentActionsToIgnore,
            onPaymentActionChanged
        )

        // Assigned after the first request is started. The response check reads the field when the
        // response arrives, so it compares against this new value.
        currentPaymentActionPollingDate = newPollingStartDate
    }

    fun updateSelectedPaymentMethod(paymentMethod: PaymentMethod?) {
        mutableSelectedPaymentMethod.value = paymentMethod
    }

    /**
     * Returns one method per response, in the same order, each converted by extractPaymentMethod.
     */
    fun extractPaymentMethods(paymentMethodsResources: List<PaymentMethodResponse>): MutableList<PaymentMethod> {
        return ArrayList<PaymentMethod>().apply {
            for (paymentMethodResponse in paymentMethodsResources) {
                add(extractPaymentMethod(paymentMethodResponse))
            }
        }
    }

    /**
     * Each call builds a new instance. Payment types not listed here become Default.
     */
    fun extractPaymentMethod(paymentMethodResponse: PaymentMethodResponse): PaymentMethod {
        return when (paymentMethodResponse.paymentType) {
            PaymentType.CCARD -> CreditCardPaymentMethod(paymentMethodResponse)
            PaymentType.SEPA -> SepaPaymentMethod(paymentMethodResponse)
            PaymentType.PAYPAL -> PaypalPaymentMethod(paymentMethodResponse)
            PaymentType.PAY_AT_CASH_REGISTER -> PayAtCashRegisterPaymentMethod(paymentMethodResponse)
            else -> Default(paymentMethodResponse)

        }
    }

    /**
     * Publishes loading while keeping the previous list, so observers can still show the old
     * methods. When the response arrives, the list and the primary method are replaced together.
     */
    open fun reloadPaymentMethods() {
        val paymentMethodsResource = paymentMethods.value
        mutablePaymentMethods.value = Resource.loading(paymentMethodsResource?.value)
        paymentProvider.getPaymentMethods(PaymentMethodRequest(listOf()), object : PaymentProvider.PaymentMethodsCallback {
            override fun onPaymentMethodsComplete(paymentMethods: Resource<PaymentMethodsResponse>) {
                // Inside this callback the name paymentMethods refers to the response parameter,
                // not to the repository property.
                val value = paymentMethods.value

                if(value != null) {
                    // The primary method is chosen from the raw responses, and the result is a
                    // separate instance from the matching list entry.
                    val primaryPaymentMethodResource = getSelectedPaymentMethod(value.paymentMethods)
                    // The primary flag is set on the response objects before they are converted;
                    // an id match against a null choice clears every flag.
                    paymentMethods.value?.paymentMethods?.forEach {
                        it.primary = it.id == primaryPaymentMethodResource?.id
                    }

                    // The status and error are copied from the response, so a success produces a
                    // success Resource that carries the new list.
                    mutablePaymentMethods.value = Resource(paymentMethods.status, extractPaymentMethods(value.paymentMethods), paymentMethods.error)
                    mutablePrimaryPaymentMethod.value = primaryPaymentMethodResource
                } else {
                    // With no response value, the list and the primary method are both cleared,
                    // and the provider's status and error are kept.
                    mutablePaymentMethods.value = Resource(paymentMethods.status, null, paymentMethods.error)
                    mutablePrimaryPaymentMethod.value = null
                }
            }
        })
    }

    /**
     * Re-flags the cached list in place against the stored primary id, with no network call. It
     * returns early when nothing has been loaded yet.
     */
    private fun updatePaymentMethods() {
        val resources = mutablePaymentMethods.value ?: return
        val paymentMethods = mutablePaymentMethods.value?.value ?: return

        paymentMethods.forEach {
            if (it.id == primaryPaymentMethodId) {
                // The primary LiveData gets the list's own instance here. If no id matches, it
                // keeps its previous value.
                mutablePrimaryPaymentMethod.value = it
                it.primary = true
            } else {
                it.primary = false
            }
        }

        // Assigning a new Resource that wraps the same list makes observers see the changed flags.
        mutablePaymentMethods.value = Resource(resources.status, paymentMethods, resources.error)
    }

    /**
     * Optimistic: the id is stored locally and the list re-flagged before the server answers.
     */
    fun savePrimaryPaymentOption(paymentMethodId: String) {
        setPrimaryPaymentMethodId(paymentMethodId)
        updatePaymentMethods()
        paymentProvider.savePrimaryPaymentOption(
            paymentMethodId,
            object : PaymentProvider.PrimaryPaymentMethodCallback {
                override fun onPrimaryPaymentMethodComplete(primaryPaymentMethodResponse: Resource<ResponseBody>) {
                    // On failure the locally stored id is not reverted. On success the id is
                    // written again and the list reloaded from the server.
                    if (primaryPaymentMethodResponse.status == ResourceStatus.SUCCESS) {
                        setPrimaryPaymentMethodId(paymentMethodId)
                        reloadPaymentMethods()
                    }
                }
            })
    }

    /**
     * Persisted in settings, and read back through primaryPaymentMethodId.
     */
    private fun setPrimaryPaymentMethodId(paymentMethodId: String) {
        LorrilixSettings.from(ContextProvider.context).primaryPaymentOption = paymentMethodId
    }

    /**
     * Works out why a payment failed. It tries the order's error code, then its consumer message,
     * then its error message. If none of them yields an error, it loads the order again; with
     * retryCount 2 that means up to three loads before the generic error is reported.
     */
    fun extractPaymentErrorByDownloadingOrder(
        transactionId: String,
        retryCount: Int,
        callback: PaymentResolutionCallback
    ) {
        loadOrder(transactionId, object : OrderLoadedCallback {
            override fun onOrderLoaded(orderResponse: Resource<OrderResponse>) {
                if (orderResponse.status == ResourceStatus.SUCCESS) {
                    val response = orderResponse.value

                    if (response != null) {
                        // Passed as the fallback alongside any specific error that is found.
                        val genericError = ResourceError(ResourceError.Type.UNKNOWN, R.string.cart_process_payment_error_title, R.string.cart_process_payment_error_description)

                        response.paymentErrorCode?.let {
                            if(it.isNotEmpty()) {
                                // A code that PaymentError.from cannot map returns null and falls
                                // through to the message fields.
                                val error = PaymentError.from(it)

                                if (error != null) {
                                    callback.onPaymentResolutionLoaded(ErrorPaymentState(error, genericError))
                                    return@onOrderLoaded
                                }
                            }
                        }

                        response.paymentConsumerMessage?.let {
                            if(it.isNotEmpty()) {
                                if (it.isNotEmpty()) {
                                    callback.onPaymentResolutionLoaded(
                                        ErrorPaymentState(
                                            PaymentError.fromFallbackMessage(it),
                                            genericError
                                        )
                                    )
                                    return@onOrderLoaded
                                }
                            }
                        }

                        response.paymentErrorMessage?.let {
                            if (it.isNotEmpty()) {
                                callback.onPaymentResolutionLoaded(
                                    ErrorPaymentState(
                                        PaymentError.fromFallbackMessage(it),
                                        genericError
                                    )
                                )
                                return@onOrderLoaded
                            }
                        }
                    } else {
                        // A successful load with no body reports the generic error straight away
                        // and does not retry.
                        callback.onPaymentResolutionLoaded(ErrorPaymentState(null, ResourceError(ResourceError.Type.UNKNOWN, R.string.cart_process_payment_error_title, R.string.cart_process_payment_error_description)))
                        return
                    }
                }

                // Reached after a failed load, or after a successful one whose three error fields
                // were all null, empty or unmapped.
                if (retryCount > 0) {
                    extractPaymentErrorByDownloadingOrder(transactionId, retryCount - 1, callback)
                } else {
                    callback.onPaymentResolutionLoaded(ErrorPaymentState(null, ResourceError(ResourceError.Type.UNKNOWN, R.string.cart_process_payment_error_title, R.string.cart_process_payment_error_description)))
                }
            }
        })
    }

    /**
     * Pass-through: the provider's result reaches the caller unchanged.
     */
    fun doPayment(doPaymentRequest: DoPaymentRequest, callback: DoPaymentCallback) {
        paymentProvider.doPayment(doPaymentRequest, object : PaymentProvider.DoPaymentCallback {
            override fun onDoPaymentComplete(doPaymentResponse: Resource<DoPaymentResponse>) {
                callback.onDoPaymentComplete(doPaymentResponse)
            }
        })
    }

    /**
     * The order is loaded through loadOrder, so it is stored when it succeeds, and the completion
     * cleanup runs before the caller's callback.
     */
    fun downloadOrder(transactionId: String, orderLoadedCallback: OrderLoadedCallback?) {
        loadOrder(transactionId, OrderLoadedCallback { orderResponse ->
            onOrderDownloaded(
                this, orderLoadedCallback, orderResponse
            )
        })
    }

    /**
     * The order is stored only when both the request and the order's payment status are SUCCESS.
     * The callback is called in every case.
     */
    private fun loadOrder(transactionId: String, callback: OrderLoadedCallback) {
        paymentProvider.transactionDetails(transactionId, object : PaymentProvider.TransactionCallback {
            override fun onOrderLoaded(orderResponse: Resource<OrderResponse>) {
                 if (orderResponse.status === ResourceStatus.SUCCESS) {
                    if (orderResponse.value?.paymentStatus === PaymentStatus.SUCCESS) {
                        orderResponse.value?.let { DBManager.instance.storeOrderResponse(it) }
                    }
                }
                callback.onOrderLoaded(orderResponse)
            }
        })
    }

    /**
     * The id is wrapped in an AddPaymentRequest, and the redirect result is passed back unchanged.
     */
    fun addPaymentMethod(id: String, callback: AddPaymentMethodCallback) {
        paymentProvider.addPaymentMethod(AddPaymentRequest(id),
            object : PaymentProvider.AddPaymentMethodCallback {
                override fun onAddPaymentMethodComplete(paymentRedirectResponse: Resource<PaymentRedirectResponse>) {
                    callback.onAddPaymentMethodComplete(paymentRedirectResponse)
                }
            }
        )
    }

    /**
     * The caller is notified before the reload starts, and the list is reloaded only after a
     * successful delete.
     */
    fun deletePaymentMethod(paymentMethodId: String, callback: DeletePaymentMethodCallback) {
        paymentProvider.deletePaymentOption(paymentMethodId, object : PaymentProvider.DeletePaymentMethodCallback {
            override fun onDeletePaymentMethodComplete(response: Resource<ResponseBody>) {
                callback.onDeletePaymentMethodComplete(response)
                if (response.status == ResourceStatus.SUCCESS) {
                    reloadPaymentMethods()
                }
            }
        })
    }

    /**
     * PaymentTime is started in initPayment. ShoppingTime is ended here as well.
     */
    private fun trackPaymentSuccess() {
        Track.timerEnd(TrackingEvent.Timer.PaymentTime)
        Track.timerEnd(TrackingEvent.Timer.ShoppingTime)
    }

    // Returns the payment method that should be preselected
    open fun getSelectedPaymentMethod(paymentMethodResponses: List<PaymentMethodResponse>): PaymentMethod? {
        // Settings are read once and used for the cash-register-only check.
        val settings = LorrilixSettings.from(ContextProvider.context)

        // If only PAC support is required, we search for it only
        if (settings.usePACPaymentMethodOnly) {
            paymentMethodResponses.find { it.paymentType === PaymentType.PAY_AT_CASH_REGISTER }?.let {
                return extractPaymentMethod(it)
            }
        }

        // A locally stored primary payment method id is tried before looking to see if any payment method is marked as primary
        val primaryPaymentOption = primaryPaymentMethodId

        if (primaryPaymentOption.isNotEmpty()) {
            paymentMethodResponses.forEach {
                if (it.id == primaryPaymentOption) {
                    return extractPaymentMethod(it)
                }
            }
        }

        // If any payment method is marked as primary, select it
        paymentMethodResponses.find { it.primary }?.let {
            return extractPaymentMethod(it)
        }

        // We look for recurring payment methods, and if only one is found we make it "the selected payment method" too
        val recurringPaymentMethodResponses = paymentMethodResponses.filter { it.recurring }
        // Example: with no stored id match, no primary flag and two recurring methods, this check
        // fails and the first response in the list is chosen.
        if (recurringPaymentMethodResponses.size == 1) {
            return extractPaymentMethod(recurringPaymentMethodResponses.single())
        }

        // If nothing else worked, we return the first payment method on the list as "the selected payment method", if it exists
        return paymentMethodResponses.firstOrNull()?.let { extractPaymentMethod(it) }
    }

    /**
     * Needs a detected site, and sends the code, the transaction id and the site id.
     */
    fun validateExitCodeScan(
        transactionId: String,
        code: String,
        callback: SiteRepository.StoreTokenValidationCallback
    ) {
        val siteId = siteId

        if (siteId == null) {
            callback.onCompletion(
                Resource.error(
                    ResourceError.getError(ResourceError.Type.INVALID_STORE),
                    null
                )
            )
            return
        }

        APICallerProvider.apiCaller
            .paymentRestService
            .validateExitCodeScanCheckout(
                receiptPathPrefixProvider.orderPathPrefix,
                ScanExitCodeCheckoutRequest(code, transactionId, siteId)
            ).enqueue(object : APICallback<PaymentActionResponse>() {
                // The response body is ignored: success is reported with a null value.
                override fun onSuccess(httpCode: Int, response: PaymentActionResponse) {
                    callback.onCompletion(Resource.success(null))
                }

                override fun onError(httpCode: Int, resourceError: ResourceError) {
                    callback.onCompletion(Resource.error(resourceError, null))
                }
            })
    }
}
