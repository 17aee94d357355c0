package com.lorrilix.core.voucher

/**
 * Called with the voucher whose action button was clicked.
 */
interface VoucherActionButtonListener {
    fun onActionButtonClick(voucher: Voucher)
}
