/*
 * Backs the add-payment-method screen with LiveData for the form choice, the cancellation policy,
 * the redirect response, the final result and whether real payment is allowed. Repository flags
 * are read once at construction. onInitialPageLoaded then chooses the native or the web form, and
 * addNewPaymentMethod publishes a loading resource followed by whatever the repository callback
 * delivers. Submitting the card form forbids cancellation and schedules two delayed fallbacks on
 * one Handler. Each outcome method removes both fallbacks before publishing the result, and
 * onCleared drops whatever is still queued.
 */
package com.lorrilix.core.payment.methods.add

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.networking.payment.response.PaymentRedirectResponse
import com.lorrilix.core.payment.AddNativeFormPaymentState
import com.lorrilix.core.payment.CancellationState
import com.lorrilix.core.payment.PaymentRepositoryProvider
import com.lorrilix.core.payment.PaymentState
import com.lorrilix.core.payment.ResolvePaymentState
import com.lorrilix.core.payment.SwitchToWebFormPaymentState
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError

class AddPaymentMethodViewModel : ViewModel() {

    private val mutablePaymentState: MutableLiveData<PaymentState> = MutableLiveData()

    private val mutableCancellationState: MutableLiveData<CancellationState> = MutableLiveData()

    private val mutableResult: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    private val mutablePaymentRedirectResponse: MutableLiveData<Resource<PaymentRedirectResponse>> = MutableLiveData()

    private val mutableRealPaymentAllowed = MutableLiveData<Boolean>()

    // Switches to the web form once the native form submission has not resolved in time
    private val nativeFormTimeoutRunnable: Runnable = Runnable {
        mutablePaymentState.value = SwitchToWebFormPaymentState
    }
    /**
     * Posted 10000 ms after submit, so it runs 3 s after the 7000 ms web-form fallback and lets
     * the user cancel again, with confirmation.
     */
    private val addPaymentMethodCancellationAllowedRunnable: Runnable = Runnable {
        mutableCancellationState.value = CancellationState.ASK_BEFORE_CANCELLATION
    }
    /**
     * Built without a Looper argument, so it binds to the constructing thread's looper. The
     * runnables assign LiveData values directly, which requires that thread to be the main thread.
     */
    private val handler: Handler = Handler()

    /**
     * Copied once in init, so later changes in the repository do not affect the form choice.
     */
    private var nativeCreditCardFormRequested = false

    init {
        mutableCancellationState.value = CancellationState.ASK_BEFORE_CANCELLATION

        mutableRealPaymentAllowed.value = PaymentRepositoryProvider.repository.realPaymentAllowed

        nativeCreditCardFormRequested = PaymentRepositoryProvider.repository.nativeCreditCardFormRequested
    }

    fun getAllowRealPayment(): LiveData<Boolean> {
        return mutableRealPaymentAllowed
    }

    fun getCancellationState(): LiveData<CancellationState> {
        return mutableCancellationState
    }

    fun getPaymentRedirectResponse(): LiveData<Resource<PaymentRedirectResponse>> {
        return mutablePaymentRedirectResponse
    }

    fun getPaymentState(): LiveData<PaymentState> {
        return mutablePaymentState
    }

    fun getResult(): LiveData<Resource<Boolean>> {
        return mutableResult
    }

    fun addNewPaymentMethod(id: String) {
        // setValue is also used inside the callback, so the repository must invoke that callback
        // on the main thread.
        mutablePaymentRedirectResponse.setValue(Resource.loading(null))

        PaymentRepositoryProvider.repository.addPaymentMethod(id) { paymentRedirectResponseResource ->
            mutablePaymentRedirectResponse.setValue(paymentRedirectResponseResource)
        }
    }

    fun onCreditCardSubmit() {
        mutableCancellationState.value = CancellationState.CANNOT_CANCEL()
        mutablePaymentState.value = ResolvePaymentState()

        handler.postDelayed(nativeFormTimeoutRunnable, 7000L)
        handler.postDelayed(addPaymentMethodCancellationAllowedRunnable, 10000L)
    }

    fun onInitialPageLoaded(paymentType: PaymentType) {
        // The native form is chosen only when it was requested and the type is CCARD. Any other
        // type, or no request, falls back to the web form.
        if (nativeCreditCardFormRequested && paymentType === PaymentType.CCARD) {
            mutablePaymentState.value = AddNativeFormPaymentState
        } else {
            mutablePaymentState.value = SwitchToWebFormPaymentState
        }
    }

    fun onNewPaymentMethodAddedCancelled() {
        // Removing both posts keeps a late timer from switching to the web form or re-enabling
        // cancellation after the outcome is known.
        handler.removeCallbacks(nativeFormTimeoutRunnable)
        handler.removeCallbacks(addPaymentMethodCancellationAllowedRunnable)

        // A successful resource holding false marks a user cancellation, kept apart from the error
        // path below.
        mutableResult.value = Resource.success(false)
    }

    fun onNewPaymentMethodAddedFailure(type: ResourceError.Type) {
        handler.removeCallbacks(nativeFormTimeoutRunnable)
        handler.removeCallbacks(addPaymentMethodCancellationAllowedRunnable)

        mutableResult.value = Resource.error(ResourceError.getError(type), false)
    }

    fun onNewPaymentMethodAddedSuccess() {
        handler.removeCallbacks(nativeFormTimeoutRunnable)
        handler.removeCallbacks(addPaymentMethodCancellationAllowedRunnable)

        mutableResult.value = Resource.success(true)
    }

    override fun onCleared() {
        // the handler is this view model's own: its posts are the pending timeouts
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}
