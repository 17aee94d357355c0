/*
 * Stores outgoing HTTP requests in the "requestQueue" table, with uri, method, payload, an integer
 * status, response code, error count, retry time and a send-before deadline, all times in seconds.
 * create adds rows with status 1. The getReady queries return rows whose nextTryAfter has passed
 * and whose status is not 2, 3 or 5, filtered to every URI, only the events URL from D360Config,
 * or every other URI. Rows change through the base class using toContentValues, and the delete
 * methods clear rows by status.
 */
package de.d360.android.sdk.v2.storage.db.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;

import de.d360.android.sdk.v2.sdk.D360Config;
import de.d360.android.sdk.v2.storage.db.model.AbstractModel;
import de.d360.android.sdk.v2.storage.db.model.QueueMessageModel;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import java.util.ArrayList;

public class QueueMessageDataSource extends AbstractDataSource {

    QueueMessageDataSource() {
        // Order must match the positions 0 to 10 read in cursorToModel.
        this.columns = new String[] {
                "id",
                "uri",
                "method",
                "payload",
                "status",
                "responseCode",
                "errorCount",
                "nextTryAfter",
                "createdAt",
                "updatedAt",
                "sendBefore"
        };
        this.tableName = "requestQueue";
    }

    public static QueueMessageDataSource getInstance() {
        // This only logs; the same instance is returned either way.
        if(QueueMessageDataSource.InstanceHolder.instance == null) {
            D360Log.error("(QueueMessageDataSource#getInstance()) Empty data source");
        }

        return QueueMessageDataSource.InstanceHolder.instance;
    }

    /**
     * Returns an empty set for null or non-QueueMessageModel input. id and createdAt are never
     * included, and updatedAt is stamped on the model before copying.
     */
    @Override
    protected ContentValues toContentValues(AbstractModel model) {
        ContentValues values = new ContentValues();

        if(null == model || !(model instanceof QueueMessageModel)) {
            return values;
        }

        // Timestamps are stored in seconds
        ((QueueMessageModel)model).setUpdatedAt(System.currentTimeMillis() / 1000);

        values.put("uri", ((QueueMessageModel)model).getUri());
        values.put("method", ((QueueMessageModel)model).getMethod());

        // A null payload adds no key, so no payload value is written for it.
        if(((QueueMessageModel)model).getPayload() != null) {
            values.put("payload", ((QueueMessageModel)model).getPayload());
        }

        values.put("status", ((QueueMessageModel)model).getStatus());
        values.put("responseCode", ((QueueMessageModel)model).getResponseCode());
        values.put("errorCount", ((QueueMessageModel)model).getErrorCount());
        values.put("nextTryAfter", ((QueueMessageModel)model).getNextTryAfter());
        values.put("updatedAt", ((QueueMessageModel)model).getUpdatedAt());
        values.put("sendBefore", ((QueueMessageModel)model).getSendBefore());

        return values;
    }

    @Override
    protected AbstractModel cursorToModel(Cursor cursor) {

        // Maps the current row by column position; a null cursor or any exception while reading
        // returns null.
        boolean success = cursor != null;

        final QueueMessageModel model = new QueueMessageModel();

        if (success) {
            try {

                model.setId(cursor.getInt(0));
                model.setUri(cursor.getString(1));
                model.setMethod(cursor.getString(2));
                model.setPayload(cursor.getString(3));

                model.setStatus(cursor.getInt(4));
                model.setResponseCode(cursor.getInt(5));
                model.setErrorCount(cursor.getInt(6));
                model.setNextTryAfter(cursor.getLong(7));
                model.setCreatedAt(cursor.getLong(8));
                model.setUpdatedAt(cursor.getLong(9));
                model.setSendBefore(cursor.getLong(10));

            } catch (CursorIndexOutOfBoundsException e) {
                D360Log.error("(QueueMessageDataSource#cursorToModel()) CursorOutOfBoundsException caught. Message: " + e.getMessage());
                success = false;
            } catch (IllegalStateException e) {
                D360Log.error("(QueueMessageDataSource#cursorToModel()) IllegalStateException caught. Message: " + e.getMessage());
                success = false;
            } catch (Exception e) {
                D360Log.error("(QueueMessageDataSource#cursorToModel()) Exception caught. Message: " + e.getMessage());
                success = false;
            }
        }

        return (success) ? model : null;
    }

