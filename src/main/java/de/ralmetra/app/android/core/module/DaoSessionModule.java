/*
 * Supplies the Dagger graph with a single DaoSession. It opens the "ralmetra-db" SQLite database
 * through a DbOpenHelper, wraps the database in a DaoMaster and starts a session. When Android
 * reports a schema upgrade, the helper runs a raw SQL script for databases older than version 33.
 * If that script fails, all tables are dropped and recreated instead.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.Provides;

import de.ralmetra.app.dao.model.DaoMaster;
import de.ralmetra.app.dao.model.DaoSession;

import javax.inject.Singleton;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import com.jaltevel.android.debugging.DebugingUtils;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.util.ResourceUtils;
import java.io.IOException;

/**
 * DaoSessionModule provides important root information to control
 * the database interaction.
 */
@dagger.Module
public class DaoSessionModule {

    private static final String DATABASE_NAME = "ralmetra-db";

    /**
     * @param context current applications context
     * @return and instance of a DaoMaster
     */
    public DaoMaster getDaoMaster(Context context) {
        DaoMaster master = new DaoMaster(getDatabase(context));
        return master;
    }

    /**
     * @param context current applications context
     * @return and instance of a SQLiteDatabase
     */
    public SQLiteDatabase getDatabase(Context context) {
        DbOpenHelper helper = new DbOpenHelper(context, DATABASE_NAME, null);
        // Opening the database is what makes SQLiteOpenHelper call onCreate or onUpgrade. Each
        // call builds a new helper, and the singleton provider below calls it once per graph.
        return helper.getReadableDatabase();
    }

    @Provides
    @Singleton
    DaoSession provideCouponWebService(Context context) {
        DaoSession daoSession = getDaoMaster(context).newSession();
        return daoSession;
    }

    /**
     * DbOpenHelper allows own database modification steps to migrate different versions.
     */
    public static class DbOpenHelper extends DaoMaster.OpenHelper {

        private final static String SQL_SEPERATOR = ";";
        private static final int SCHEMA_VERSION_33 = 33;

        private Context context;

        public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            this.context = context;
        }

        private boolean migrateDatabase(SQLiteDatabase database, int oldVersion, int newVersion) {
            DebugingUtils.logDebug(this, "migrate Database from version " + oldVersion + " to version" + newVersion);

            // For example, a database at version 32 runs the script. One already at 33 or later
            // skips it and counts as migrated, whatever newVersion is.
            if (oldVersion < SCHEMA_VERSION_33) {
                // run every statement of the raw upgrade script
                try {
                    String sql = ResourceUtils.getRawResourcesAsString(context, R.raw.upgrade_to_33);
                    // Splitting on every ';' assumes no statement in the script contains a
                    // semicolon inside a literal or a trigger body.
                    String[] commands = TextUtils.split(sql, SQL_SEPERATOR);
                    for (String currentCommand : commands) {
                        // Skips blank pieces, e.g. between two consecutive separators.
                        if (!TextUtils.isEmpty(currentCommand.trim())) {
                            database.execSQL(currentCommand.trim());
                        }
                    }
                } catch (IOException | SQLiteException e) {
                    // Statements that ran before the failure stay applied, but onUpgrade then
                    // drops every table anyway.
                    DebugingUtils.logError(this, "migrateDatabase failed", e);
                    return false;
                }
            }

            return true;
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            boolean success = migrateDatabase(database, oldVersion, newVersion);
            if (!success) {
                // A failed migration discards all stored data: every table is dropped and onCreate
                // rebuilds the schema empty.
                DaoMaster.dropAllTables(database, true);
                onCreate(database);
            }
        }

    }
}
