/*
 * Turns any Number into two lowercase hex digits of its low byte, so 255 and -1 both give "ff".
 */
package com.fentavio.peltedor.util

internal object ByteToHexFormatter : (Any?) -> String {
    override operator fun invoke(value: Any?): String = String.format("%02x", (value as Number).toByte())
}
