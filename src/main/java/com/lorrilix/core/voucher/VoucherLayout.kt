/*
 * A voucher view that binds a voucher and exposes its action button.
 */
package com.lorrilix.core.voucher

import android.view.View

interface VoucherLayout {
    val view: View
    val actionButton: View

    fun bindVoucher(voucher: Voucher)
}
