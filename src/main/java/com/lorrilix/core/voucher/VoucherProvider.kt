/*
 * Fetches vouchers and reports each result through a callback that wraps it in a Resource: either
 * the full list, or one voucher looked up by code and site id.
 */
package com.lorrilix.core.voucher

import com.lorrilix.core.networking.voucher.VoucherResponse
import com.lorrilix.util.resource.Resource

interface VoucherProvider {
    fun getVouchers(callback: VouchersCallback)
    fun getVoucherByCode(code: String, siteId: String, callback: VoucherCallback)

    interface VouchersCallback {
        fun onVouchersComplete(voucherResponses: Resource<List<VoucherResponse>>)
    }

    interface VoucherCallback {
        fun onVoucherComplete(voucherResponse: Resource<VoucherResponse>)
    }
}
