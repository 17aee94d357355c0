/*
 * Polls the receipt repository for one transaction's order validation, starting right after
 * construction and then every 3000 ms, until the state is VALIDATED, when success is set to true.
 * The runnable re-posts itself through rescheduleNextCall after any non-success response or
 * non-validated state. onCleared sets cleared and drops the pending post, so later callbacks stop
 * the loop.
 */
package com.lorrilix.core.payment.validation

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorrilix.core.networking.payment.PaymentOrderValidation
import com.lorrilix.core.networking.payment.response.OrderValidationResponse
import com.lorrilix.core.receipts.ReceiptRepository
import com.lorrilix.core.receipts.ReceiptRepositoryProvider
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus

internal class OrderValidationViewModel(val transactionId: String) : ViewModel() {

    /**
     * The no-argument Handler binds to the constructing thread's looper, so polls and success
     * updates run on that thread.
     */
    private val handler = Handler()
    // Polls the order validation until it is reported as validated
    private val validationRunnable: Runnable = object : Runnable {
        override fun run() {
            val repository = ReceiptRepositoryProvider.repository
            repository.getOrderValidation(transactionId, object : ReceiptRepository.OrderValidationCallback {
                override fun onOrderValidationComplete(orderValidationResponse: Resource<OrderValidationResponse?>) {
                    // Any status other than SUCCESS is retried after 3000 ms.
                    if(orderValidationResponse.status != ResourceStatus.SUCCESS){
                        rescheduleNextCall(POLL_FREQUENCY_MILLIS)
                    }else if(orderValidationResponse.value?.state != PaymentOrderValidation.VALIDATED) {
                        rescheduleNextCall(POLL_FREQUENCY_MILLIS)
                    }else{
                        // Apart from onCleared, this is the only path that stops polling.
                        mutableSuccess.value = true
                    }
                }
            })
        }
    }

    private val mutableSuccess = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = mutableSuccess

    init {
        // The zero-delay post runs on a later looper turn, after construction, so mutableSuccess
        // and cleared exist by the first run.
        rescheduleNextCall(0)
    }

    private var cleared = false

    private fun rescheduleNextCall(millis: Long){
        // Stops a response that arrives after onCleared from queuing another poll.
        if (cleared) return
        handler.postDelayed(validationRunnable,millis)
    }

    override fun onCleared() {
        cleared = true
        // Only removes a waiting post; a request already in flight still calls back and is stopped
        // by the cleared check.
        handler.removeCallbacks(validationRunnable)
        super.onCleared()
    }

    companion object {
        private const val POLL_FREQUENCY_MILLIS = 3000L
    }
}
