/*
 * Holds the shared APICaller built by the mutableLazy initializer; assigning the property replaces
 * it.
 */
package com.lorrilix.core.networking

import com.lorrilix.util.util.mutableLazy

internal object APICallerProvider {
    @JvmStatic
    var apiCaller: APICaller by mutableLazy { APICaller() }
}
