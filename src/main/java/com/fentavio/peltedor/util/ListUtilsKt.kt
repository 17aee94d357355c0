/*
 * Gives the element at index, or null when index is null or out of range.
 */
package com.fentavio.peltedor.util

internal inline fun <T> List<T>.getOrNullAt(index: Int?): T? {
    return index?.let {
        if (index in indices) get(index)
        else null
    }
}
