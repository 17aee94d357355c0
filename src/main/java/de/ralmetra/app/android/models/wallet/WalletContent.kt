/*
 * Groups a wallet coupon count, the package coupons and a limited-access flag.
 */
package de.ralmetra.app.android.models.wallet

import de.ralmetra.app.android.models.coupon.Coupon

data class WalletContent(
    val couponsInWalletCount: Long,
    val packageCoupons: List<Coupon>,
    val isLimitedAccess: Boolean,
)
