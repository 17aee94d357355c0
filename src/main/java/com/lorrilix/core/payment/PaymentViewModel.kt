/*
 * Runs the checkout payment flow for the screen. startPayment asks the repository to initialise a
 * payment for the cart items and picks a method, then either pays at once, hands over to the cash
 * register or shows the method chooser. Each later step arrives as a PaymentAction in
 * doNextPaymentAction, which stores it as the repository's current action and maps it to a
 * PaymentState on mutablePaymentState. Most wait states then call waitForPaymentActionUpdate, so
 * the repository's next action comes back into doNextPaymentAction. lastInitPaymentResponse
 * supplies the transaction id, and most public methods return early while it is null. A
 * main-looper Handler runs the timeouts that onCreditCardSubmit posts; success, cancel, failure
 * and onCleared remove them.
 */
package com.lorrilix.core.payment

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.lorrilix.core.R
import com.lorrilix.core.cart.CartRepository
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.networking.payment.AvailableCashRegisterTypes
import com.lorrilix.core.networking.payment.CashRegisterType
import com.lorrilix.core.networking.payment.PaymentError
import com.lorrilix.core.networking.payment.PaymentStatus
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.networking.payment.methods.PayAtCashDetailResponse
import com.lorrilix.core.networking.payment.request.DoPaymentRequest
import com.lorrilix.core.networking.payment.request.PaymentDetailsRequest
import com.lorrilix.core.networking.payment.response.DoPaymentResponse
import com.lorrilix.core.networking.payment.response.InitPaymentResponse
import com.lorrilix.core.networking.payment.response.OrderResponse
import com.lorrilix.core.networking.payment.response.PaymentRedirectResponse
import com.lorrilix.core.payment.methods.PayAtCashRegisterPaymentMethod
import com.lorrilix.core.payment.methods.PaymentMethod
import com.lorrilix.core.payment.recurring.RecurringPaymentContentItem
import com.lorrilix.core.payment.recurring.option.PaymentMethodsRecurringPaymentContentItem
import com.lorrilix.core.site.SiteRepository
import com.lorrilix.core.support.livedata.ActionLiveData
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.VibrationUtils
import timber.log.Timber

/**
 * State is written with setValue throughout, which LiveData only allows on the main thread, so
 * every method and repository callback here that writes state must run there.
 */
class PaymentViewModel : ViewModel() {

    /**
     * Resolved from the application context on each read rather than held. It is used when a
     * failed or malformed do-payment response brings no error of its own.
     */
    private val defaultErrorMessage: String
        get() = ContextProvider.context.getString(R.string.checkout_sc_error_payment_message)

    /**
     * Only onInitialPageLoaded reads these two, to choose between the native card form and the web
     * form.
     */
    private var paymentMethodId: String? = null
    private var paymentType: PaymentType? = null

    /**
     * Set by the caller before startPayment. PayAtCashRegister makes init select the cash register
     * method and go straight to handover. Instant lets init pay at once when the price and the
     * method both match.
     */
    var paymentInitType: PaymentInitType? = null
    /**
     * An action that arrived while age verification was pending. It is held until
     * resumePaymentAfterAgeVerificationSuccess replays it once and clears it.
     */
    var paymentActionToDoAfterAgeVerificationSuccess: PaymentAction? = null

    /**
     * Cleared at the start of startPayment and replaced by each init response before its status is
     * checked, so a failed init replaces it with whatever value that response carries.
     */
    private var lastInitPaymentResponse: InitPaymentResponse? = null
    /**
     * The cart count captured when startPayment begins. The wait states receive it as numProducts,
     * so they show the count the init was made for even if the cart changes later.
     */
    private var numberOfProductsForLastInitPaymentResponse = 0

    /**
     * Receives each exit-code validation result from onExitCodeScan, including a null result.
     */
    private val actionCheckoutAuthorisationValid = ActionLiveData<Resource<*>>()
    /**
     * The single source behind paymentState and cancellationState; every screen change in this
     * class goes through it.
     */
    private val mutablePaymentState = MutableLiveData<PaymentState>()

    private val mutableOrderDownloadResponse = MutableLiveData<Resource<OrderResponse>>()
    private val mutableRealPaymentAllowed = MutableLiveData<Boolean>()

    /**
     * Bound to the main looper, so the runnables below can set LiveData values directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted 7000 ms after a card submit. If success, cancel or failure has not removed it by
     * then, it switches to the web form.
     */
    private val nativeFormTimeoutRunnable = Runnable {
        mutablePaymentState.value = SwitchToWebFormPaymentState
    }
    /**
     * Posted 30000 ms after a card submit. It only changes the state while a ResolvePaymentState
     * is still shown, so a result that arrived in the meantime is not overwritten.
     */
    private val paymentCancellationAllowedRunnable = Runnable {
        if (paymentState.value is ResolvePaymentState) {
            mutablePaymentState.value = ResolvePaymentState(CancellationState.ASK_BEFORE_CANCELLATION)
        }
    }
    /**
     * Cancels the payment at the repository and shows the timeout message. Success, cancel and
     * failure remove it together with the other two runnables.
     */
    private val paymentProcessTimeoutRunnable = Runnable {
        paymentRepository.cancelPayment()
        mutablePaymentState.value = ErrorPaymentState(
            paymentError = null,
            fallbackError = ResourceError.withMessage(ContextProvider.context.getString(R.string.sc_payment_timeout_message))
        )
    }

