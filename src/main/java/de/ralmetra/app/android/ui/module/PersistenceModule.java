/*
 * Opens and migrates the app's SQLite database for greenDAO. DbOpenHelper is handed to DaoMaster;
 * when Android opens a database whose stored version differs from the schema version, it calls
 * onUpgrade or onDowngrade. onUpgrade chains raw SQL scripts through runMigrationScript, which
 * reads each script with the held Context and runs its statements one by one. The combined outcome
 * decides the last step: on success any missing tables are created, and on failure every table is
 * dropped and rebuilt, so all stored rows are lost.
 */
package de.ralmetra.app.android.ui.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import dagger.Module;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.dao.model.DaoMaster;
import de.ralmetra.app.android.util.ResourceUtils;

import java.io.IOException;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import timber.log.Timber;

/**
 * Dagger module for creating the
 * {@link de.ralmetra.app.android.business.dao.model.DaoSession}
 */
@Module
@SuppressWarnings("WeakerAccess")
public class PersistenceModule {

    public static class DbOpenHelper extends DaoMaster.OpenHelper {

        /**
         * Only used by runMigrationScript to read the raw SQL resources.
         */
        private final Context context;

        DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, null);
            this.context = context;
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Timber.d("migrate Database from version " + oldVersion + " to version " + newVersion);

            // Every script newer than the installed version runs in order; on a downgrade or a
            // failed script the schema is dropped and recreated.
            boolean canDestructiveMigration = newVersion >= oldVersion;
            // Starts from the direction check so that an upgrade with oldVersion 72 or higher,
            // where no script runs, still ends in the success branch and only adds missing tables.
            boolean success = canDestructiveMigration;

            // Each guard compares only oldVersion, so an install at 70 skips every block up to and
            // including the one below 71. It then runs migrate_70_71 and migrate_71_72. Because
            // success is joined with &&, the first script that returns false stops all later
            // scripts from running.
            if (oldVersion < 33) {
                success = canDestructiveMigration && runMigrationScript(db, R.raw.migrate_32_33);
            }

            if (oldVersion < 34) {
                success = success && runMigrationScript(db, R.raw.migrate_33_34);
            }

            if (oldVersion < 36) {
                success = success && runMigrationScript(db, R.raw.migrate_34_36);
            }

            if (oldVersion < 37) {
                success = success && runMigrationScript(db, R.raw.migrate_36_37);
            }

            if (oldVersion < 38) {
                success = success && runMigrationScript(db, R.raw.migrate_37_38);
            }

            if (oldVersion < 39) {
                success = success && runMigrationScript(db, R.raw.migrate_38_39);
            }

            if (oldVersion < 40) {
                success = success && runMigrationScript(db, R.raw.migrate_39_40);
            }

            if (oldVersion < 42) {
                success = success && runMigrationScript(db, R.raw.migrate_40_42);
            }

            if (oldVersion < 43) {
                success = success && runMigrationScript(db, R.raw.migrate_42_43);
            }

            if (oldVersion < 44) {
                success = success && runMigrationScript(db, R.raw.migrate_43_44);
            }

            if (oldVersion < 46) {
                success = success && runMigrationScript(db, R.raw.migrate_44_46);
            }

            if (oldVersion < 47) {
                success = success && runMigrationScript(db, R.raw.migrate_46_47);
            }

