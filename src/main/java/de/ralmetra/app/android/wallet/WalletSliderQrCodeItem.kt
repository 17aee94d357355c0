/*
 * QR-code slide data: an optional bitmap and an account id, with view type 1.
 */
package de.ralmetra.app.android.wallet

import android.graphics.Bitmap

data class WalletSliderQrCodeItem(
        val qrCodeBitmap: Bitmap?,
        val accountId: String
) : WalletSliderItem {
    override val viewType: Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 1
    }
}
