/*
 * Delivers customer info as a Resource wrapping a User through a callback, given an allowCached
 * flag.
 */
package com.lorrilix.core.user

import com.lorrilix.util.resource.Resource

interface UserProfileProvider {
    fun getCustomerInfo(allowCached: Boolean, callback: (Resource<User>) -> Unit)
}
