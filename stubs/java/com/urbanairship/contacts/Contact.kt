// Stand-in for the Airship SDK (see ../Airship.kt): the contact (named user) the channel belongs to.
package com.urbanairship.contacts

class Contact internal constructor() {
    @Volatile
    var namedUserId: String? = null
        private set

    fun identify(externalId: String) {
        namedUserId = externalId
    }

    fun reset() {
        namedUserId = null
    }
}
