/*
 * Adds a categories table linked to products by EAN during a Room upgrade, leaving existing rows
 * untouched.
 */
package de.ralmetra.app.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class AppDatabase_AutoMigration_6_7_Impl extends Migration {
  public AppDatabase_AutoMigration_6_7_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    // code is the primary key, so each category code maps to exactly one product, and deleting
    // that product deletes its categories.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categories` (`code` TEXT NOT NULL, `name` TEXT, `url` TEXT, `visible` INTEGER NOT NULL DEFAULT 0, `product_ean` TEXT NOT NULL, PRIMARY KEY(`code`), FOREIGN KEY(`product_ean`) REFERENCES `products`(`ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_categories_product_ean` ON `categories` (`product_ean`)");
  }
}
