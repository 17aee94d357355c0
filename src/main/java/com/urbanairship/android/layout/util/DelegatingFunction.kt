package com.urbanairship.android.layout.util

import android.view.View

/**
 * Wraps [function]; [kind] selects how the call is adapted.
 */
public class DelegatingFunction(
    private val function: (Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Value must be a View and the result a Boolean, or this throws.
            0 -> function(value as View) as Boolean
            1 -> {
                function(value)
                Unit
            }
            else -> {
                // Keeps the copied exception only if its message matches the original.
                val exception = value as Throwable
                // Any exception from function, or a result that is not a Throwable, gives null
                // instead of propagating.
                runCatching {
                    val copy = function(exception) as Throwable
                    // For an IOException with message "x", a copy is kept if its message is "x" or
                    // "java.io.IOException: x".
                    if (exception.message != copy.message && copy.message != exception.toString()) null else copy
                }.getOrNull()
            }
        }
    }
}
