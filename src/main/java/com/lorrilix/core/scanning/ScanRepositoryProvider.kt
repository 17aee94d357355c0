/*
 * Exposes one shared, settable ScanRepository, supplied through mutableLazy.
 */
package com.lorrilix.core.scanning

import com.lorrilix.util.util.mutableLazy

object ScanRepositoryProvider {
    @JvmStatic
    var repository: ScanRepository by mutableLazy { ScanRepository() }
}
