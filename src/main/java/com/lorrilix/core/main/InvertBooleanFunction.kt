/*
 * Function object that returns the negation of its Boolean input, so true becomes false.
 */
package com.lorrilix.core.main

import androidx.arch.core.util.Function

class InvertBooleanFunction : Function<Boolean, Boolean> {
    override fun apply(input: Boolean): Boolean {
        return !input
    }
}
