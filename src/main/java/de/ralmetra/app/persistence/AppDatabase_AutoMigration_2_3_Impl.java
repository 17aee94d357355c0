/*
 * Adds one flag column to the coupons table during a Room schema upgrade, with both version
 * numbers passed in by the caller.
 */
package de.ralmetra.app.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppDatabase_AutoMigration_2_3_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    // SQLite rejects adding a NOT NULL column without a non-null default, so every existing coupon
    // gets 0.
    SQLite.execSQL(connection, "ALTER TABLE `coupons` ADD COLUMN `is_trigger_sheet` INTEGER NOT NULL DEFAULT 0");
  }
}
