package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

/** The settings of the codebase's Realm database. */
public interface RealmSettings {

    /** The schema version the database is migrated to. */
    long getCurrentSchemaVersion();
}
