/*
 * Writes library log lines to Logcat under the tag "[Peltedor]" and also passes them to an
 * optional listener. Each line joins the current date string, a session id and the message with
 * '|'. The session id is generated on first use and shared by every later line. logLevel acts as a
 * threshold that each of the four level methods checks before emitting.
 */
package com.fentavio.peltedor.log

import android.util.Log
import com.fentavio.peltedor.util.currentDateString
import java.util.Locale
import java.util.UUID

internal object PeltedorLogger {

    // Nullable PeltedorLogListener
    internal var listener: PeltedorLogListener? = null

    // Lazy created SessionID for Logs
    private val sessionId: String by lazy { UUID.randomUUID().toString().uppercase(Locale.ENGLISH) }

    // Default Log Level
    internal var logLevel = PeltedorLogLevel.OFF

    // Produce Debug Log
    internal fun debug(message: String) {
        // A message passes when logLevel's ordinal is no greater than this level's ordinal, so the
        // order of the enum constants decides which levels a setting lets through.
        if (logLevel.ordinal <= PeltedorLogLevel.DEBUG.ordinal) {
            val formattedMessage = "${currentDateString()}|$sessionId|$message"
            Log.d("[Peltedor]", formattedMessage)
            // The listener gets the level tag appended right after the message text, while Logcat
            // gets the text without any level tag.
            listener?.onSTRLogReceived(formattedMessage + "DEBUG|")
        }
    }

    // Produce Info Log
    internal fun info(message: String) {
        if (logLevel.ordinal <= PeltedorLogLevel.INFO.ordinal) {
            val formattedMessage = "${currentDateString()}|$sessionId|$message"
            Log.i("[Peltedor]", formattedMessage)
            listener?.onSTRLogReceived(formattedMessage + "INFO|")
        }
    }

    // Produce Warning Log
    internal fun warn(message: String) {
        if (logLevel.ordinal <= PeltedorLogLevel.WARNING.ordinal) {
            val formattedMessage = "${currentDateString()}|$sessionId|$message"
            Log.w("[Peltedor]", formattedMessage)
            listener?.onSTRLogReceived(formattedMessage + "WARN|")
        }
    }

    // Produce Error Log
    internal fun error(message: String) {
        if (logLevel.ordinal <= PeltedorLogLevel.ERROR.ordinal) {
            val formattedMessage = "${currentDateString()}|$sessionId|$message"
            Log.e("[Peltedor]", formattedMessage)
            listener?.onSTRLogReceived(formattedMessage + "ERROR|")
        }
    }
}
