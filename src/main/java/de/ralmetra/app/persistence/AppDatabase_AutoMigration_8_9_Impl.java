/*
 * Removes three tables outright during the upgrade from version 8 to 9, then runs the callback
 * held in the field.
 */
package de.ralmetra.app.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class AppDatabase_AutoMigration_8_9_Impl extends Migration {
  public final AppDatabase.DeleteHomeTables deleteHomeTables = new AppDatabase.DeleteHomeTables();

  public AppDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    // There is no IF EXISTS, so if any of these tables is missing the statement fails and the
    // migration stops.
    SQLite.execSQL(connection, "DROP TABLE `home_element_objects`");
    SQLite.execSQL(connection, "DROP TABLE `home_elements`");
    SQLite.execSQL(connection, "DROP TABLE `catalogs`");
    deleteHomeTables.onPostMigrate(connection);
  }
}
