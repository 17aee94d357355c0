package com.lorrilix.core.cart

/**
 * A cart screen that also lists vouchers; the adapter's "show vouchers" cell calls onShowVouchers.
 */
interface CartWithVouchersListener : CartListener {
    fun onShowVouchers()
}
