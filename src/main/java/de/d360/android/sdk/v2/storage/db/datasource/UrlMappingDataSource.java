/*
 * Links URLs to rows of the file table through the "urlMapping" table, where each row pairs a url
 * with a fileId. createMapping inserts a pair and findByUrl looks one up by exact url.
 * removeUnused deletes mappings whose fileId no longer resolves to a file row, and FileDataSource
 * calls it after deleting files. One shared instance comes from getInstance, and rows are mapped
 * to UrlMappingModel by column position.
 */
package de.d360.android.sdk.v2.storage.db.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import de.d360.android.sdk.v2.storage.db.model.AbstractModel;
import de.d360.android.sdk.v2.storage.db.model.FileModel;
import de.d360.android.sdk.v2.storage.db.model.UrlMappingModel;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.ArrayList;

public class UrlMappingDataSource extends AbstractDataSource {

    UrlMappingDataSource() {
        this.columns = new String[] {
                "id",
                "url",
                "fileId"
        };
        this.tableName = "urlMapping";
    }

    public static UrlMappingDataSource getInstance() {
        return UrlMappingDataSource.InstanceHolder.instance;
    }

    /**
     * Returns an empty set for null or non-UrlMappingModel input; id is never included and no
     * timestamps are kept for this table.
     */
    @Override
    protected ContentValues toContentValues(AbstractModel model) {
        ContentValues values = new ContentValues();

        if(null == model || !(model instanceof UrlMappingModel)) {
            return values;
        }

        values.put("url", ((UrlMappingModel)model).getUrl());
        values.put("fileId", ((UrlMappingModel)model).getFileId());

        return values;
    }

    /**
     * Positions 0 to 2 follow the columns array; a null cursor or any exception while reading
     * returns null.
     */
    @Override
    protected AbstractModel cursorToModel(Cursor cursor) {
        boolean success = cursor != null;
        final UrlMappingModel model = new UrlMappingModel();
        if (success) {
            try {
                model.setId(cursor.getLong(0));
                model.setUrl(cursor.getString(1));
                model.setFileId(cursor.getLong(2));

            } catch (CursorIndexOutOfBoundsException e) {
                D360Log.error("(UrlMappingDataSource#cursorToModel()) CursorOutOfBoundsException caught. Message: " + e.getMessage());
                success = false;
            } catch (IllegalStateException e) {
                D360Log.error("(UrlMappingDataSource#cursorToModel()) IllegalStateException caught. Message: " + e.getMessage());
                success = false;
            } catch (Exception e) {
                D360Log.error("(UrlMappingDataSource#cursorToModel()) Exception caught. Message: " + e.getMessage());
                success = false;
            }
        }

        return (success) ? model : null;
    }
    
    public synchronized UrlMappingModel findByUrl(String url) {
        // The url is bound as a parameter and must match exactly.
        return (UrlMappingModel) queryFirst("url =? ", new String[] { url });
    }

    public synchronized UrlMappingModel createMapping(String url, long fileId) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("fileId", fileId);

        return (UrlMappingModel) insert(values);
    }

    public synchronized int removeUnused() {

        int count = 0;

        // Mappings whose file no longer exists are deleted
        if(sqlHelper.getDatabase() != null) {
            // Loads every mapping (no where clause), then makes one getById lookup per mapping, so
            // the work grows with the table size.
            ArrayList<UrlMappingModel> mappings = (ArrayList<UrlMappingModel>) (ArrayList) queryList(null, null, null, 0);
            for(UrlMappingModel mapping : mappings) {
                FileModel f = (FileModel) FileDataSource.getInstance().getById(mapping.getFileId());
                // The test is whether the file row exists, not whether the file exists on disk; a
                // row that is flagged toRemove but not yet deleted keeps its mapping.
                if(null == f) {
                    delete(mapping);
                    count++;
                }
            }
        }

        D360Log.debug("(UrlMappingDataSource#removeUnused()) Deleting " + count + " objects ");

        return count;
    }


    public synchronized int deleteAllMappings() {
        // Deletes every row and returns the count, or 0 when there is no database.
        return sqlHelper.getDatabase() != null ? sqlHelper.getDatabase().delete(tableName, "1=1", null) : 0;
    }

    /**
     * The instance is created on the first getInstance call, once per class initialisation.
     */
    static class InstanceHolder {
        static final UrlMappingDataSource instance = new UrlMappingDataSource();

        private InstanceHolder() {}
    }
}
