/*
 * Holds a shared SiteRepository through mutableLazy, defaulting to SiteRepository() and settable
 * by assignment.
 */
package com.lorrilix.core.site

import com.lorrilix.util.util.mutableLazy

object SiteRepositoryProvider {

    @JvmStatic
    var repository: SiteRepository
            by mutableLazy { SiteRepository() }
}
