/*
 * Holds the shared UserProfileRepository, created on first read and replaceable through the var.
 */
package com.lorrilix.core.user

import com.lorrilix.util.util.mutableLazy

object UserProfileRepositoryProvider {
    @JvmStatic
    var repository by mutableLazy { UserProfileRepository() }
}
