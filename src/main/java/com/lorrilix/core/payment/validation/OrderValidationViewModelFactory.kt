/*
 * Builds OrderValidationViewModel bound to the given transaction id, since it has no no-argument
 * constructor for ViewModelProvider.
 */
package com.lorrilix.core.payment.validation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class OrderValidationViewModelFactory(private val transactionId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel.
        if (modelClass.isAssignableFrom(OrderValidationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return OrderValidationViewModel(transactionId) as T
        }
        // Any other class is rejected.
        throw IllegalArgumentException(modelClass.toString() + " is not of type " + OrderValidationViewModel::class.java.toString())
    }

}
