/*
 * Upgrades from version 9 to 10 in two parts. products gains a rateable flag, and promotions is
 * rebuilt with 21 columns through create, copy, drop and rename, after which the callback runs.
 */
package de.ralmetra.app.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class AppDatabase_AutoMigration_9_10_Impl extends Migration {
  public final AppDatabase.DeleteRatingColumnsFromPromotionEntity deleteRatingColumnsFromPromotionEntity = new AppDatabase.DeleteRatingColumnsFromPromotionEntity();

  public AppDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    // NOT NULL with DEFAULT 1 marks every existing product as rateable, and SQLite requires the
    // non-null default for this ADD COLUMN.
    SQLite.execSQL(connection, "ALTER TABLE `products` ADD COLUMN `rateable` INTEGER NOT NULL DEFAULT 1");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_promotions` (`ean` TEXT NOT NULL, `basic_price` TEXT, `brand` TEXT, `brand_image_url` TEXT, `brand_url` TEXT, `description` TEXT, `eeg_data_sheet_url` TEXT, `eeg_image_details_url` TEXT, `eeg_image_left_url` TEXT, `eeg_image_right_url` TEXT, `flags` INTEGER NOT NULL, `is_ideenwelt` INTEGER NOT NULL, `image_url` TEXT, `name` TEXT, `online_shop_url` TEXT, `origin` TEXT NOT NULL, `original_price` TEXT, `price` TEXT, `promotion_type` INTEGER NOT NULL, `size` TEXT, `is_super_spar_tipp` INTEGER NOT NULL, PRIMARY KEY(`ean`))");
    // Only the 21 listed columns carry over, and any other column of the old promotions table is
    // discarded when it is dropped.
    SQLite.execSQL(connection, "INSERT INTO `_new_promotions` (`ean`,`basic_price`,`brand`,`brand_image_url`,`brand_url`,`description`,`eeg_data_sheet_url`,`eeg_image_details_url`,`eeg_image_left_url`,`eeg_image_right_url`,`flags`,`is_ideenwelt`,`image_url`,`name`,`online_shop_url`,`origin`,`original_price`,`price`,`promotion_type`,`size`,`is_super_spar_tipp`) SELECT `ean`,`basic_price`,`brand`,`brand_image_url`,`brand_url`,`description`,`eeg_data_sheet_url`,`eeg_image_details_url`,`eeg_image_left_url`,`eeg_image_right_url`,`flags`,`is_ideenwelt`,`image_url`,`name`,`online_shop_url`,`origin`,`original_price`,`price`,`promotion_type`,`size`,`is_super_spar_tipp` FROM `promotions`");
    SQLite.execSQL(connection, "DROP TABLE `promotions`");
    // The rename can only succeed once the original promotions table is gone.
    SQLite.execSQL(connection, "ALTER TABLE `_new_promotions` RENAME TO `promotions`");
    // This is called last, when both products and promotions already have their new schema.
    deleteRatingColumnsFromPromotionEntity.onPostMigrate(connection);
  }
}
