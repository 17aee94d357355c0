/*
 * Adapts a dispatcher into Room's 1 to 2 migration by passing the open database to its invoke.
 */
package de.ralmetra.app.persistence

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkActionDispatcher

class ManualMigration(val action: DeeplinkActionDispatcher) : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        action.invoke(database)
    }
}
