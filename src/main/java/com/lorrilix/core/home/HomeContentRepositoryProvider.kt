/*
 * Exposes a reassignable HomeRepository, static to Java callers, whose initializer creates a
 * HomeRepository.
 */
package com.lorrilix.core.home

import com.lorrilix.util.util.mutableLazy

object HomeContentRepositoryProvider {
    @JvmStatic
    var repository: HomeRepository by mutableLazy { HomeRepository() }
}
