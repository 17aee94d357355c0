package com.lorrilix.core.voucher

/**
 * Where a voucher was entered.
 */
enum class VoucherSource {
    PRODUCT_SCANNER,
    VOUCHER_SCANNER,
    VOUCHER_LIST,
    MANUAL_ENTRY
}
