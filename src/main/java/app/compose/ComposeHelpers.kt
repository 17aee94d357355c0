/*
 * Collects small stateless helpers for integer and float arithmetic, hash combining, string
 * building and rendering Compose values as text. The string helpers work in one of two ways. Some
 * append to a StringBuilder the caller passes in, which they mutate and then render. Others start
 * a fresh builder from a prefix string, and a few of these return the builder itself so the caller
 * can keep appending. A last helper rethrows a failed Kotlin Result before handing out an empty
 * Ref.ObjectRef.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

/**
 * Small helpers R8 outlined from the app and its libraries. The ones that only reached into Compose
 * internals (node updates, draw-layer transforms, measuring) are left to Compose, which holds its own.
 */
object ComposeHelpers {
    /**
     * Treats the Long as the packed bits of a Color, so Longs with the top bit set are still
     * accepted. It returns nothing, so the caller reads sb itself afterwards.
     */
    fun appendColor(color: Long, string: String, sb: StringBuilder) {
        sb.append(Color(color.toULong()).toString())
        sb.append(string)
    }

    /**
     * Subtracts, then scales, then shifts. For example (10, 4, 3, 1) gives (10 - 4) * 3 + 1 = 19.
     * Int overflow wraps silently.
     */
    fun scaledOffset(i: Int, i2: Int, i3: Int, i4: Int): Int {
        return (i - i2) * i3 + i4
    }

    /**
     * Solves d2 * d + d4 * x = d3 for x. For example d=2, d2=3, d3=10, d4=2 gives (10 - 6) / 2 =
     * 2. A zero d4 yields an infinity or NaN rather than an exception.
     */
    fun solveForX(d: Double, d2: Double, d3: Double, d4: Double): Double {
        return (d3 - d2 * d) / d4
    }

    /**
     * Float counterpart of scaledOffset, with the same order of subtract, multiply, add.
     */
    fun scaleFloatOffset(float: Float, float2: Float, float3: Float, float4: Float): Float {
        return (float - float2) * float3 + float4
    }

    fun hashFloatMix(float: Float, i: Int, i2: Int): Int {
        return (float.hashCode() + i) * i2
    }

    /**
     * Int.hashCode is the value itself, so this is (i + i2) * i3. For example (1, 2, 31) gives 93.
     */
    fun hashIntMix(i: Int, i2: Int, i3: Int): Int {
        return (i.hashCode() + i2) * i3
    }

    /**
     * Integer division truncates toward zero before i4 is added. For example (7, 0, 2, 1) gives 3
     * + 1 = 4. A zero i3 throws ArithmeticException.
     */
    fun divideOffset(i: Int, i2: Int, i3: Int, i4: Int): Int {
        return (i - i2) / i3 + i4
    }

    /**
     * Long.hashCode XORs the high and low 32-bit halves, so 1L shl 32 contributes 1.
     */
    fun hashLongMix(i: Int, i2: Int, long: Long): Int {
        return (long.hashCode() + i) * i2
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so (0, 31, true) gives 1231 * 31 =
     * 38161.
     */
    fun hashBoolMix(i: Int, i2: Int, flag: Boolean): Int {
        return (flag.hashCode() + i) * i2
    }

    /**
     * Index i counts back from the end: i=1 is the last element. An i of 0, or one larger than the
     * size, throws IndexOutOfBoundsException.
     */
    fun getFromEnd(i: Int, list: ArrayList<*>): Any? {
        return list.get(list.size - i)
    }

    /**
     * The returned String covers everything already in sb, not only the two parts appended here.
     */
    fun appendFloatToString(float: Float, string: String, sb: StringBuilder): String {
        sb.append(float)
        sb.append(string)
        return sb.toString()
    }

    /**
     * The prefix comes first, so (5, "x=") gives "x=5".
     */
    fun concatIntString(i: Int, string: String): String {
        val sb = StringBuilder(string)
        sb.append(i)
        return sb.toString()
    }

    fun appendIntToString(i: Int, string: String, sb: StringBuilder): String {
        sb.append(i)
        sb.append(string)
        return sb.toString()
    }

    /**
     * For example ("item", 3, ';') gives "item3;".
     */
    fun concatStringIntChar(string: String, i: Int, char: Char): String {
        val sb = StringBuilder(string)
        sb.append(i)
        sb.append(char)
        return sb.toString()
    }

    fun concatThree(string: String, string2: String, string3: String): String {
        val sb = StringBuilder(string)
        sb.append(string2)
        sb.append(string3)
        return sb.toString()
    }

    fun appendBoolToString(string: String, sb: StringBuilder, flag: Boolean): String {
        sb.append(flag)
        sb.append(string)
        return sb.toString()
    }

    /**
     * Float text follows StringBuilder.append(Float), so 1f renders as "1.0".
     */
    fun appendFloatChar(sb: StringBuilder, float: Float, char: Char): String {
        sb.append(float)
        sb.append(char)
        return sb.toString()
    }

    fun appendIntChar(sb: StringBuilder, i: Int, char: Char): String {
        sb.append(i)
        sb.append(char)
        return sb.toString()
    }

    fun appendLongChar(sb: StringBuilder, long: Long, char: Char): String {
        sb.append(long)
        sb.append(char)
        return sb.toString()
    }

    fun appendTwoStrings(sb: StringBuilder, string: String, string2: String): String {
        sb.append(string)
        sb.append(string2)
        return sb.toString()
    }

    fun appendThreeStrings(sb: StringBuilder, string: String, string2: String, string3: String): String {
        sb.append(string)
        sb.append(string2)
        sb.append(string3)
        return sb.toString()
    }

    fun appendBoolChar(sb: StringBuilder, flag: Boolean, char: Char): String {
        sb.append(flag)
        sb.append(char)
        return sb.toString()
    }

    /**
     * Returns the open builder rather than a String. For example (2, 3, "w=", ", h=", "") builds
     * "w=2, h=3".
     */
    fun buildMixed(i: Int, i2: Int, string: String, string2: String, string3: String): StringBuilder {
        val sb = StringBuilder(string)
        sb.append(i)
        sb.append(string2)
        sb.append(i2)
        sb.append(string3)
        return sb
    }

    fun buildIntStrings(i: Int, string: String, string2: String): StringBuilder {
        val sb = StringBuilder(string)
        sb.append(i)
        sb.append(string2)
        return sb
    }

    fun buildStrings(string: String, string2: String, string3: String): StringBuilder {
        val sb = StringBuilder(string)
        sb.append(string2)
        sb.append(string3)
        return sb
    }

    // Rethrows if obj holds a failed result, then hands out an empty ref.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun newObjectRef(obj: Any?): Ref.ObjectRef<Any?> {
        // Any obj that is not a failure passes through untouched. The new ref's element starts as
        // null and is not set to obj.
        Result<Any?>(obj).throwOnFailure()
        return Ref.ObjectRef()
    }

    /**
     * Like appendColor, it writes only the Dp text and the suffix into sb and returns nothing.
     */
    fun appendDp(float: Float, string: String, sb: StringBuilder) {
        sb.append(Dp(float).toString())
        sb.append(string)
    }
}
