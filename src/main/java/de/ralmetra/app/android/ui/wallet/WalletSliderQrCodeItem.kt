/*
 * A slider item that carries an optional account id and QR bitmap. Equality, hashing and toString
 * cover both fields.
 */
package de.ralmetra.app.android.ui.wallet

import android.graphics.Bitmap

class WalletSliderQrCodeItem(
    val accountId: String?,
    val qrCodeBitmap: Bitmap?) : WalletSliderItem {
    /**
     * This matches the only view type WalletSliderAdapter.createViewHolder accepts.
     */
    override val viewType: Int
        get() = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletSliderQrCodeItem) return false

        if (qrCodeBitmap != other.qrCodeBitmap) return false
        if (accountId != other.accountId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines both fields in the order equals compares them, with null counted as 0,
        // so equal items hash alike.
        var result = qrCodeBitmap?.hashCode() ?: 0
        result = 31 * result + (accountId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WalletSliderQrCodeItem(qrCodeBitmap=$qrCodeBitmap, accountId=$accountId)"
    }

}
