package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

import timber.log.Timber;

public class CommonRealmMigration implements RealmMigration {

  private final String schemaVersion;
  private final String TAG = "CommonRealmMigration";

  public CommonRealmMigration(String schemaVersion) {
    this.schemaVersion = schemaVersion;
  }


  /*

  Use the schema version for triggering a migration step. If the schema version is not
  managed properly, a migration step would be triggered twice - or not at all.

   */

  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

    // Every old version lands in default, so a migration currently only logs the versions. Real
    // steps belong in cases keyed on the old version, so each runs exactly once.
    switch ((int) oldVersion) {
      default:
        {

          Timber.Forest.tag(TAG).i(String.format("migrate(); realms#schemaVersion: '%s'; oldVersion: '%d'; newVersion: '%d'", schemaVersion, oldVersion, newVersion));

          /*

          - add migration steps here, depending on the schema version

           */

        }
    }
  }
}
