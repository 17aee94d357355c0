/*
 * Builds a read-only single-entry map through the standard one-pair mapOf, exposed statically for
 * Java callers.
 */
package com.lorrilix.util.util

import kotlin.jvm.JvmStatic

class MapUtils {
    companion object {
        @JvmStatic
        fun mapOf(key: String, value: Any): Map<String, Any> {
            return mapOf(Pair(key, value))
        }
    }
}
