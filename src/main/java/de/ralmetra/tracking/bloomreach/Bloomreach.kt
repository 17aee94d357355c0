/*
 * Gives consent-gated visitor identifiers and the current and previous tracking paths.
 */
package de.ralmetra.tracking.bloomreach

import android.os.Bundle

interface Bloomreach {

    fun updatePath(bundle: Bundle?)

    suspend fun getUuid(): String?

    suspend fun getCookie(): String?

    fun getPath(): String

    fun getPreviousPath(): String
}
