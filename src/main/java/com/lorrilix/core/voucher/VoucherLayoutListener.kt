/*
 * A callback for taps on a voucher view, plus the inherited action button events.
 */
package com.lorrilix.core.voucher

interface VoucherLayoutListener : VoucherActionButtonListener {
    fun onVoucherViewClick(voucher: Voucher)
}
