/*
 * Applies one string value to whatever receiver matches actionIndex and returns a result. Indexes
 * 0 to 4 write it under a single EventBuilder key, 5 and 6 delete rows from the events table
 * through a SQLiteConnection, and 7 and above fill MonitorAttributes entries. Only index 5 returns
 * something other than Unit, and a receiver of the wrong type throws ClassCastException from the
 * cast.
 */
package de.ralmetra.tracking

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import de.ralmetra.logging.MonitorAttributes
import de.ralmetra.tracking.event.EventBuilder

class TrackingActionLambda(val value: String, val actionIndex: Int) : Function1<Any, Any> {
    override fun invoke(res: Any): Any {
        when (actionIndex) {
            0 -> (res as EventBuilder).let {
                it.putString(key = "ean", value = value)
            }
            1 -> (res as EventBuilder).let {
                it.putString(key = "payment_type", value = value)
            }
            2 -> (res as EventBuilder).let {
                it.putString(key = "accordion_title", value = value)
            }
            3 -> (res as EventBuilder).let {
                it.putString(key = "siegel_title", value = value)
            }
            4 -> (res as EventBuilder).let {
                it.putString(key = "landingpage_name", value = value)
            }
            5 -> {
                val connection = res as SQLiteConnection
                val statement = connection.prepare("DELETE FROM events WHERE sessionId = ?")
                // Returns the number of deleted rows
                val deletedRows = try {
                    // The value is bound to the first placeholder, since parameter indexes start
                    // at 1.
                    statement.bindText(1, value)
                    statement.step()
                    // The change count is read after step and before close, so it reflects this
                    // DELETE; for example, a session with three stored events returns 3.
                    getTotalChangedRows(connection)
                } finally {
                    // The finally block closes the statement even when binding or stepping throws.
                    statement.close()
                }
                return deletedRows
            }
            // Same delete keyed by eventId, but the count is not read, so this branch returns
            // Unit.
            6 -> {
                val connection = res as SQLiteConnection
                val statement = connection.prepare("DELETE FROM events WHERE eventId = ?")
                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            7 -> res.let {
                // Both pairs are built inside lambdas that have MonitorAttributes as their
                // receiver.
                with(it as MonitorAttributes) { "code" to "deeplinkHandleError" }
                with(res as MonitorAttributes) { "deeplinkUri" to value }
            }
            8 -> res.let {
                with(it as MonitorAttributes) { "code" to "deeplinkNotHandled" }
                with(res as MonitorAttributes) { "deeplinkUri" to value }
            }
            // Indexes 9, 11 and 12 do the same thing: each records value as receiptId.
            9 -> res.let {
                with(it as MonitorAttributes) { "receiptId" to value }
            }
            10 -> res.let {
                with(it as MonitorAttributes) { "code" to "unknownDeeplink" }
                with(res as MonitorAttributes) { "deeplinkUri" to value }
            }
            11 -> res.let {
                with(it as MonitorAttributes) { "receiptId" to value }
            }
            12 -> res.let {
                with(it as MonitorAttributes) { "receiptId" to value }
            }
            else -> res.let {
                // Any index above 12 or below 0 lands here, with value recorded as eventName.
                with(it as MonitorAttributes) { "code" to "retailMediaTrackingFailed" }
                with(res as MonitorAttributes) { "eventName" to value }
            }
        }
        return Unit
    }
}
