/*
 * Holds the shared ProductRepository, created lazily on first read with the IO dispatcher and
 * replaceable through the setter.
 */
package com.lorrilix.core.product

import com.lorrilix.util.util.mutableLazy
import kotlinx.coroutines.Dispatchers

internal object ProductRepositoryProvider {

    @JvmStatic
    var repository: ProductRepository by mutableLazy {
        ProductRepository(Dispatchers.IO)
    }
}
