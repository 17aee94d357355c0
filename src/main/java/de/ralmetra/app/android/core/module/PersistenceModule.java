/*
 * Brings an existing greenDAO database up to the current schema. On upgrade it runs SQL scripts
 * read from raw resources in ascending version order, but only for versions above the stored one.
 * Any failed script stops the chain, and then the whole schema is dropped and recreated.
 * Downgrades go through the same path, which rebuilds the schema when newVersion is below
 * oldVersion.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.dao.model.DaoMaster;
import de.ralmetra.app.android.util.ResourceUtils;

import java.io.IOException;

import org.greenrobot.greendao.database.Database;

import timber.log.Timber;

@dagger.Module
public class PersistenceModule {
    /**
     * Keeps the context so that migration scripts can be read from raw resources.
     */
    public static class DbOpenHelper extends DaoMaster.OpenHelper {

        private final Context context;

        DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, null);
            this.context = context;
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Timber.d("migrate Database from version " + oldVersion + " to version " + newVersion);

            // The && chain short-circuits. Each step is skipped when oldVersion already reaches
            // that script's version, and the first script returning false stops all later ones.
            // Example: oldVersion 50 runs the v51 to v58, v60 and v65 scripts in order; oldVersion
            // 61 runs only v65; oldVersion 65 or higher runs none and still counts as success. A
            // newVersion below oldVersion fails at once.
            boolean migrationSuccess = (newVersion >= oldVersion)
                    && (oldVersion >= 33 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v33))
                    && (oldVersion >= 34 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v34))
                    // no migration script for schema version 35
                    && (oldVersion >= 36 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v36))
                    && (oldVersion >= 37 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v37))
                    && (oldVersion >= 38 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v38))
                    && (oldVersion >= 39 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v39))
                    && (oldVersion >= 40 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v40))
                    // no migration script for schema version 41
                    && (oldVersion >= 42 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v42))
                    && (oldVersion >= 43 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v43))
                    && (oldVersion >= 44 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v44))
                    // no migration script for schema version 45
                    && (oldVersion >= 46 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v46))
                    && (oldVersion >= 47 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v47))
                    && (oldVersion >= 48 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v48))
                    && (oldVersion >= 49 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v49))
                    && (oldVersion >= 50 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v50))
                    && (oldVersion >= 51 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v51))
                    && (oldVersion >= 52 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v52))
                    && (oldVersion >= 53 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v53))
                    && (oldVersion >= 54 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v54))
                    && (oldVersion >= 55 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v55))
                    && (oldVersion >= 56 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v56))
                    && (oldVersion >= 57 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v57))
                    && (oldVersion >= 58 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v58))
                    // no migration script for schema version 59
                    && (oldVersion >= 60 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v60))
                    // no migration scripts for schema versions 61-64
                    && (oldVersion >= 65 || executeMigrationScript(db, R.raw.sql_migration_to_schema_v65));

            if (migrationSuccess) {
                // Passing true creates only the tables that are missing, so entities without a
                // migration script get their tables while migrated data stays in place.
                DaoMaster.createAllTables(db, true);
            } else {
                // A failed migration discards all data: existing tables are dropped, ignoring
                // absent ones, and onCreate builds the schema from scratch.
                DaoMaster.dropAllTables(db, true);
                onCreate(db);
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Stores the lower target version, then delegates to onUpgrade. Its first check fails
            // for a newVersion below oldVersion, so the schema is dropped and rebuilt.
            db.setVersion(newVersion);
            onUpgrade(db, oldVersion, newVersion);
        }

        /**
         * Reads a raw SQL resource, splits it on semicolons and executes each non-blank trimmed
         * statement in order. Returns false when the resource cannot be read or a statement throws
         * SQLiteException, and statements before the failing one have already run. Other
         * exceptions propagate.
         */
        private boolean executeMigrationScript(Database db, int migrationScriptRes) {
            try {
                String migrationScript = ResourceUtils.readRawText(context, migrationScriptRes);
                String[] migrationStatements = TextUtils.split(migrationScript, ";");
                for (String statement : migrationStatements) {
                    // Blank pieces, such as the one between two adjacent semicolons, are skipped.
                    if (!TextUtils.isEmpty(statement.trim())) {
                        db.execSQL(statement.trim());
                    }
                }
                return true;
            } catch (IOException | SQLiteException e) {
                // Logs the failure instead of rethrowing, so onUpgrade can fall back to dropping
                // and recreating the tables.
                Timber.e(e, "migrateDatabase failed: %s", e.getMessage());
                return false;
            }
        }
    }
}
