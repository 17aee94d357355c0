package de.syritia.blaetterkatalog.android.codebase.app.migration;

/**
 * One step that moves data of an older app version to the current form (run once, at bootstrap).
 */
public interface MigrationTask {
    /** Preference flag set once the old app's settings have been migrated. */
    String HAXE_MIGRATION_DONE = "haxe_migration_done";

    void run();
}
