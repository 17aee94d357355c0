/*
 * Renders barcode content into Android bitmaps with ZXing: the content is optionally URL-encoded,
 * encoded into a bit matrix with no margin, and each set module is painted in a color resource
 * while the rest stay transparent. The suspend drawable builder runs that rendering on the default
 * dispatcher. Before rendering, it clamps the requested size to a per-format cap, and it wraps the
 * result in a drawable with bitmap filtering off. Exceptions there are logged and turned into
 * null, while the plain bitmap builder lets them propagate.
 */
package com.lorrilix.util.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.lorrilix.util.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.min
import timber.log.Timber

@Deprecated("Use CodeGenerationUtils")
typealias BarcodeUtils = CodeGenerationUtils

class CodeGenerationUtils {

    /**
     * A per-format size cap, where a null side means that side is not capped and the caller's
     * requested value is used.
     */
    data class BarcodeSize(
        val width: Int?,
        val height: Int?
    )

    companion object {
        @JvmOverloads
        @JvmStatic
        fun createBarcodeBitmap(
            context: Context,
            data: String,
            barcodeFormat: BarcodeFormat,
            useUrlEncoding: Boolean = false,
            width: Int,
            height: Int
        ): Bitmap {
            // Uri.encode percent-escapes characters outside the unreserved set, so the escaped
            // text, not the raw data, is what gets encoded.
            val contents = if (useUrlEncoding) {
                Uri.encode(data)
            } else {
                data
            }

            val writer = MultiFormatWriter()
            // MARGIN 0 asks the writer to add no quiet zone, so the code reaches the edges of the
            // matrix.
            val matrix = writer.encode(
                contents, barcodeFormat, width, height,
                mapOf(EncodeHintType.MARGIN to 0)
            )
            // The matrix can differ in size from the requested width and height, so the bitmap is
            // sized from the matrix, not from the arguments.
            val matrixWidth = matrix.width
            val matrixHeight = matrix.height
            val bmp = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
            // Pixels are gathered row by row in one array and written with a single setPixels call
            // whose stride is the matrix width.
            val pixels = IntArray(matrixWidth * matrixHeight)
            for (y in 0 until matrixHeight) {
                val offset = y * matrixWidth
                for (x in 0 until matrixWidth) {
                    pixels[offset + x] =
                        if (matrix[x, y]) ContextCompat.getColor(context, R.color.lorrilixBlackPrimary) else Color.TRANSPARENT
                }
            }
            bmp.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
            return bmp
        }

        @JvmOverloads
        @JvmStatic
        suspend fun createBarcodeBitmapDrawable(
            context: Context,
            data: String,
            barcodeFormat: BarcodeFormat,
            useUrlEncoding: Boolean = false,
            width: Int,
            height: Int
        ): BitmapDrawable? {
            return withContext(Dispatchers.Default) {
                try {
                    val preferredMaximumCodeSize = preferredMaximumCodeSize(barcodeFormat)
                    // Example: QR_CODE requested at 300 by 250 gives min(180, 300) = 180 and
                    // min(180, 250) = 180. CODE_128 at 300 by 100 has no width cap, so the width
                    // stays 300 and the height becomes min(1, 100) = 1. A format with no cap keeps
                    // both requested values.
                    val maximumWidth = min(preferredMaximumCodeSize?.width ?: width, width)
                    val maximumHeight = min(preferredMaximumCodeSize?.height ?: height, height)
                    val bitmap = createBarcodeBitmap(context, data, barcodeFormat, useUrlEncoding, maximumWidth, maximumHeight)
                    val bitmapDrawable = BitmapDrawable(context.resources, bitmap)

                    // don't scale up/down our barcode bitmap
                    bitmapDrawable.paint.isFilterBitmap = false

                    bitmapDrawable
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
        }

        /**
         * Square caps for the listed 2D formats, a height of 1 with free width for the listed
         * linear formats, and null for every other format, which leaves the requested size
         * unchanged.
         */
        fun preferredMaximumCodeSize(format: BarcodeFormat): BarcodeSize? {
            return when (format) {
                BarcodeFormat.AZTEC -> BarcodeSize(200, 200)
                BarcodeFormat.QR_CODE -> BarcodeSize(180, 180)
                BarcodeFormat.DATA_MATRIX -> BarcodeSize(200, 200)
                BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13 -> BarcodeSize(null, 1)
                else -> null
            }
        }
    }
}
