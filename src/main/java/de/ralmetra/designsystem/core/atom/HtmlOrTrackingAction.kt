/*
 * Performs one of two actions on the receiver, chosen by mode. When mode is 0, the receiver is
 * cast to WebView and loads an HTML page with secondary as the style sheet and primary as the
 * body. Any other mode casts the receiver to EventBuilder and records primary as "from" and
 * secondary as "to".
 */
package de.ralmetra.designsystem.core.atom

import android.webkit.WebView
import de.ralmetra.tracking.event.EventBuilder

class HtmlOrTrackingAction(
    val primary: String,
    val secondary: String,
    val mode: Int
) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        when (mode) {
            0 -> {
                (receiver as WebView).loadDataWithBaseURL(
                    /* baseUrl = */ null,
                    /* data = */ "<html><head><style>$secondary</style></head><body>$primary</body></html>",
                    /* mimeType = */ "text/html",
                    /* encoding = */ "UTF-8",
                    /* historyUrl = */ null
                )
            }

            else -> {
                (receiver as EventBuilder).also {
                    it.putString("from", primary)
                    it.putString("to", secondary)
                }
            }
        }
    }
}
