/*
 * Tracks files on disk through rows in the "file" table, each holding a status string, a path, a
 * size, timestamps in seconds and a toRemove flag. createFile adds rows as "added", and
 * getSavedFiles and getFilesToRemove read rows back through the base class queries, which turn
 * each row into a FileModel with cursorToModel. removeDeletedFiles is the cleanup pass: it flags
 * saved rows that no asset queue entry references, flags every "added" row, deletes each flagged
 * file from disk along with its row, and finally has UrlMappingDataSource drop mappings left
 * without a file.
 */
package de.d360.android.sdk.v2.storage.db.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import de.d360.android.sdk.v2.storage.db.model.AbstractModel;
import de.d360.android.sdk.v2.storage.db.model.FileModel;
import de.d360.android.sdk.v2.utils.D360Log;

import java.io.File;
import java.util.ArrayList;

public class FileDataSource extends AbstractDataSource {

    FileDataSource() {
        // Column order must match the positions read in cursorToModel (0 = id through 6 =
        // toRemove), so adding or moving a column means changing both places.
        this.columns = new String[] {
                "id",
                "status",
                "path",
                "size",
                "createdAt",
                "updatedAt",
                "toRemove"
        };
        this.tableName = "file";
    }

    public static FileDataSource getInstance() {
        return FileDataSource.InstanceHolder.instance;
    }

    /**
     * Returns an empty set for null or non-FileModel input. id and createdAt are never included.
     * updatedAt is stamped on the caller's model before it is copied, so the object and the
     * written values agree.
     */
    @Override
    protected ContentValues toContentValues(AbstractModel model) {
        ContentValues values = new ContentValues();

        if(null == model || !(model instanceof FileModel)) {
            return values;
        }

        // Timestamps are stored in seconds
        ((FileModel)model).setUpdatedAt(System.currentTimeMillis() / 1000);

        values.put("status", ((FileModel)model).getStatus());
        values.put("path", ((FileModel)model).getPath());
        values.put("size", ((FileModel)model).getSize());
        values.put("updatedAt", ((FileModel) model).getUpdatedAt());
        // The boolean is stored as 1 or 0 and read back through setToRemoveFromInt.
        values.put("toRemove", (((FileModel) model).isToRemove() ? 1 : 0));

        return values;
    }

    /**
     * Reads the current row by column position; a null cursor or any exception while reading
     * yields null instead of a partly filled model.
     */
    @Override
    protected AbstractModel cursorToModel(Cursor cursor) {
        boolean success = cursor != null;
        final FileModel model = new FileModel();
        if (success) {
            try {
                model.setId(cursor.getLong(0));
                model.setStatus(cursor.getString(1));

                model.setPath(cursor.getString(2));

                model.setSize(cursor.getInt(3));
                model.setCreatedAt(cursor.getLong(4));
                model.setUpdatedAt(cursor.getLong(5));

                model.setToRemoveFromInt(cursor.getInt(6));
            } catch (CursorIndexOutOfBoundsException e) {
                D360Log.error("(FileDataSource#cursorToModel()) CursorOutOfBoundsException caught. Message: " + e.getMessage());
                success = false;
            } catch (IllegalStateException e) {
                D360Log.error("(FileDataSource#cursorToModel()) IllegalStateException caught. Message: " + e.getMessage());
                success = false;
            } catch (Exception e) {
                D360Log.error("(FileDataSource#cursorToModel()) Exception caught. Message: " + e.getMessage());
                success = false;
            }
        }

        return (success) ? model : null;
    }

    /**
     * New rows start with status "added", size 0, toRemove 0 and both timestamps set to the
     * current second; the result is whatever insert returns, cast to FileModel.
     */
    public synchronized FileModel createFile(String path) {

        ContentValues values = new ContentValues();

        long time = System.currentTimeMillis() / 1000;

        values.put("status", "added");

        values.put("path", path);
        values.put("size", 0);
        values.put("createdAt", time);
        values.put("updatedAt", time);
        values.put("toRemove", 0);

        return (FileModel) insert(values);
    }

    public synchronized ArrayList<FileModel> getSavedFiles() {

        // Status is bound as a parameter; rows already flagged for removal are excluded.
        String whereClause = "status=?  AND toRemove=0  ";

        // The double cast only changes the list's generic type; the elements are the FileModel
        // objects built by cursorToModel.
        return (ArrayList<FileModel>) (ArrayList) queryList(whereClause, new String[] { "saved" }, null, 0);
    }

    /**
     * Returns how many rows were deleted in the final loop. Flagging happens first so that the
     * later getFilesToRemove query picks up rows flagged in this pass together with any left from
     * earlier passes.
     */
    public int removeDeletedFiles() {

        int count = 0;

        // Saved files no longer referenced by the asset queue are marked for removal
        ArrayList<FileModel> files = FileDataSource.getInstance().getSavedFiles();
        for(FileModel file : files) {
            if(AssetQueueDataSource.getInstance().findByFileId(file.getId()) == null) {
                file.setToRemove(true);
                FileDataSource.getInstance().update(file);
            }
        }

        // Files that were only added are marked for removal as well
        if(sqlHelper.getDatabase() != null) {
            ContentValues values = new ContentValues();
            values.put("toRemove", 1);
            // This bulk update does not go through toContentValues, so updatedAt is not changed on
            // these rows.
            sqlHelper.getDatabase().update(tableName, values, "status=?", new String[] { "added" });
        }

        files = FileDataSource.getInstance().getFilesToRemove();
        for(FileModel file : files) {
            if(null != file.getPath()) {
                File f = new File(file.getPath());
                // The result of File.delete is ignored, so the row is removed even if the file was
                // already gone or could not be deleted.
                f.delete();
            }
            file.setStatus("deleted");

            // The row is written with status "deleted" before it is removed.
            FileDataSource.getInstance().update(file);

            FileDataSource.getInstance().delete(file);
            count++;
        }

        // Runs after the rows are gone, so mappings whose fileId was just deleted fail the getById
        // lookup there and are removed.
        UrlMappingDataSource.getInstance().removeUnused();

        return count;
    }

    public synchronized ArrayList<FileModel> getFilesToRemove() {
        String whereClause = "toRemove=1  ";

        return (ArrayList<FileModel>) (ArrayList) queryList(whereClause, null, null, 0);
    }

    /**
     * The instance is created when getInstance first touches this holder; JVM class initialisation
     * makes that happen once.
     */
    static class InstanceHolder {
        static final FileDataSource instance = new FileDataSource();

        private InstanceHolder() {}
    }
}
