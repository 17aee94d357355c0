/*
 * Exposes one shared VersionRepository, created lazily on first read and reassignable.
 */
package com.lorrilix.core.version

import com.lorrilix.util.util.mutableLazy

object VersionRepositoryProvider {
    @JvmStatic
    var repository by mutableLazy { VersionRepository() }
}
