/*
 * Renders the pay-at-cash-register code into a width-by-height bitmap, as a QR code when useQRCode
 * is set and as CODE_128 otherwise. An exception from the encoder is logged and answered with an
 * empty bitmap of the same size.
 */
package com.lorrilix.core.payment.pay_at_cash_register

import android.content.Context
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.lorrilix.util.util.CodeGenerationUtils
import timber.log.Timber

class DefaultPayAtCashRegisterCodeFactory : PayAtCashRegisterCodeFactory {

    override fun getPayAtCashRegisterCodeBitmap(
            context: Context,
            codeContent: String,
            useQRCode: Boolean,
            width: Int,
            height: Int
    ): Bitmap {
        return try {
            CodeGenerationUtils.createBarcodeBitmap(context, codeContent,
                    if (useQRCode) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128,
                    false, width, height)
        } catch (e: Exception) {
            Timber.e(e)
            // A freshly created ARGB_8888 bitmap starts fully transparent.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
    }

}
