/*
 * Rebuilds the coupons table for the Room upgrade from version 5 to 6. A new table with the
 * 40-column target schema is created, the listed columns of every row are copied into it, the old
 * table is dropped, and the new one takes its name. Any column of the old table that is not named
 * in the copy is discarded along with that table. The callback held in the field then runs on the
 * same connection once the table has its final shape.
 */
package de.ralmetra.app.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class AppDatabase_AutoMigration_5_6_Impl extends Migration {
  /**
   * Callback object owned by this migration; its onPostMigrate hook is invoked only after the
   * rebuild finishes.
   */
  public final AppDatabase.DeleteIsExpiredColOnCouponsEntity deleteIsExpiredColOnCouponsEntity = new AppDatabase.DeleteIsExpiredColOnCouponsEntity();

  public AppDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    // is_trigger_sheet keeps the NOT NULL DEFAULT 0 it was given when it was added in the 2 to 3
    // step.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_coupons` (`id` TEXT NOT NULL, `is_biocide` INTEGER NOT NULL, `birthday_splash_url` TEXT, `bonus_coupon_description` TEXT, `brand_logo_url` TEXT, `brand_name` TEXT, `campaign_id` TEXT, `categories` TEXT NOT NULL, `type` INTEGER NOT NULL, `description` TEXT, `ean` TEXT NOT NULL, `has_been_seen` INTEGER NOT NULL, `image_url` TEXT, `is_in_wallet` INTEGER NOT NULL, `is_in_wallet_local` INTEGER NOT NULL, `legal_note` TEXT, `loaded_at` INTEGER NOT NULL, `local_change_date` INTEGER, `lottery_tickets` INTEGER NOT NULL, `lottery_type_id` INTEGER, `max_redemptions` INTEGER NOT NULL, `note` TEXT, `is_only_one_per_wallet` INTEGER NOT NULL, `personal_message` TEXT, `priority` INTEGER NOT NULL, `rebate_explanation` TEXT, `rebate_text` TEXT, `rebate_value` TEXT, `is_redeemed` INTEGER NOT NULL, `redemptions` INTEGER NOT NULL, `is_scanned` INTEGER NOT NULL, `search_texts` TEXT, `show_from` INTEGER, `show_to` INTEGER, `store_limit` TEXT, `sub_title` TEXT, `title` TEXT, `is_redeemable_at_pos` INTEGER NOT NULL, `is_redeemable_online` INTEGER NOT NULL, `is_trigger_sheet` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
    // Each column is named on both sides, so the copy fails if the old table lacks one of them or
    // holds NULL in a column declared NOT NULL here.
    SQLite.execSQL(connection, "INSERT INTO `_new_coupons` (`id`,`is_biocide`,`birthday_splash_url`,`bonus_coupon_description`,`brand_logo_url`,`brand_name`,`campaign_id`,`categories`,`type`,`description`,`ean`,`has_been_seen`,`image_url`,`is_in_wallet`,`is_in_wallet_local`,`legal_note`,`loaded_at`,`local_change_date`,`lottery_tickets`,`lottery_type_id`,`max_redemptions`,`note`,`is_only_one_per_wallet`,`personal_message`,`priority`,`rebate_explanation`,`rebate_text`,`rebate_value`,`is_redeemed`,`redemptions`,`is_scanned`,`search_texts`,`show_from`,`show_to`,`store_limit`,`sub_title`,`title`,`is_redeemable_at_pos`,`is_redeemable_online`,`is_trigger_sheet`) SELECT `id`,`is_biocide`,`birthday_splash_url`,`bonus_coupon_description`,`brand_logo_url`,`brand_name`,`campaign_id`,`categories`,`type`,`description`,`ean`,`has_been_seen`,`image_url`,`is_in_wallet`,`is_in_wallet_local`,`legal_note`,`loaded_at`,`local_change_date`,`lottery_tickets`,`lottery_type_id`,`max_redemptions`,`note`,`is_only_one_per_wallet`,`personal_message`,`priority`,`rebate_explanation`,`rebate_text`,`rebate_value`,`is_redeemed`,`redemptions`,`is_scanned`,`search_texts`,`show_from`,`show_to`,`store_limit`,`sub_title`,`title`,`is_redeemable_at_pos`,`is_redeemable_online`,`is_trigger_sheet` FROM `coupons`");
    // The drop must come after the copy, and the rename below needs the name coupons to be free.
    SQLite.execSQL(connection, "DROP TABLE `coupons`");
    SQLite.execSQL(connection, "ALTER TABLE `_new_coupons` RENAME TO `coupons`");
    deleteIsExpiredColOnCouponsEntity.onPostMigrate(connection);
  }
}
