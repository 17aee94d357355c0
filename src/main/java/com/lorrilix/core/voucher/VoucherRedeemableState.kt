/*
 * A serializable state telling whether a voucher can be redeemed, with a reason when it cannot.
 */
package com.lorrilix.core.voucher

import java.io.Serializable

sealed class VoucherRedeemableState : Serializable {
    object Redeemable : VoucherRedeemableState()
    data class NotRedeemable(val reason: NotRedeemableReason) : VoucherRedeemableState()
}