    internal val paymentRepository = PaymentRepositoryProvider.repository
    private val cartRepository = CartRepositoryProvider.repository
    /**
     * Read once at construction. onInitialPageLoaded uses this captured value, not a later
     * repository value.
     */
    private val nativeCreditCardFormRequested = paymentRepository.nativeCreditCardFormRequested

    private val mutableRecurringOptionsItems = MutableLiveData<List<RecurringPaymentContentItem>>()
    private val mutablePaymentMethods = MutableLiveData<List<PaymentMethod>>()

    /**
     * Holds whether a payment method is selected, as written by refreshPaymentRequestValidity.
     */
    private val mutablePaymentRequestComplete = MutableLiveData<Boolean>()

    /**
     * This is the repository's own LiveData, so updateSelectedPaymentMethod calls on the
     * repository show up here.
     */
    val selectedPaymentMethod: LiveData<PaymentMethod?> = paymentRepository.selectedPaymentMethod

    /**
     * Null until an init response carrying an id has arrived. Most flows below stop early while it
     * is null.
     */
    val transactionId: String?
        get() = lastInitPaymentResponse?.transactionId

    /**
     * Built fresh on each read. Total falls back to 0.0 when there is no init response or price
     * breakdown. The product count is the cart's current count, not the one captured at start. It
     * is null with no selection, so the tracking blocks that use let are skipped.
     */
    val paymentInfo: TrackingEvent.PaymentInfo?
        get() = if (selectedPaymentMethod.value == null)
            null
        else TrackingEvent.PaymentInfo(
            paymentMethod = selectedPaymentMethod.value!!,
            total = lastInitPaymentResponse?.priceBreakdown?.total ?: 0.0,
            productCount = cartRepository.getNumberOfItemsInCart()
        )

    /**
     * For the pay-at-cash-register method, the types come from its details. The unchecked cast
     * requires those details to be a PayAtCashDetailResponse. Any other selection, or details
     * without types, gives the fallback.
     */
    val availableCashRegisterTypes: AvailableCashRegisterTypes
        get() {
            val selectedPaymentMethod = this.selectedPaymentMethod.value
            return when (selectedPaymentMethod) {
                is PayAtCashRegisterPaymentMethod -> {
                    val payAtCashRegisterDetails =
                        selectedPaymentMethod.paymentMethodResponse.details as PayAtCashDetailResponse
                    payAtCashRegisterDetails.availableCashRegisterTypes
                        ?: PaymentConstants.fallbackAvailableCashRegisterTypes
                }
                else -> PaymentConstants.fallbackAvailableCashRegisterTypes
            }
        }

    /**
     * Only while the repository's current action is WaitForCashRegisterPaymentConfirmation does a
     * chosen register type exist. Every other action yields the fallback.
     */
    val chosenCashRegisterTypeAfterHandover: CashRegisterType
        get() = when (val paymentAction = paymentRepository.currentPaymentAction) {
            is WaitForCashRegisterPaymentConfirmation -> paymentAction.params.cashRegisterType
            else -> PaymentConstants.fallbackCashRegisterType
        }

    val paymentRequestComplete: LiveData<Boolean>
        get() = mutablePaymentRequestComplete

    val orderDownloadResponse: LiveData<Resource<OrderResponse>>
        get() = mutableOrderDownloadResponse

    val allowRealPayment: LiveData<Boolean>
        get() = mutableRealPaymentAllowed

    val recurringPaymentContentItems: LiveData<List<RecurringPaymentContentItem>>
        get() = mutableRecurringOptionsItems

    val paymentMethods: LiveData<List<PaymentMethod>>
        get() = mutablePaymentMethods

    val paymentState: LiveData<PaymentState>
        get() = mutablePaymentState

    /**
     * The cancellation rule of the current payment state; a repeat of the same rule is not
     * emitted again.
     */
    val cancellationState: LiveData<CancellationState> =
        mutablePaymentState.map { it.cancellationState }.distinctUntilChanged()

    val checkoutAuthorisationValid: LiveData<Resource<*>>
        get() = actionCheckoutAuthorisationValid

    /**
     * The real-payment flag is copied once here and is not observed afterwards. The recurring list
     * starts with the single payment-methods item.
     */
    init {
        mutableRealPaymentAllowed.value = paymentRepository.realPaymentAllowed
        mutableRecurringOptionsItems.value = listOf(PaymentMethodsRecurringPaymentContentItem())
    }

    /* PROCEDURE */

    private fun refreshPaymentRequestValidity(): Boolean {
        // Stores and returns whether a method is selected. startPayment uses the return value to
        // gate instant payment. onSelectPaymentMethod only needs the LiveData update.
        mutablePaymentRequestComplete.value =
            selectedPaymentMethod.value != null

        // Reads back the value written on the line above, which is never null at this point.
        return mutablePaymentRequestComplete.value!!
    }

