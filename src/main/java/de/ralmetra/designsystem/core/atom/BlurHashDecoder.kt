/*
 * Decodes a BlurHash string into a fixed 20×12 opaque Android bitmap. decode checks the length
 * against the component counts in the first character, then reads the maximum AC value and the
 * sRGB average color, and dequantises each AC component into linear RGB. For each pixel it sums
 * every component weighted by horizontal and vertical cosine factors and converts the sum back to
 * sRGB. Both lookup tables are built once when the object initializes and are only read
 * afterwards, and each call keeps its working arrays local.
 */
package de.ralmetra.designsystem.core.atom

import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.withSign

internal object BlurHashDecoder {

    /**
     * sRGB-to-linear value for each 8-bit channel, e.g. index 255 gives 1.0 and index 0 gives 0.
     */
    private val linearTable = FloatArray(256) { i ->
        val x = i / 255f
        if (x <= 0.04045f) x / 12.92f else ((x + 0.055f) / 1.055f).pow(2.4f)
    }

    /**
     * Digit value of each base-83 character by char code; codes outside the alphabet read as 0.
     */
    private val base83Index = ByteArray(127) { ch ->
        when (ch) {
            in '0'.code..'9'.code -> (ch - '0'.code).toByte()

            in 'A'.code..'Z'.code -> (ch - 'A'.code + 10).toByte()

            in 'a'.code..'z'.code -> (ch - 'a'.code + 36).toByte()

            '#'.code -> 62

            '$'.code -> 63

            '%'.code -> 64

            '*'.code -> 65

            '+'.code -> 66

            ','.code -> 67

            '-'.code -> 68

            '.'.code -> 69

            ':'.code -> 70

            ';'.code -> 71

            '='.code -> 72

            '?'.code -> 73

            '@'.code -> 74

            '['.code -> 75

            ']'.code -> 76

            '^'.code -> 77

            '_'.code -> 78

            '{'.code -> 79

            '|'.code -> 80

            '}'.code -> 81

            '~'.code -> 82

            else -> 0
        }
    }

    /**
     * Decode blurHash to a Bitmap.
     *
     * @param blurHash [String] to decode.
     * @return decoded bitmap, or null if the hash is missing or malformed.
     */
    fun decode(blurHash: String?): Bitmap? {
        if (blurHash == null || blurHash.length < 6) {
            return null
        }

        // The first character packs both component counts: a flag of 21 gives numY 3 and numX 4,
        // so 12 components, and the hash must be 4 + 2 × 12 = 28 characters long.
        val sizeFlag = decodeBase83(0, 1, blurHash)
        val numY = (sizeFlag / 9) + 1
        val numX = (sizeFlag % 9) + 1
        val numColors = numX * numY

        if (blurHash.length != 4 + 2 * numColors) {
            return null
        }

        val quantisedMaxValue = decodeBase83(1, 2, blurHash)
        // Maximum AC magnitude, e.g. a stored 0 gives 1/166 and 82 gives 0.5.
        val maxValue = (quantisedMaxValue + 1) / 166f

        val colors = FloatArray(numColors * 3)
        // Four characters hold the average color as 24-bit sRGB, one byte per channel.
        val color = decodeBase83(2, 6, blurHash)
        colors[0] = linearTable[color shr 16 and 255]
        colors[1] = linearTable[color shr 8 and 255]
        colors[2] = linearTable[color and 255]
        for (i in 1 until numColors) {
            val colorStart = i * 2
            val value = decodeBase83(4 + colorStart, 6 + colorStart, blurHash)
            val index = i * 3
            // Two characters hold base-19 digits for R, G and B, each in 0..18; subtracting 9,
            // squaring with sign and scaling by maxValue / 81 maps 18 to maxValue, 9 to 0 and 0 to
            // -maxValue.
            val quantRG = value / 19
            val quantR = quantRG / 19
            val quantG = quantRG % 19
            val quantB = value % 19
            // punch of 1, divided by 9 * 9
            val scale = 1f * maxValue * 0.012345679f
            val r = (quantR - 9).toFloat()
            colors[index] = (r * r).withSign(r) * scale
            val g = (quantG - 9).toFloat()
            colors[index + 1] = (g * g).withSign(g) * scale
            val b = (quantB - 9).toFloat()
            colors[index + 2] = (b * b).withSign(b) * scale
        }

        val width = 20
        val height = 12

        // Cosine factors per column, computed with a parabolic approximation
        val cosX = FloatArray(width * numColors)
        val stepX = 1f / (width * 2f)
        for (x in 0 until width) {
            val rowStart = numColors * x
            for (i in 0 until numX) {
                val t = x * i * stepX + 0.25f
                val phase = t - floor(t + 0.5f)
                val absPhase = abs(phase * 2f)
                val rest = 1f - absPhase
                // This approximates cos(π·x·i / width): for x = 0, t = 0.25, phase 0.25 and rest
                // 0.5 give 1 / 1 = 1; for x = 10 and i = 1, t = 0.5, phase -0.5 and rest 0 give 0.
                cosX[rowStart + i] = phase * 8f * rest / (1.25f - absPhase * rest)
            }
            // Copying the numX factors into every j block lets component k = j·numX + i find its
            // column factor at x·numColors + k, the same layout cosY uses for its row factor.
            for (j in 1 until numY) {
                val start = j * numX + rowStart
                for (i in 0 until numX) {
                    cosX[start + i] = cosX[rowStart + i]
                }
            }
        }

        // Cosine factors per row, computed with the same approximation
        val cosY = FloatArray(height * numColors)
        val stepY = 1f / (height * 2f)
        for (y in 0 until height) {
            val rowStart = numColors * y
            for (j in 0 until numY) {
                val t = y * j * stepY + 0.25f
                val phase = t - floor(t + 0.5f)
                val absPhase = abs(phase * 2f)
                val rest = 1f - absPhase
                val factor = phase * 8f * rest / (1.25f - absPhase * rest)
                val start = j * numX + rowStart
                for (i in 0 until numX) {
                    cosY[start + i] = factor
                }
            }
        }

        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var r = 0f
                var g = 0f
                var b = 0f

                for (k in 0 until numColors) {
                    val basics = cosX[x * numColors + k] * cosY[y * numColors + k]
                    val index = k * 3
                    r += colors[index] * basics
                    g += colors[index + 1] * basics
                    b += colors[index + 2] * basics
                }

                val red = linearToSrgb(r)
                val green = linearToSrgb(g)
                val blue = linearToSrgb(b)

                // Packs opaque alpha and the three 8-bit channels into one ARGB_8888 int.
                pixels[width * y + x] = (green shl 8) or (0xff000000.toInt() or (red shl 16)) or blue
            }
        }

        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun decodeBase83(startIndex: Int, endIndex: Int, value: String): Int {
        var result = 0

        repeat(endIndex - startIndex) { i ->
            val chNum = value[startIndex + i].code
            // Big-endian base 83: the digits 0 then 1 yield 0 × 83 + 1 = 1.
            result = 83 * result + base83Index[chNum]
        }

        return result
    }

    private fun linearToSrgb(linear: Float): Int {
        val x = linear.coerceIn(0f, 1f)

        // Clamping first pins out-of-range sums to 0 or 255, and adding 0.5 before toInt rounds to
        // the nearest channel value.
        return if (x <= 0.0031308f) {
            x * 12.92f * 255
        } else {
            (1.055f * x.pow(1 / 2.4f) - 0.055f) * 255
        }.plus(0.5f).toInt()
    }
}
