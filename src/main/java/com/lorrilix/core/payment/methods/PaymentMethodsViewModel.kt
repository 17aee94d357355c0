/*
 * Connects a payment methods screen to the shared payment repository. The list LiveData is the
 * repository's own, and loading starts as soon as the view model is created. Primary selection and
 * deletion are forwarded by id. Only failed deletions reach the UI, as one-shot actions on
 * deletePaymentMethodAction.
 */
package com.lorrilix.core.payment.methods

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lorrilix.core.payment.PaymentRepository
import com.lorrilix.core.payment.PaymentRepositoryProvider
import com.lorrilix.core.support.livedata.ActionLiveData
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import okhttp3.ResponseBody

class PaymentMethodsViewModel : ViewModel() {

    /**
     * Not a copy: observers see whatever the repository posts, including results of reloads
     * started elsewhere.
     */
    val paymentMethods: LiveData<Resource<MutableList<PaymentMethod>>> = PaymentRepositoryProvider.repository.paymentMethods

    val deletePaymentMethodAction = ActionLiveData<Resource<ResponseBody>>()

    init {
        pullPaymentMethods()
    }

    fun pullPaymentMethods() {
        PaymentRepositoryProvider.repository.reloadPaymentMethods()
    }

    fun savePrimaryPaymentMethod(paymentMethod: PaymentMethod) {
        PaymentRepositoryProvider.repository.savePrimaryPaymentOption(paymentMethod.id)
    }

    fun deletePaymentMethod(paymentMethod: PaymentMethod) {
        PaymentRepositoryProvider.repository.deletePaymentMethod(paymentMethod.id, object : PaymentRepository.DeletePaymentMethodCallback {
            override fun onDeletePaymentMethodComplete(response: Resource<ResponseBody>) {
                if (response.status == ResourceStatus.ERROR) {
                    deletePaymentMethodAction.sendAction(response)
                }
            }
        })
    }
}