    /**
     * Does nothing without a transaction id. It hands the repository the actions to ignore and a
     * callback. When a new action arrives, the callback optionally vibrates and then either holds
     * the action behind age verification or passes it to doNextPaymentAction, which re-enters this
     * method for the next wait state.
     */
    fun waitForPaymentActionUpdate(
        paymentActionsToIgnore: List<PaymentAction> = listOf(),
        successVibrateOnAdvance: Boolean
    ) {
        val transactionId = this.transactionId ?: return
        paymentRepository.pollPaymentActionUntilItUpdates(
            transactionId = transactionId,
            paymentActionsToIgnore = paymentActionsToIgnore,
            onPaymentActionChanged = {
                if (successVibrateOnAdvance) {
                    VibrationUtils.confirmVibrate(ContextProvider.context)
                }
                val currentAction = paymentRepository.currentPaymentAction

                //if age has been correctly verified by the scanner app
                //save this action in order to resume it later and show a thank you
                if (currentAction is WaitForAgeVerification && it !is AgeVerificationFailed) {
                    // The repository's current action stays WaitForAgeVerification here. It
                    // changes only when resumePaymentAfterAgeVerificationSuccess passes the stored
                    // action to doNextPaymentAction.
                    paymentActionToDoAfterAgeVerificationSuccess = it
                    mutablePaymentState.value = AgeVerificationSuccessState

                    Track.action(TrackingEvent.Action.AgeVerificationVerified)
                } else {
                    // Every other update is applied at once, including AgeVerificationFailed while
                    // age verification is pending.
                    doNextPaymentAction(it)
                }
            }
        )
    }

    /**
     * Returns silently when nothing is selected. The cash register branch goes to handover before
     * any tracking and without ProcessingPaymentState. Every other method shows processing, saves
     * a recurring method as primary, tracks the tap and then sends the request.
     */
    private fun doPayment() {
        val paymentMethod = selectedPaymentMethod.value ?: return

        if (paymentMethod.type == PaymentType.PAY_AT_CASH_REGISTER) {
            doCashRegisterPayment()
            return
        }

        mutablePaymentState.value = ProcessingPaymentState

        // Only a stored (recurring) method is saved as primary. A new method is instead tracked
        // with isNewPaymentMethod true.
        if (paymentMethod.recurring) {
            paymentRepository.savePrimaryPaymentOption(paymentMethod.id)
        }

        paymentInfo?.let {
            Track.action(
                TrackingEvent.Action.TapPayNow(
                    paymentMethodType = paymentMethod.type.name,
                    isNewPaymentMethod = !paymentMethod.recurring,
                    paymentInfo = it,
                )
            )
        }

        performDoPaymentRequest()
    }

    /**
     * Needs an init response; without one, neither the state nor the wait changes. params is null
     * when called from doPayment and carries the action's params when reached through
     * WaitForCashRegisterHandover. The wait is given DoPayment(false) and this handover action as
     * actions to ignore.
     */
    private fun doCashRegisterPayment(params: WaitForCashRegisterHandoverParamsResponse? = null) {
        lastInitPaymentResponse?.let {
            mutablePaymentState.value = WaitForCashRegisterHandoverPaymentState(
                payAtCashRegisterParams = params,
                initPaymentResponse = it,
                numProducts = numberOfProductsForLastInitPaymentResponse
            )
            waitForPaymentActionUpdate(
                paymentActionsToIgnore = listOf(
                    DoPayment(false),
                    WaitForCashRegisterHandover(false, params)
                ),
                successVibrateOnAdvance = true
            )
        }
    }

