package de.melvafen.melvafen_android_sdk.base

import android.content.Context

/**
 * Deprecated logger object. All of its functions are no-ops.
 */

@Deprecated("")
object MelvafenLogger {

    private const val CLIENT_ID_KEY = "client.id"
    private const val USER_ID_KEY = "UserId"
    private var context : Context? = null

    /**
     * Empty body, so calling this has no effect and nothing needs to run before or after it.
     */
    fun initMelvafenLogger() { }

    internal fun initContext(context : Context){ }

    internal fun initLogger(context: Context) { }

}
