/*
 * Joins the text of the shown errors with "<br>" into one format string and then fills it with the
 * caller's details.
 */
package de.ralmetra.app.android.ui.validation

import android.content.Context

object ValidationUtils {
    fun buildErrorMessage(context: Context, errors: List<ValidationError>, vararg details: Any?): String {
        val sb = StringBuilder("")

        val shownErrors = errors
            .filter { it.cause != null && !it.suppressed }

        shownErrors
            .withIndex().forEach { (index, value) ->
                if (value.length > -1) {
                    sb.append(context.getString(value.cause!!.getErrorTextRes(), value.length))
                } else {
                    sb.append(context.getString(value.cause!!.getErrorTextRes()))
                }

                if (index < shownErrors.lastIndex) {
                    sb.append("<br>")
                }
            }

        val result = sb.toString()

        // Formatting runs on the joined text, so the details fill placeholders across all messages
        // in order, for example over "A<br>B".
        return String.format(result, *details)
    }
}
