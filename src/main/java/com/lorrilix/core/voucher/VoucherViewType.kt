/*
 * The screens a voucher view can appear on: list, cart, or scan overlay.
 */
package com.lorrilix.core.voucher

enum class VoucherViewType {
    VOUCHER_LIST,
    CART,
    SCAN_OVERLAY
}