    /**
     * The DoPayment tracking event is sent before the transaction id check, so it is recorded even
     * when the method then returns without sending a request.
     */
    private fun performDoPaymentRequest() {
        val paymentMethod = selectedPaymentMethod.value ?: return

        val paymentType =
            if (paymentMethod.recurring) TrackingEvent.Action.DoPayment.Type.RECURRING
            else TrackingEvent.Action.DoPayment.Type.NEW

        paymentInfo?.let {
            Track.action(
                TrackingEvent.Action.DoPayment(
                    type = paymentType,
                    paymentInfo = it
                )
            )
        }

        val transactionId = transactionId ?: return

        // Only the method id goes into the request; customerDetails is always null here.
        val paymentDetailsRequest = PaymentDetailsRequest(paymentMethod.id)

        val doPaymentRequest = DoPaymentRequest(
            transactionId = transactionId,
            paymentDetails = paymentDetailsRequest,
            customerDetails = null
        )

        paymentRepository.doPayment(
            doPaymentRequest,
            object : PaymentRepository.DoPaymentCallback {
                // Any non-success resource cancels the payment and shows its own error, or the
                // default message. The status is checked first, so the response value is only read
                // for successful calls.
                override fun onDoPaymentComplete(doPaymentResponse: Resource<DoPaymentResponse>) {
                    if (doPaymentResponse.status !== ResourceStatus.SUCCESS) {
                        paymentRepository.cancelPayment()
                        val resourceError = doPaymentResponse.error
                        mutablePaymentState.value = ErrorPaymentState(
                            paymentError = null,
                            fallbackError = resourceError ?: ResourceError.withMessage(
                                defaultErrorMessage
                            )
                        )
                        return
                    }

                    // A null response value or an unlisted status matches no branch below and
                    // leaves the state as it is.
                    when (doPaymentResponse.value?.paymentStatus) {
                        PaymentStatus.SUCCESS -> {
                            // SUCCESS does not show success here. It waits for the next payment
                            // action, which reaches doNextPaymentAction and from there
                            // onPaymentSuccess or an error state, with no vibration.
                            waitForPaymentActionUpdate(successVibrateOnAdvance = false)
                        }

                        // Each of these statuses cancels the payment, then resolves the error in
                        // order: a code that PaymentError.from recognises, then a non-empty server
                        // message, then a lookup through the order. An empty code skips the first
                        // lookup. An unrecognised code falls through to the message check.
                        PaymentStatus.INITIATED,
                        PaymentStatus.PENDING,
                        PaymentStatus.ERROR,
                        PaymentStatus.FAILURE,
                        PaymentStatus.CANCEL -> {
                            paymentRepository.cancelPayment()
                            val paymentErrorCode = doPaymentResponse.value?.paymentErrorCode ?: ""
                            if (paymentErrorCode.isNotEmpty()) {
                                val paymentError = PaymentError.from(paymentErrorCode)
                                if (paymentError != null) {
                                    mutablePaymentState.value = ErrorPaymentState(
                                        paymentError,
                                        ResourceError.withMessage(
                                            paymentError.message(ContextProvider.context)
                                        )
                                    )
                                    return
                                }
                            }

                            val paymentErrorMessage =
                                doPaymentResponse.value?.paymentErrorMessage ?: ""
                            if (paymentErrorMessage.isNotEmpty()) {
                                mutablePaymentState.value = ErrorPaymentState(
                                    PaymentError(PaymentError.PaymentErrorType.UNKNOWN, paymentErrorMessage),
                                    ResourceError.withMessage(paymentErrorMessage)
                                )
                            } else {
                                // With neither a usable code nor a message, the repository derives
                                // the state from the order. The transaction id and the argument 5
                                // are passed to it, and the PaymentState it returns replaces the
                                // current state.
                                paymentRepository.extractPaymentErrorByDownloadingOrder(
                                    transactionId,
                                    5,
                                    object : PaymentRepository.PaymentResolutionCallback {
                                        override fun onPaymentResolutionLoaded(paymentState: PaymentState) {
                                            mutablePaymentState.value = paymentState
                                        }
                                    }
                                )
                            }
                        }

                        // Requires a PaymentRedirectResponse with a status URL and a non-empty
                        // redirect URL. A failed cast, a missing status URL, or a null or empty
                        // redirect cancels the payment with the default message. Otherwise the
                        // webview state receives the method's type and id.
                        PaymentStatus.REDIRECT -> {
                            val paymentRedirectResponse =
                                doPaymentResponse.value as? PaymentRedirectResponse
                            val redirectUrl: String? = paymentRedirectResponse?.redirectUrl
                            if (paymentRedirectResponse?.statusUrl == null || redirectUrl?.isNotEmpty() != true) {
                                paymentRepository.cancelPayment()
                                mutablePaymentState.value = ErrorPaymentState(
                                    paymentError = null,
                                    fallbackError = ResourceError.withMessage(defaultErrorMessage)
                                )
                            } else {
                                mutablePaymentState.value =
                                    DoPaymentInWebviewPaymentState(
                                        transactionId = transactionId,
                                        paymentType = paymentMethod.type,
                                        paymentMethodId = paymentMethod.id,
                                        paymentRedirectResponse = paymentRedirectResponse
                                    )
                            }
                        }

                        else -> Unit
                    }
                }
            }
        )
    }

    /* NATIVE ACTIONS (payment state handlers) */

    private fun showSpotCheckFailed() {
        mutablePaymentState.value = SpotCheckUnsuccessfulPaymentState
    }

    /**
     * The fallback defaults to the generic PAYMENT_FAILED error. doNextPaymentAction relies on
     * this default when it shows an UNKNOWN error.
     */
    private fun showError(
        paymentError: PaymentError,
        defaultResourceError: ResourceError = ResourceError.getError(ResourceError.Type.PAYMENT_FAILED)
    ) {
        mutablePaymentState.value = ErrorPaymentState(
            paymentError = paymentError,
            fallbackError = defaultResourceError,
        )
    }

    /**
     * Starts the scan timer that onExitCodeScan ends after a valid scan.
     */
    private fun showCodeScanCheckout(transactionId: String) {
        Track.timerStart(TrackingEvent.Timer.PostPaymentQRCodeScanTime)
        mutablePaymentState.value = ScanExitCodePaymentState(transactionId)
    }

