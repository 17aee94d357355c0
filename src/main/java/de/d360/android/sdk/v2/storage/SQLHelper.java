/*
 * Creates and opens the SDK's single SQLite database file at version 1. onCreate runs only when
 * the file does not exist yet. It builds the five tables and, when the SdkConfigBroker service is
 * registered, migrates the config's banner placeholders into the new banner table. open and
 * getDatabase share one cached writable handle under the helper's lock and reopen it if it was
 * closed. Callers of getDatabase must treat null as "no database".
 */
package de.d360.android.sdk.v2.storage;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.sdk.config.SdkConfigBroker;
import de.d360.android.sdk.v2.storage.db.migration.BannerMigration;
import de.d360.android.sdk.v2.utils.D360Log;

/**
 * The SDK's database: the file, urlMapping, requestQueue, assetQueue and banner tables that the
 * data sources read and write. On creation the banner placeholders of the SDK config move into
 * the banner table.
 */
public class SQLHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "d360sdk.db";
    private static final int DATABASE_VERSION = 1;

    private SQLiteDatabase database;

    public SQLHelper(Context context) {
        // onUpgrade is empty, so a database created at this version keeps the schema it was
        // created with.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE file (id INTEGER PRIMARY KEY AUTOINCREMENT, status TEXT, path TEXT, "
                + "size INTEGER, createdAt INTEGER, updatedAt INTEGER, toRemove INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE urlMapping (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, fileId INTEGER)");
        db.execSQL("CREATE TABLE requestQueue (id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, method TEXT, "
                + "payload TEXT, status INTEGER, responseCode INTEGER, errorCount INTEGER, nextTryAfter INTEGER, "
                + "createdAt INTEGER, updatedAt INTEGER, sendBefore INTEGER)");
        db.execSQL("CREATE TABLE assetQueue (id INTEGER PRIMARY KEY AUTOINCREMENT, fileId INTEGER, "
                + "closeAction TEXT, closeValue TEXT, clickAction TEXT, clickValue TEXT, timestamp INTEGER, "
                + "displayAt TEXT, indirectTimeout INTEGER, overlayId TEXT, campaignId TEXT, campaignStepId TEXT, "
                + "senderId TEXT, notificationId TEXT, announcerNotificationId TEXT, fullCampaignStepId TEXT, "
                + "fullscreen TEXT, backgroundColor INTEGER, scaleMode TEXT, bannerSource TEXT, bannerUrl TEXT, "
                + "campaignOpenCallback TEXT, campaignClickCallback TEXT, campaignCloseCallback TEXT, "
                + "campaignContext TEXT)");
        db.execSQL("CREATE TABLE banner (id INTEGER PRIMARY KEY AUTOINCREMENT, source TEXT, placement TEXT, "
                + "payload TEXT, isFullscreen INTEGER DEFAULT 0, status INTEGER DEFAULT 0, createdAt INTEGER, "
                + "updatedAt INTEGER)");
        // The migration is given db, the handle still being created, instead of this helper's
        // getDatabase, which is still opening at this point.
        SdkConfigBroker configBroker = (SdkConfigBroker) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.config.SdkConfigBroker");
        if (configBroker != null) {
            // Without the broker the migration is skipped; onCreate does not run again for an
            // existing file, so those placeholders then stay only in the config.
            new BannerMigration(configBroker, db).execute();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens the database for writing, once. */
    public synchronized void open() {
        if (database == null || !database.isOpen()) {
            try {
                // getWritableDatabase runs onCreate the first time, so the first open also creates
                // the tables.
                database = getWritableDatabase();
            } catch (SQLException e) {
                D360Log.error("(SQLHelper#open()) Can't open database: " + e.getMessage());
                // The field stays null after a failure, so the next call tries to open the
                // database again.
                database = null;
            }
        }
    }

    /** The open database, opened on first use; null when it can't be opened. */
    public synchronized SQLiteDatabase getDatabase() {
        open();
        return database;
    }
}