    /**
     * Inserts only when both uri and method pass D360String.isValidString; otherwise values stays
     * empty and null is returned without touching the database. sendBefore is creation time plus
     * sendWithinSeconds, for example 1000 + 60 = 1060.
     */
    public synchronized QueueMessageModel create(String uri, String method, String payload, final int sendWithinSeconds) {

        ContentValues values = new ContentValues();

        D360Log.debug("(QueueMessageDataSource#create()) Creating from payload: " + payload);

        if(D360String.isValidString(uri) && D360String.isValidString(method)) {
            long time = System.currentTimeMillis() / 1000;

            values.put("uri", uri);
            values.put("method", method);

            if (payload != null) {
                values.put("payload", payload);
            } else {
                // A null payload is stored as an empty string.
                values.put("payload", "");
            }

            // Status 1 and nextTryAfter 0 make a new row match the ready queries at once, since
            // they exclude only statuses 2, 3 and 5.
            values.put("status", 1);
            values.put("responseCode", 0);
            values.put("errorCount", 0);
            values.put("nextTryAfter", 0);
            values.put("createdAt", time);
            values.put("updatedAt", time);
            values.put("sendBefore", time + sendWithinSeconds);

        } else {
            D360Log.error("(QueueMessageDataSource#create()) URI or METHOD is NULL. Can't create request");
        }

        return values.size() > 0 ? (QueueMessageModel) insert(values) : null;
    }

    /**
     * Returns the lowest-id ready message, or null when none is ready.
     */
    public synchronized QueueMessageModel getNextMessage() {
        ArrayList<QueueMessageModel> messages = getReadyMessages(1);
        return messages.size() > 0 ? messages.get(0) : null;
    }

    /**
     * The current second is built into the SQL text, so every call filters against its own moment.
     * messagesCount goes to queryList as its count argument.
     */
    public synchronized ArrayList<QueueMessageModel> getReadyMessages(int messagesCount) {

        String whereClause = "nextTryAfter <= " + System.currentTimeMillis() / 1000 +
                " AND status<>3 AND status<>2 AND status<>5";

        return (ArrayList<QueueMessageModel>) (ArrayList) queryList(whereClause, null, "id ASC", messagesCount);
    }

    /**
     * Only rows for the events URL are returned, ordered by earliest sendBefore, so the nearest
     * deadline comes first.
     */
    public synchronized ArrayList<QueueMessageModel> getReadyMessagesForUri(int messagesCount) {

        String whereClause = "nextTryAfter <= " + System.currentTimeMillis() / 1000 +
                " AND uri = '" + D360Config.getEventsUrl() + "' " +
                " AND status<>3 AND status<>2 AND status<>5";

        return (ArrayList<QueueMessageModel>) (ArrayList) queryList(whereClause, null, "sendBefore ASC", messagesCount);
    }

    /**
     * Returns the opposite set to getReadyMessagesForUri (ready rows whose uri is not the events
     * URL), in id order, with 0 as the count argument.
     */
    public synchronized ArrayList<QueueMessageModel> getMessagesForOtherUris() {

        String whereClause = "nextTryAfter <= " + System.currentTimeMillis() / 1000 +
                " AND uri <> '" + D360Config.getEventsUrl() + "' " +
                " AND status<>3 AND status<>2 AND status<>5";

        return (ArrayList<QueueMessageModel>) (ArrayList) queryList(whereClause, null, "id ASC", 0);
    }

    /**
     * Uses the same filter as getReadyMessagesForUri but counts with count(*) instead of loading
     * rows. The result is 0 when there is no database or no result row.
     */
    public synchronized int countReadyMessages() {

        int count = 0;

        String whereClause = "nextTryAfter <= " + System.currentTimeMillis() / 1000 +
                " AND uri = '" + D360Config.getEventsUrl() + "' " +
                " AND status<>3 AND status<>2 AND status<>5";
        Cursor c = sqlHelper.getDatabase() != null ? sqlHelper.getDatabase().query("requestQueue", new String[]{"count(*)"}, whereClause, null, null, null, null, null) : null;

        if(null != c) {
            if(c.moveToNext()) {
                count = c.getInt(0);
            }

            c.close();
        }

        return count;
    }

    /**
     * Removes rows with status 3 or 5; rows with status 2 stay. Returns the number deleted, or 0
     * without a database.
     */
    public synchronized int deleteCompletedMessages() {

        int changedRows = 0;

        if(sqlHelper.getDatabase() != null) {
            changedRows = sqlHelper.getDatabase().delete("requestQueue", "status=3 OR status=5", null);
        }

        return changedRows;
    }

    /**
     * Removes status 3 rows only. Unlike the other delete methods, it calls sqlHelper.open first.
     */
    public synchronized int deleteSucceededMessages() {

        int changedRows = 0;

        sqlHelper.open();

        if(sqlHelper.getDatabase() != null) {
            changedRows = sqlHelper.getDatabase().delete("requestQueue", "status=3", null);
        }

        return changedRows;
    }

    public synchronized int deleteAllMessages() {

        int changedRows = 0;

        if(sqlHelper.getDatabase() != null) {
            // "1=1" matches every row; a where clause is passed so that SQLiteDatabase.delete
            // reports the number of rows removed.
            changedRows = sqlHelper.getDatabase().delete("requestQueue", "1=1", null);
        }

        return changedRows;
    }

    static class InstanceHolder {
        static final QueueMessageDataSource instance = new QueueMessageDataSource();

        private InstanceHolder() {}
    }
}
