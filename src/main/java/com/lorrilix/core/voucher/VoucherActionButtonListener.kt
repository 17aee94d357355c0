/*
 * Callback that receives the voucher whose action button was clicked, usable as a lambda.
 */
package com.lorrilix.core.voucher

fun interface VoucherActionButtonListener {
    fun onActionButtonClick(voucher: Voucher)
}
