/*
 * Adds a nullable integer pickupStation column to stores during a Room upgrade, leaving existing
 * store rows at NULL, with versions supplied by the caller.
 */
package de.ralmetra.app.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class AppDatabase_AutoMigration_4_5_Impl extends Migration {
  public AppDatabase_AutoMigration_4_5_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `stores` ADD COLUMN `pickupStation` INTEGER DEFAULT NULL");
  }
}
