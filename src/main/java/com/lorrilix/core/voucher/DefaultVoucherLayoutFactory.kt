/*
 * Maps each VoucherViewType to its default layout and passes the context and listener through
 * unchanged. The when is exhaustive with no else branch, so a new type will not compile until it
 * is mapped here.
 */
package com.lorrilix.core.voucher

import android.content.Context

class DefaultVoucherLayoutFactory : VoucherLayoutFactory {

    override fun createVoucherLayout(context: Context, type: VoucherViewType, voucherLayoutListener: VoucherLayoutListener): VoucherLayout = when (type) {
        VoucherViewType.CART -> DefaultCartVoucherLayout(context, voucherLayoutListener)
        VoucherViewType.VOUCHER_LIST -> DefaultVoucherListVoucherLayout(context, voucherLayoutListener)
        VoucherViewType.SCAN_OVERLAY -> DefaultScanOverlayVoucherLayout(context, voucherLayoutListener)
    }
}
