/*
 * Rebuilds user_profiles for the upgrade from version 7 to 8. It creates the 14-column target
 * table, copies those columns from every profile, drops the old table and renames the new one.
 * Columns outside that list are lost, and a callback runs afterwards.
 */
package de.ralmetra.app.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class AppDatabase_AutoMigration_7_8_Impl extends Migration {
  public final AppDatabase.DeleteFeatureTogglesColOnUserProfileEntity deleteFeatureTogglesColOnUserProfileEntity = new AppDatabase.DeleteFeatureTogglesColOnUserProfileEntity();

  public AppDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_user_profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_type` TEXT NOT NULL, `email` TEXT, `first_name` TEXT, `last_name` TEXT, `gender` TEXT NOT NULL, `day_of_birth` INTEGER, `interests` TEXT NOT NULL, `redeemed_coupons` INTEGER NOT NULL, `amount_saved` REAL, `is_babywelt_user` INTEGER NOT NULL, `babywelt_expiry_date` INTEGER, `zip_code` TEXT, `consent_id` TEXT)");
    // Copying id explicitly keeps each profile's existing key instead of letting AUTOINCREMENT
    // assign a new one.
    SQLite.execSQL(connection, "INSERT INTO `_new_user_profiles` (`id`,`account_type`,`email`,`first_name`,`last_name`,`gender`,`day_of_birth`,`interests`,`redeemed_coupons`,`amount_saved`,`is_babywelt_user`,`babywelt_expiry_date`,`zip_code`,`consent_id`) SELECT `id`,`account_type`,`email`,`first_name`,`last_name`,`gender`,`day_of_birth`,`interests`,`redeemed_coupons`,`amount_saved`,`is_babywelt_user`,`babywelt_expiry_date`,`zip_code`,`consent_id` FROM `user_profiles`");
    SQLite.execSQL(connection, "DROP TABLE `user_profiles`");
    SQLite.execSQL(connection, "ALTER TABLE `_new_user_profiles` RENAME TO `user_profiles`");
    // This runs only after the rename, so the hook sees the final user_profiles table.
    deleteFeatureTogglesColOnUserProfileEntity.onPostMigrate(connection);
  }
}
