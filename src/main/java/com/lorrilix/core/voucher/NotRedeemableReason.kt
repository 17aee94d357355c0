/*
 * Reasons a voucher cannot be redeemed: too few coins, or not in store.
 */
package com.lorrilix.core.voucher

enum class NotRedeemableReason {
    VOUCHERS_WARNING_NOT_ENOUGH_COINS,
    VOUCHER_SCAN_NOT_REDEEM_WHEN_NOT_IN_STORE
}
