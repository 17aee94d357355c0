package de.ralmetra.app.android.core.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.Provides;

import de.ralmetra.app.dao.model.DaoMaster;
import de.ralmetra.app.dao.model.DaoSession;

import javax.inject.Singleton;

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
        // Each call builds a new open helper for the file named by DATABASE_NAME, so calling this
        // outside the singleton provider opens another helper.
        DaoSessionModule$DbOpenHelper helper = new DaoSessionModule$DbOpenHelper(context, DATABASE_NAME, null);
        // Opening runs the helper's onCreate or onUpgrade first when the stored schema version
        // differs.
        return helper.getReadableDatabase();
    }

    /**
     * Singleton scope means one session and one helper are created for the whole graph.
     */
    @Provides
    @Singleton
    DaoSession provideCouponWebService(Context context) {
        DaoSession daoSession = getDaoMaster(context).newSession();
        return daoSession;
    }

}
