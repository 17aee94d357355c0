/*
 * Builds a voucher layout for a view type, wiring in the listener.
 */
package com.lorrilix.core.voucher

import android.content.Context

interface VoucherLayoutFactory {
    fun createVoucherLayout(context: Context, type: VoucherViewType, voucherLayoutListener: VoucherLayoutListener): VoucherLayout
}
