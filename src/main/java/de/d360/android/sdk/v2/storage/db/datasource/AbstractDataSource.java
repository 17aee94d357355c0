package de.d360.android.sdk.v2.storage.db.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import de.d360.android.sdk.v2.storage.SQLHelper;
import de.d360.android.sdk.v2.storage.db.SQLHelpersManager;
import de.d360.android.sdk.v2.storage.db.model.AbstractModel;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.ArrayList;

/**
 * Base of the SDK's data sources: one table (tableName, columns in cursor order) of the default
 * SQL helper's database, read and written through the models of the subclass.
 */
public abstract class AbstractDataSource {

    protected String[] columns;
    protected String tableName;
    protected SQLHelper sqlHelper;

    protected AbstractDataSource() {
        this.sqlHelper = SQLHelpersManager.getInstance().getHelper("defaultSQLHelper");
    }

    protected abstract ContentValues toContentValues(AbstractModel model);

    protected abstract AbstractModel cursorToModel(Cursor cursor);

    /** Inserts a row and returns it as read back, or null when nothing was written. */
    public synchronized AbstractModel insert(ContentValues values) {
        if (sqlHelper.getDatabase() == null) {
            return null;
        }
        try {
            long id = sqlHelper.getDatabase().insertOrThrow(tableName, null, values);
            return id < 0 ? null : getById(id);
        } catch (SQLException e) {
            D360Log.error("(AbstractDataSource#insert()) Can't insert into " + tableName + ": " + e.getMessage());
            return null;
        }
    }

    /** Writes the model's values to its row and returns the number of rows changed. */
    public synchronized int update(AbstractModel model) {
        if (model == null || sqlHelper.getDatabase() == null) {
            return 0;
        }
        return sqlHelper.getDatabase().update(tableName, toContentValues(model), "id = ?",
                new String[] { String.valueOf(model.getId()) });
    }

    /** Deletes the model's row; true when a row was deleted. */
    public synchronized boolean delete(AbstractModel model) {
        if (model == null || sqlHelper.getDatabase() == null) {
            return false;
        }
        return sqlHelper.getDatabase().delete(tableName, "id = ?",
                new String[] { String.valueOf(model.getId()) }) > 0;
    }

    public synchronized AbstractModel getById(long id) {
        return queryFirst("id = ?", new String[] { String.valueOf(id) });
    }

    public synchronized AbstractModel queryFirst(String whereClause, String[] whereArgs) {
        ArrayList<AbstractModel> list = queryList(whereClause, whereArgs, null, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Rows matching the clause in the given order; a limit of 0 or less reads them all. */
    public synchronized ArrayList<AbstractModel> queryList(String whereClause, String[] whereArgs, String orderBy, int limit) {
        ArrayList<AbstractModel> list = new ArrayList<AbstractModel>();
        if (sqlHelper.getDatabase() == null) {
            return list;
        }
        Cursor cursor = sqlHelper.getDatabase().query(tableName, columns, whereClause, whereArgs, null, null,
                orderBy, limit > 0 ? String.valueOf(limit) : null);
        try {
            while (cursor.moveToNext()) {
                AbstractModel model = cursorToModel(cursor);
                if (model != null) {
                    list.add(model);
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