    /**
     * Like the other wait helpers below, this needs an init response for its price and product
     * count. Without one, neither the state nor the wait changes. With one, it shows the wait
     * state and waits for the next action with vibration on advance.
     */
    private fun showWaitForSpotCheckAtExitGate(params: ForcedVerificationParamsResponse) {
        lastInitPaymentResponse?.let {
            mutablePaymentState.value = WaitForSpotCheckAtExitGatePaymentState(
                forcedVerificationParams = params,
                initPaymentResponse = it,
                numProducts = numberOfProductsForLastInitPaymentResponse
            )
            waitForPaymentActionUpdate(
                successVibrateOnAdvance = true
            )
        }
    }

    /**
     * Same pattern as the exit-gate spot check, but for a spot check away from the gate; no
     * actions are ignored.
     */
    private fun showWaitForSpotCheck(params: ForcedVerificationParamsResponse) {
        lastInitPaymentResponse?.let {
            mutablePaymentState.value = WaitForSpotCheckPaymentState(
                forcedVerificationParams = params,
                initPaymentResponse = it,
                numProducts = numberOfProductsForLastInitPaymentResponse
            )
            waitForPaymentActionUpdate(
                successVibrateOnAdvance = true
            )
        }
    }

    /**
     * Shows the exit-gate confirmation with the action's params and then waits for the gate's
     * outcome.
     */
    private fun showExitGateCheckout(params: ExitGateCheckoutParamsResponse) {
        lastInitPaymentResponse?.let {
            mutablePaymentState.value = WaitForExitGateConfirmationPaymentState(
                exitGateCheckoutParams = params,
                initPaymentResponse = it,
                numProducts = numberOfProductsForLastInitPaymentResponse
            )
            waitForPaymentActionUpdate(
                successVibrateOnAdvance = true
            )
        }
    }

    /**
     * Used after a passed spot check when the payment continues at the cash register. The init
     * response is required, as with the other wait helpers.
     */
    private fun showWaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheck(
        params: ContinuePaymentAtCashRegisterAfterSuccessfulSpotCheckParamsResponse,
    ) {
        lastInitPaymentResponse?.let {
            mutablePaymentState.value =
                WaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheckPaymentState(
                    payAtCashRegisterParams = params,
                    initPaymentResponse = it,
                    numProducts = numberOfProductsForLastInitPaymentResponse
                )
            waitForPaymentActionUpdate(
                successVibrateOnAdvance = true
            )
        }
    }

    /**
     * Unlike the handover helpers, this needs no init response. It passes DoPayment(false) and
     * WaitForCashRegisterHandover(false, null) to the wait as actions to ignore.
     */
    private fun showWaitForCashRegisterPaymentConfirmation() {
        mutablePaymentState.value = HandoverToCashRegisterCompletePaymentState
        waitForPaymentActionUpdate(
            paymentActionsToIgnore = listOf(
                DoPayment(false),
                WaitForCashRegisterHandover(false, null)
            ),
            successVibrateOnAdvance = true
        )
    }

    /**
     * While this state is shown, waitForPaymentActionUpdate treats any next action other than
     * AgeVerificationFailed as a passed verification.
     */
    private fun showAgeVerification(params: AgeVerificationParamsResponse) {
        lastInitPaymentResponse?.let {
            mutablePaymentState.value = WaitForAgeVerificationState(
                waitForAgeVerificationParams = params,
                initPaymentResponse = it,
                numProducts = numberOfProductsForLastInitPaymentResponse
            )
            waitForPaymentActionUpdate(
                successVibrateOnAdvance = true
            )
        }
    }

    private fun showAgeVerificationFailed() {
        mutablePaymentState.value = AgeVerificationFailedState
    }

    private fun showCancelled() {
        mutablePaymentState.value = CancelPaymentState
    }

    /**
     * Must run before currentPaymentAction is overwritten, because it compares against the old
     * action. Leaving WaitForSpotCheck for anything but an error, a cancel or a spot-check failure
     * counts as a passed spot check. ShowSpotCheckFailed counts as failed, AgeVerificationFailed
     * as declined, and every other action tracks nothing.
     */
    private fun trackNextPaymentAction(nextPaymentAction: PaymentAction) {
        // For example, current WaitForSpotCheck with next ScanExitCodeBeforeLeavingStore tracks
        // SpotCheckSucceeded. Next ShowSpotCheckFailed falls to the second branch and tracks
        // SpotCheckFailed.
        val action = if (paymentRepository.currentPaymentAction is WaitForSpotCheck && nextPaymentAction !is ShowError && nextPaymentAction !is ShowCancelled && nextPaymentAction !is ShowSpotCheckFailed) {
            TrackingEvent.Action.SpotCheckSucceeded
        } else if (nextPaymentAction is ShowSpotCheckFailed) {
            TrackingEvent.Action.SpotCheckFailed
        } else if(nextPaymentAction is AgeVerificationFailed) {
            TrackingEvent.Action.AgeVerificationDeclined
        } else {
            null
        } ?: return

        Track.action(action)
    }

    /* PUBLIC API */

