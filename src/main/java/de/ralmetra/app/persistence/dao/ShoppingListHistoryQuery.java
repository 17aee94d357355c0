/*
 * Loads the newest history items of one shopping list, at most limit of them, by running a fixed
 * SELECT on the given SQLiteConnection. Rows come back ordered by last_updated from newest to
 * oldest, and each row becomes a ShoppingListHistoryItemEntity in a new list. The statement is
 * closed in every case, including when a row fails to map.
 */
package de.ralmetra.app.persistence.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.TypeConverters;
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class ShoppingListHistoryQuery implements Function1 {
    public final long listId;
    public final int limit;

    /**
     * The parameters arrive as limit then listId, the reverse of the field order, so callers must
     * pass them in this order.
     */
    public ShoppingListHistoryQuery(int limit, long listId) {
        this.listId = listId;
        this.limit = limit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        long listId = this.listId;
        int limit = this.limit;
        // Placeholder 1 is the list id and placeholder 2 the row limit; the bindLong calls below
        // fill them in that order.
        SQLiteStatement statement = _connection.prepare("SELECT * FROM shopping_list_history_items WHERE list_id=? ORDER BY last_updated DESC LIMIT ?");
        try {
            statement.bindLong(1, listId);
            // The int limit is widened to long for binding; in SQLite a negative LIMIT means no
            // upper bound, so passing -1 returns every row of the list.
            statement.bindLong(2, limit);
            // Column positions are looked up by name once before the loop, and
            // getColumnIndexOrThrow throws if a column is absent from the result.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int brandIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand");
            int eanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ean");
            int eegImageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eeg_image_url");
            int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
            int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_url");
            int lastUpdatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_updated");
            int listIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "list_id");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                String title = statement.getText(titleIndex);
                // Only brand, ean, eeg_image_url and image_url are checked with isNull; id, title,
                // flags and list_id are read directly.
                String brand = statement.isNull(brandIndex) ? null : statement.getText(brandIndex);
                String ean = statement.isNull(eanIndex) ? null : statement.getText(eanIndex);
                String eegImageUrl = statement.isNull(eegImageUrlIndex) ? null : statement.getText(eegImageUrlIndex);
                // flags is stored as a long and narrowed to int here, keeping only its low 32
                // bits.
                int flags = (int) statement.getLong(flagsIndex);
                String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getText(imageUrlIndex);
                Date lastUpdated = TypeConverters.longToDate(statement.isNull(lastUpdatedIndex) ? null : Long.valueOf(statement.getLong(lastUpdatedIndex)));
                // A NULL last_updated, or a value the converter maps to null, aborts the whole
                // query with this exception, and no partial list is returned.
                if (lastUpdated == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                long itemListId = statement.getLong(listIdIndex);
                arrayList.add(new ShoppingListHistoryItemEntity(id, title, brand, ean, eegImageUrl, flags, imageUrl, lastUpdated, itemListId));
            }
            // If no row matches the list id, the loop never runs and an empty list is returned.
            return arrayList;
        } finally {
            // Closing in finally releases the statement after both a normal return and a thrown
            // mapping error.
            statement.close();
        }
    }
}
