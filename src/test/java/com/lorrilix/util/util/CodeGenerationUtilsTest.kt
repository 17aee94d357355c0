/*
 * Renders a 200x200 QR code with CodeGenerationUtils and reads it back with ZXing's QRCodeReader
 * to check which text it holds, plain or URL-encoded.
 */
package com.lorrilix.util.util

import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CodeGenerationUtilsTest {

    private fun readBack(data: String, urlEncoded: Boolean): String {
        val bmp = CodeGenerationUtils.createBarcodeBitmap(RuntimeEnvironment.getApplication(), data, BarcodeFormat.QR_CODE, urlEncoded, 200, 200)
        // Transparent pixels become white and all others black, giving the reader a plain two-tone
        // image.
        val pixels = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
            .map { if (it == Color.TRANSPARENT) Color.WHITE else Color.BLACK }.toIntArray()
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, pixels)))
        // PURE_BARCODE tells the reader that the image holds only the code, with nothing around
        // it.
        return QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun qrCodeBitmapReadsBackAsItsDataOrItsUrlEncoding() {
        assertEquals("user:42 & more", readBack("user:42 & more", urlEncoded = false))
        // Encoding turns : into %3A, each space into %20 and & into %26.
        assertEquals("user%3A42%20%26%20more", readBack("user:42 & more", urlEncoded = true))
    }
}
