/*
 * Reads the controller id from the Usercentrics SDK instance on every call.
 */
package de.ralmetra.app.core.consent.impl

import com.usercentrics.sdk.Usercentrics

class UsercentricsFacadeImpl : UsercentricsFacade {

    fun getControllerId(): String =
        Usercentrics.instance.getControllerId()
}
