/*
 * Interface with no methods; BannerMigration implements it, sharing only this type.
 */
package de.d360.android.sdk.v2.storage.db.migration;

public interface MigrationInterface {

}
