/*
 * Adds a nullable consent_id text column to user_profiles during a Room upgrade whose versions
 * come from the caller, and existing profiles read NULL.
 */
package de.ralmetra.app.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "ALTER TABLE `user_profiles` ADD COLUMN `consent_id` TEXT DEFAULT NULL");
  }
}
