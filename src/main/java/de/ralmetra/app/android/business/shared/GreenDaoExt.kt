package de.ralmetra.app.android.business.shared

import de.ralmetra.app.android.business.dao.model.DaoSession

/**
 * Runs [function] inside a database transaction of [session]; the transaction is ended
 * also when [function] fails.
 */
suspend fun runInSuspendableTx(session: DaoSession, function: suspend () -> Unit) {
    val db = session.database
    db.beginTransaction()
    // Cleared after success so the finally block skips; the committed transaction is then ended
    // exactly once below.
    var endTX = true
    try {
        function.invoke()
        db.setTransactionSuccessful()
        endTX = false
    } finally {
        if (endTX) {
            db.endTransaction()
        }
    }
    db.endTransaction()
}
