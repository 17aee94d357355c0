/*
 * Contract for turning code content into a bitmap of a given width and height, either as a QR code
 * or not.
 */
package com.lorrilix.core.payment.pay_at_cash_register

import android.content.Context
import android.graphics.Bitmap

interface PayAtCashRegisterCodeFactory {
	fun getPayAtCashRegisterCodeBitmap(context: Context, codeContent: String, useQRCode: Boolean, width: Int, height: Int): Bitmap
}
