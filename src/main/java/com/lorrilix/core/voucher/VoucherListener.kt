/*
 * Callbacks from a voucher item for showing its details or toggling its state.
 */
package com.lorrilix.core.voucher

interface VoucherListener {
    fun onShowDetails(voucher: Voucher)
    fun onToggleState(voucher: Voucher)
}