            if (oldVersion < 48) {
                success = success && runMigrationScript(db, R.raw.migrate_47_48);
            }
            if (oldVersion < 49) {
                success = success && runMigrationScript(db, R.raw.migrate_48_49);
            }
            if (oldVersion < 50) {
                success = success && runMigrationScript(db, R.raw.migrate_49_50);
            }
            if (oldVersion < 51) {
                success = success && runMigrationScript(db, R.raw.migrate_50_51);
            }
            if (oldVersion < 52) {
                success = success && runMigrationScript(db, R.raw.migrate_51_52);
            }
            if (oldVersion < 53) {
                success = success && runMigrationScript(db, R.raw.migrate_52_53);
            }
            if (oldVersion < 54) {
                success = success && runMigrationScript(db, R.raw.migrate_53_54);
            }
            if (oldVersion < 55) {
                success = success && runMigrationScript(db, R.raw.migrate_54_55);
            }
            if (oldVersion < 56) {
                success = success && runMigrationScript(db, R.raw.migrate_55_56);
            }
            if (oldVersion < 57) {
                success = success && runMigrationScript(db, R.raw.migrate_56_57);
            }
            if (oldVersion < 58) {
                success = success && runMigrationScript(db, R.raw.migrate_57_58);
            }
            if (oldVersion < 60) {
                success = success && runMigrationScript(db, R.raw.migrate_58_60);
            }
            if (oldVersion < 61) {
                success = success && runMigrationScript(db, R.raw.migrate_60_61);
            }
            if (oldVersion < 62) {
                success = success && runMigrationScript(db, R.raw.migrate_61_62);
            }
            if (oldVersion < 63) {
                success = success && runMigrationScript(db, R.raw.migrate_62_63);
            }
            if (oldVersion < 64) {
                success = success && runMigrationScript(db, R.raw.migrate_63_64);
            }
            if (oldVersion < 65) {
                success = success && runMigrationScript(db, R.raw.migrate_64_65);
            }
            if (oldVersion < 66) {
                success = success && runMigrationScript(db, R.raw.migrate_65_66);
            }
            if (oldVersion < 67) {
                success = success && runMigrationScript(db, R.raw.migrate_66_67);
            }
            if (oldVersion < 68) {
                success = success && runMigrationScript(db, R.raw.migrate_67_68);
            }
            if (oldVersion < 69) {
                success = success && runMigrationScript(db, R.raw.migrate_68_69);
            }
            if (oldVersion < 70) {
                success = success && runMigrationScript(db, R.raw.migrate_69_70);
            }
            if (oldVersion < 71) {
                success = success && runMigrationScript(db, R.raw.migrate_70_71);
            }
            if (oldVersion < 72) {
                success = success && runMigrationScript(db, R.raw.migrate_71_72);
            }

            // createAllTables with ifNotExists true adds tables for entities that have no
            // migration script and leaves existing ones untouched. dropAllTables with ifExists
            // true tolerates tables already missing before onCreate rebuilds the whole schema
            // empty.
            if (success) {
                DaoMaster.createAllTables(db, true);
            } else {
                DaoMaster.dropAllTables(db, true);
                onCreate(db);
            }
        }

        /**
         * Android's default onDowngrade throws. This override instead sends a downgrade through
         * onUpgrade. For example, oldVersion 72 and newVersion 71 make canDestructiveMigration
         * false, so no script runs and the schema is dropped and recreated.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.setVersion(newVersion);
            // StandardDatabase wraps the raw SQLiteDatabase into greenDAO's Database type, which
            // is what onUpgrade and the DaoMaster table helpers take.
            onUpgrade(new StandardDatabase(db), oldVersion, newVersion);
        }

        /**
         * Loads the content of the migration SQL script with the given resource ID and iterates over
         * the separate statements inside in order to execute them.
         * @param db The database to perform the migration on
         * @param resourceId The ID of the resource containing the SQL script for the migration
         * @return Whether the script has successfully been run
         */
        private boolean runMigrationScript(Database db, int resourceId) {
            try {
                String migrationScript = ResourceUtils.readRawText(context, resourceId);
                // Splitting on every ';' means a script may use ';' only as a statement separator.
                // A ';' inside a string literal or a trigger body would cut that statement in two.
                String[] migrationStatements = TextUtils.split(migrationScript, ";");

                // Statements run one at a time and this method opens no transaction. Statements
                // that ran before a failing one stay applied when it returns false.
                for (String statement : migrationStatements) {
                    // Skips blank pieces, such as the one after a ';' at the very end of the
                    // script.
                    if (!TextUtils.isEmpty(statement.trim())) {
                        db.execSQL(statement.trim());
                    }
                }
            } catch (IOException | SQLiteException e) {
                Timber.e(e, "migrateDatabase failed: %s", e.getMessage());
                return false;
            }

            return true;
        }
    }
}
