/*
 * Extends the cart view model with voucher handling: it exposes the repository's redeemed vouchers
 * and removes a voucher by id.
 */
package com.lorrilix.core.cart

import androidx.lifecycle.LiveData
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.voucher.Voucher
import com.lorrilix.core.voucher.VoucherRepositoryProvider
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.util.ContextProvider

class CartWithVouchersViewModel : CartViewModel() {

    private val mVoucherRepository = VoucherRepositoryProvider.repository

    fun getRedeemedVouchers(): LiveData<Resource<List<Voucher>>> {
        return mVoucherRepository.redeemedVouchers
    }

    /**
     * After removal, the cart is re-evaluated when the evaluation strategy is automatic.
     * Otherwise, the cart repository is asked to cancel evaluation in manual mode.
     */
    fun removeVoucher(voucherId: String) {
        mVoucherRepository.removeVoucher(voucherId)

        if (LorrilixSettings.from(ContextProvider.context).getCartEvaluationStrategy() == CartRepository.CartEvaluationStrategy.AUTOMATIC) {
            evaluateCart()
        } else {
            CartRepositoryProvider.repository.cancelEvaluationIfInManualEvaluationMode()
        }
    }
}