    fun doNextPaymentAction(nextPaymentAction: PaymentAction) {
        // Ignored without a transaction id, which the exit-code branch below also needs.
        val transactionId = this.transactionId ?: return

        // An action equal to the current one is dropped, so the same wait state and its wait are
        // not started twice.
        if (nextPaymentAction == paymentRepository.currentPaymentAction) {
            Timber.i("Will not transition to $nextPaymentAction because we're already doing that action.")
            return
        }

        //let's trigger the tracker event before changing the current payment action
        trackNextPaymentAction(nextPaymentAction)

        // Stored before dispatch, so the handlers and getters such as
        // chosenCashRegisterTypeAfterHandover read the new action.
        paymentRepository.currentPaymentAction = nextPaymentAction

        when (nextPaymentAction) {
            is ShowSuccess -> onPaymentSuccess()
            is ShowCancelled -> showCancelled()
            is ShowError -> {
                // When the backend reports the payment as done anyway, the error is treated as
                // success and the order is downloaded.
                if (nextPaymentAction.isPaymentDone) {
                    onPaymentSuccess()
                } else {
                    showError(PaymentError(PaymentError.PaymentErrorType.UNKNOWN))
                }
            }
            is ShowSpotCheckFailed -> {
                // The same rule as for ShowError: a done payment wins over the spot-check failure
                // screen.
                if (nextPaymentAction.isPaymentDone) {
                    onPaymentSuccess()
                } else {
                    showSpotCheckFailed()
                }
            }
            is CheckoutAtExitGate -> showExitGateCheckout(nextPaymentAction.params)
            is DoPayment -> doPayment()
            is WaitForCashRegisterPaymentConfirmation -> showWaitForCashRegisterPaymentConfirmation()
            is WaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheck -> showWaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheck(
                nextPaymentAction.params
            )
            is ScanExitCodeBeforeLeavingStore -> showCodeScanCheckout(transactionId)
            is WaitForSpotCheck -> showWaitForSpotCheck(nextPaymentAction.params)
            is WaitForSpotCheckAtExitGate -> showWaitForSpotCheckAtExitGate(nextPaymentAction.params)
            is WaitForCashRegisterHandover -> doCashRegisterPayment(nextPaymentAction.params)
            is WaitForAgeVerification -> showAgeVerification(nextPaymentAction.params)
            is AgeVerificationFailed -> showAgeVerificationFailed()
        }
    }

