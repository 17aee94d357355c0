/*
 * Builds a VoucherDetailsViewModel carrying the voucher given to this factory, for use with
 * ViewModelProvider.
 */
package com.lorrilix.core.voucher.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorrilix.core.voucher.Voucher

internal class VoucherDetailsViewModelFactory(private val voucher: Voucher) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that VoucherDetailsViewModel can be assigned to is accepted; any
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(VoucherDetailsViewModel::class.java)) {
            return VoucherDetailsViewModel(voucher) as T
        }

        throw IllegalArgumentException("$modelClass is not of type ${VoucherDetailsViewModel::class.java}")
    }
}
