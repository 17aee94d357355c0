package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

import timber.log.Timber;

public class RealmMigrationHandler implements RealmMigration {

    private final RealmSettings realmSettings;
    private final String TAG = "RealmMigrationHandler";

    public RealmMigrationHandler(RealmSettings realmSettings) {
        this.realmSettings = realmSettings;
    }


  /*

  Use the schema version for triggering a migration step. If the schema version is not
  managed properly, a migration step would be triggered twice or not at all.

   */

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

    // Every old version lands in default, which only logs. Real steps belong in cases keyed on the
    // old version.
    switch ((int) oldVersion) {
      default:
        {

          // %d requires getCurrentSchemaVersion to return an integral type, or String.format
          // throws.
          Timber.Forest.tag(TAG).i(String.format("migrate(); realms#schemaVersion: '%d'; oldVersion: '%d'; newVersion: '%d'", realmSettings.getCurrentSchemaVersion(), oldVersion, newVersion));

          /*

          - add migration steps here, depending on the schema version

           */
        }
    }
  }
}
