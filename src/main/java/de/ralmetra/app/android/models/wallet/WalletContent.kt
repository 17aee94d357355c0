package de.ralmetra.app.android.models.wallet

/**
 * couponsInWalletCount is stored apart from packageCoupons, so it need not equal their size.
 */
data class WalletContent(
    val couponsInWalletCount: Long,
    val packageCoupons: List<PackageCoupon>,
    val isLimitedAccess: Boolean,
)
