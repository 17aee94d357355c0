/*
 * Holds everything the wallet screen needs in one immutable snapshot; WalletViewModel builds it.
 * Value equality over all seven fields lets the view model's StateFlow treat a rebuilt model with
 * identical values as unchanged, because a StateFlow only emits values that differ by equals.
 * ContainerContent limits the wallet's container area to exactly one of three states.
 */
package de.ralmetra.app.android.ui.wallet

import android.graphics.Bitmap
import kotlinx.collections.immutable.ImmutableList

class WalletUiModel(
    val qrCodeBitmap: Bitmap,
    val accountId: String?,
    val isLimitedAccess: Boolean,
    val couponsInWalletCount: Long,
    val containerContent: ContainerContent,
    val showDigibonButton: Boolean,
    val isRegisteredAccount: Boolean
){
    /**
     * WalletViewModel picks these in priority order: PackageCoupons when there are any coupons,
     * otherwise ScannerAnimation when scan animation content exists, otherwise None.
     */
    sealed interface ContainerContent {
        /**
         * As a data class, this compares the coupon lists by their elements, so an equal list of
         * coupons gives an equal ContainerContent.
         */
        data class PackageCoupons(val coupons: ImmutableList<*>) : ContainerContent
        data object ScannerAnimation : ContainerContent
        data object None : ContainerContent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletUiModel) return false

        if (qrCodeBitmap != other.qrCodeBitmap) return false
        if (accountId != other.accountId) return false
        if (isLimitedAccess != other.isLimitedAccess) return false
        if (couponsInWalletCount != other.couponsInWalletCount) return false
        if (containerContent != other.containerContent) return false
        if (showDigibonButton != other.showDigibonButton) return false
        return isRegisteredAccount == other.isRegisteredAccount
    }

    /**
     * The fields are folded in the same order as in equals, with a factor of 31. accountId is the
     * only nullable field and adds 0 when null.
     */
    override fun hashCode(): Int {
        var result = qrCodeBitmap.hashCode()
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + isLimitedAccess.hashCode()
        result = 31 * result + couponsInWalletCount.hashCode()
        result = 31 * result + containerContent.hashCode()
        result = 31 * result + showDigibonButton.hashCode()
        result = 31 * result + isRegisteredAccount.hashCode()
        return result
    }

    /**
     * The output includes accountId as plain text.
     */
    override fun toString(): String {
        return "WalletUiModel(" +
                "qrCodeBitmap=$qrCodeBitmap, " +
                "accountId=$accountId, " +
                "isLimitedAccess=$isLimitedAccess, " +
                "couponsInWalletCount=$couponsInWalletCount, " +
                "containerContent=$containerContent, " +
                "showDigibonButton=$showDigibonButton, " +
                "isRegisteredAccount=$isRegisteredAccount" +
                ")"
    }



}