    /**
     * Resets the init response and captures the cart count before anything else. A missing cart
     * evaluation or an empty cart gives an UNKNOWN error without calling the repository.
     * forceManualPay disables the instant payment path; cancelPACPayment uses it that way.
     */
    fun startPayment(forceManualPay: Boolean = false) {
        mutablePaymentState.value = InitPaymentState
        lastInitPaymentResponse = null
        numberOfProductsForLastInitPaymentResponse = cartRepository.getNumberOfItemsInCart()
        val cartEvaluation = cartRepository.getCartEvaluation().value
        val cartItems = cartEvaluation?.value?.getCartItems() ?: listOf()
        if (cartItems.isEmpty()) {
            mutablePaymentState.value = ErrorPaymentState(
                paymentError = null,
                fallbackError = ResourceError.getError(ResourceError.Type.UNKNOWN)
            )
        } else {
            paymentRepository.initPayment(
                cartItems,
                object : PaymentRepository.InitPaymentCallback {
                    override fun onInitPaymentComplete(initPaymentResponse: Resource<InitPaymentResponse>) {
                        val response = initPaymentResponse.value
                        lastInitPaymentResponse = response

                        if (initPaymentResponse.status == ResourceStatus.SUCCESS && response != null) {
                            initPaymentResponse.value?.let {
                                // The repository's pick among the methods this response offers;
                                // the instant payment check below compares against it.
                                val paymentMethod =
                                    paymentRepository.getSelectedPaymentMethod(it.paymentMethods)

                                val payAtCashRegisterPaymentMethod =
                                    paymentRepository.extractPaymentMethods(it.paymentMethods)
                                        ?.firstOrNull { paymentMethod -> paymentMethod is PayAtCashRegisterPaymentMethod }

                                // a payment started at the cash register switches the selection to that method
                                var methodToSelect = paymentMethod
                                // The cash register method is looked up in the methods of this
                                // init response, so it is found on the first start as well.
                                if (paymentInitType == PaymentInitType.PayAtCashRegister && payAtCashRegisterPaymentMethod != null) {
                                    methodToSelect = payAtCashRegisterPaymentMethod
                                }

                                // Written before refreshPaymentRequestValidity, which reads
                                // selectedPaymentMethod, the repository's LiveData.
                                paymentRepository.updateSelectedPaymentMethod(methodToSelect)

                                // if the payment method is valid and the price breakdown total is still the same as the instant payment method data, do the payment right away
                                if (refreshPaymentRequestValidity() && !forceManualPay) {
                                    // Copied into a local val because paymentInitType is a mutable
                                    // property, which Kotlin cannot smart-cast to Instant.
                                    val paymentInitType = paymentInitType
                                    when (paymentInitType) {
                                        is PaymentInitType.Instant -> {
                                            // The estimated price must equal the init total
                                            // exactly and the ids must match. For example,
                                            // estimated 12.5, total 12.5 and the same id send that
                                            // method's paymentAction straight to
                                            // doNextPaymentAction, and the chooser list below is
                                            // never filled. A total of 12.49 shows the chooser
                                            // instead.
                                            if (paymentInitType.estimatedPrice == it.priceBreakdown?.total
                                                && paymentInitType.paymentMethod.id == paymentMethod?.id
                                            ) {
                                                doNextPaymentAction(paymentMethod!!.paymentAction)
                                                return
                                            }
                                        }
                                        else -> Unit
                                    }
                                }

                                // Only reached when no instant payment happened; a missing method
                                // list becomes an empty one.
                                mutablePaymentMethods.setValue(
                                    paymentRepository.extractPaymentMethods(it.paymentMethods)
                                        ?: listOf()
                                )

                                // A cash register start goes straight to handover without params.
                                // Every other start shows the chooser with this response.
                                if (paymentInitType == PaymentInitType.PayAtCashRegister) {
                                    doNextPaymentAction(
                                        WaitForCashRegisterHandover(
                                            isPaymentDone = false,
                                            params = null
                                        )
                                    )
                                } else {
                                    mutablePaymentState.value = ShowPaymentTypeChooserPaymentState(
                                        initPaymentResponse = it
                                    )
                                }
                            }
                        } else {
                            // A failed init shows the response's own error, or UNKNOWN when it has
                            // none.
                            val resourceError = initPaymentResponse.error
                            mutablePaymentState.value = ErrorPaymentState(
                                paymentError = null,
                                fallbackError = resourceError
                                    ?: ResourceError.getError(ResourceError.Type.UNKNOWN)
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * The repository holds the selection; this call also refreshes paymentRequestComplete so the
     * pay button can follow it.
     */
    fun onSelectPaymentMethod(paymentMethod: PaymentMethod) {
        paymentRepository.updateSelectedPaymentMethod(paymentMethod)
        refreshPaymentRequestValidity()
    }

    /**
     * Removes all three timers first, even when it then returns for lack of a transaction id. An
     * order with SUCCESS status is tracked and ends in SuccessPaymentState. Any other result,
     * including a failed download, shows ErrorDownloadingOrderPaymentState, from which retry or
     * abandon continue. The order response is published after the state.
     */
    fun onPaymentSuccess() {
        handler.removeCallbacks(nativeFormTimeoutRunnable)
        handler.removeCallbacks(paymentCancellationAllowedRunnable)
        handler.removeCallbacks(paymentProcessTimeoutRunnable)
        val transactionId = transactionId ?: return

        mutableOrderDownloadResponse.setValue(Resource.loading(null))
        paymentRepository.downloadOrder(transactionId) { orderResponse ->
            if (orderResponse.value?.paymentStatus == PaymentStatus.SUCCESS) {
                orderResponse.value?.let { orderData ->
                    paymentInfo?.let { paymentInfo ->
                        Track.action(
                            TrackingEvent.Action.OrderConfirmation(
                                orderData = TrackingEvent.Action.OrderData(orderData),
                                paymentInfo = paymentInfo
                            )
                        )
                    }
                }
                mutablePaymentState.value = SuccessPaymentState(transactionId, true)
            } else {
                mutablePaymentState.value = ErrorDownloadingOrderPaymentState(transactionId)
            }
            mutableOrderDownloadResponse.value = orderResponse

        }
    }

    /**
     * Publishes the response before checking it. Only a successful download with SUCCESS status
     * changes the state, so any other result keeps the error state for another retry. No order
     * tracking is sent here.
     */
    fun onRetryDownloadingOrder() {
        val transactionId = transactionId ?: return
        mutableOrderDownloadResponse.value = Resource.loading(null)
        paymentRepository.downloadOrder(transactionId) { orderResponse ->
            mutableOrderDownloadResponse.value = orderResponse
            if (orderResponse.status == ResourceStatus.SUCCESS) {
                if (orderResponse.value?.paymentStatus == PaymentStatus.SUCCESS) {
                    mutablePaymentState.value = SuccessPaymentState(transactionId, true)
                }
            }
        }
    }

    /**
     * Ends in success with false as the flag, without an order.
     */
    fun onAbandonedDownloadingOrder() {
        val transactionId = transactionId ?: return
        mutablePaymentState.value = SuccessPaymentState(transactionId, false)
    }

    /**
     * The native form is chosen only when it was requested, the type is CCARD and no method id is
     * set; every other case uses the web form.
     */
    fun onInitialPageLoaded() {
        if (nativeCreditCardFormRequested && PaymentType.CCARD == paymentType &&
                paymentMethodId.isNullOrEmpty()
        ) {
            mutablePaymentState.value = AddNativeFormPaymentState
        } else {
            mutablePaymentState.value = SwitchToWebFormPaymentState
        }
    }

    /**
     * Each call posts another pair of runnables; removeCallbacks in success, cancel and failure
     * removes every pending copy.
     */
    fun onCreditCardSubmit() {
        mutablePaymentState.setValue(ResolvePaymentState())
        handler.postDelayed(nativeFormTimeoutRunnable, NATIVE_FORM_TIMEOUT_TIME_MS)
        handler.postDelayed(
            paymentCancellationAllowedRunnable,
            PAYMENT_CANCELLATION_ALLOWED_TIME_MS
        )
    }

    /**
     * A user cancel stops all timers and the payment before showing the abandon state.
     */
    fun onPaymentCancel() {
        handler.removeCallbacks(nativeFormTimeoutRunnable)
        handler.removeCallbacks(paymentCancellationAllowedRunnable)
        handler.removeCallbacks(paymentProcessTimeoutRunnable)
        paymentRepository.cancelPayment()
        mutablePaymentState.value = AbandonPaymentState
    }

    /**
     * PAYMENT_FAILED shows the resolving state and asks the repository for the real outcome from
     * the order. That state is set before the transaction id check, so without an id it remains
     * shown. Any other type shows its own generic error.
     */
    fun onPaymentFailure(type: ResourceError.Type) {
        handler.removeCallbacks(nativeFormTimeoutRunnable)
        handler.removeCallbacks(paymentCancellationAllowedRunnable)
        handler.removeCallbacks(paymentProcessTimeoutRunnable)
        paymentRepository.cancelPayment()

        if (type === ResourceError.Type.PAYMENT_FAILED) {
            mutablePaymentState.value = ResolvePaymentState()
            val transactionId = this.transactionId ?: return
            paymentRepository.extractPaymentErrorByDownloadingOrder(
                transactionId, 5,
                object : PaymentRepository.PaymentResolutionCallback {
                    override fun onPaymentResolutionLoaded(paymentState: PaymentState) {
                        mutablePaymentState.value = paymentState
                    }
                })
        } else {
            mutablePaymentState.value = ErrorPaymentState(
                paymentError = null,
                fallbackError = ResourceError.getError(type)
            )
        }
    }

    /**
     * CANNOT_CANCEL with showWarning shows the impossible-cancel state, and without it changes
     * nothing. ASK_BEFORE_CANCELLATION asks for confirmation. Any other rule, or no state at all,
     * cancels the payment and abandons.
     */
    fun onRequestPaymentCancellation() {
        val value = paymentState.value
        val cancellationState = value?.cancellationState

        val paymentState = if (cancellationState is CancellationState.CANNOT_CANCEL) {
            if (cancellationState.showWarning) {
                CancellationImpossiblePaymentState
            } else {
                null
            }
        } else if (cancellationState is CancellationState.ASK_BEFORE_CANCELLATION) {
            ConfirmCancellationPaymentState
        } else {
            paymentRepository.cancelPayment()
            AbandonPaymentState
        }

        paymentState?.let {
            mutablePaymentState.value = it
        }
    }

    fun cancelPACPayment() {
        // if the PAC should be the only payment method usable, cancel the payment immediate without action - otherwise reinit the payment
        if (LorrilixSettings.from(ContextProvider.context).usePACPaymentMethodOnly) {
            onRequestPaymentCancellation()
        } else {
            // paymentInitType is not changed here, so with PayAtCashRegister the new init selects
            // the cash register method and goes to handover again.
            startPayment(true)
        }
    }

    /**
     * A valid scan is tracked, ends the scan timer and waits for the next payment action. An ERROR
     * result is tracked as invalid. Every result, null included, is passed on to
     * checkoutAuthorisationValid.
     */
    fun onExitCodeScan(scannedCode: String) {
        val transactionId = transactionId ?: return
        paymentRepository.validateExitCodeScan(
            transactionId,
            scannedCode,
            object : SiteRepository.StoreTokenValidationCallback {
                override fun onCompletion(valid: Resource<*>?) {
                    if (valid?.status == ResourceStatus.SUCCESS) {
                        Track.action(TrackingEvent.Action.PostPaymentQRCodeScan(scannedCode))
                        Track.timerEnd(TrackingEvent.Timer.PostPaymentQRCodeScanTime)

                        waitForPaymentActionUpdate(
                            successVibrateOnAdvance = true
                        )
                    } else if (valid?.status == ResourceStatus.ERROR) {
                        Track.action(TrackingEvent.Action.PostPaymentQRCodeScanInvalid)
                    }
                    actionCheckoutAuthorisationValid.sendAction(valid)
                }
            })
    }

    /**
     * Replays the stored action once and clears it afterwards; without a stored action, nothing
     * happens.
     */
    fun resumePaymentAfterAgeVerificationSuccess() {
        paymentActionToDoAfterAgeVerificationSuccess?.let {
            doNextPaymentAction(it)
            paymentActionToDoAfterAgeVerificationSuccess = null
        }
    }

    override fun onCleared() {
        // the handler is this view model's own: its posts are the pending timeouts
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Delays in milliseconds for the card submit timers: 7 s before switching to the web form, 30
     * s before cancellation needs confirmation.
     */
    companion object {
        private const val NATIVE_FORM_TIMEOUT_TIME_MS = 7000L
        private const val PAYMENT_CANCELLATION_ALLOWED_TIME_MS = 30000L
    }
}
