package de.ralmetra.app.persistence.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.ralmetra.app.persistence.TypeConverters;
import de.ralmetra.app.persistence.model.CatalogEntity;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Maps the first row of the visibility-window lookup built in deleteRange to a CatalogEntity. It
 * returns null when no row matches.
 */
class CatalogDao_Impl$7 implements Callable<CatalogEntity> {
    public final CatalogDao_Impl dao;
    public final RoomSQLiteQuery $_statement;

    public CatalogDao_Impl$7(CatalogDao_Impl $outer, RoomSQLiteQuery statement) {
        this.dao = $outer;
        this.$_statement = statement;
    }

    @Override
    public final CatalogEntity call() {
        RoomDatabase db = this.dao.__db;
        RoomSQLiteQuery statement = this.$_statement;
        Cursor _cursor = DBUtil.b(db, statement, false);
        CatalogEntity result;
        try {
            // Indices are looked up by column name, so the column order of select * does not
            // matter.
            int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.b(_cursor, "name");
            int _cursorIndexOfType = CursorUtil.b(_cursor, "type");
            int _cursorIndexOfUrl = CursorUtil.b(_cursor, "url");
            int _cursorIndexOfImageUrl = CursorUtil.b(_cursor, "image_url");
            int _cursorIndexOfImageUrlLarge = CursorUtil.b(_cursor, "image_url_large");
            int _cursorIndexOfImageUrlShoppingBackground = CursorUtil.b(_cursor, "image_url_shopping_background");
            int _cursorIndexOfImageUrlShopping = CursorUtil.b(_cursor, "image_url_shopping");
            int _cursorIndexOfInStoresFrom = CursorUtil.b(_cursor, "in_stores_from");
            int _cursorIndexOfInStoresUntil = CursorUtil.b(_cursor, "in_stores_until");
            int _cursorIndexOfVisibleFrom = CursorUtil.b(_cursor, "visible_from");
            int _cursorIndexOfVisibleUntil = CursorUtil.b(_cursor, "visible_until");
            // Stays null when the cursor is empty; further matching rows are ignored.
            result = null;
            if (_cursor.moveToFirst()) {
                long id = _cursor.getLong(_cursorIndexOfId);
                String name = _cursor.getString(_cursorIndexOfName);
                String type = _cursor.getString(_cursorIndexOfType);
                String url = _cursor.getString(_cursorIndexOfUrl);
                String imageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                String imageUrlLarge = _cursor.isNull(_cursorIndexOfImageUrlLarge) ? null : _cursor.getString(_cursorIndexOfImageUrlLarge);
                String imageUrlShoppingBackground = _cursor.isNull(_cursorIndexOfImageUrlShoppingBackground) ? null : _cursor.getString(_cursorIndexOfImageUrlShoppingBackground);
                String imageUrlShopping = _cursor.isNull(_cursorIndexOfImageUrlShopping) ? null : _cursor.getString(_cursorIndexOfImageUrlShopping);
                // A NULL in any of the four date columns, or a null from
                // TypeConverters.fromTimestamp, throws IllegalStateException. That fails the whole
                // call instead of skipping the row.
                Date inStoresFrom = TypeConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfInStoresFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInStoresFrom)));
                if (inStoresFrom == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date inStoresUntil = TypeConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfInStoresUntil) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInStoresUntil)));
                if (inStoresUntil == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date visibleFrom = TypeConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfVisibleFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVisibleFrom)));
                if (visibleFrom == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date visibleUntil = TypeConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfVisibleUntil) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVisibleUntil)));
                if (visibleUntil == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                result = new CatalogEntity(id, name, type, url, imageUrl, imageUrlLarge, imageUrlShoppingBackground, imageUrlShopping, inStoresFrom, inStoresUntil, visibleFrom, visibleUntil);
            }
        } finally {
            // Runs on both return and throw, so the cursor is closed and the query released even
            // when a date check fails.
            _cursor.close();
            statement.release();
        }
        return result;
    }
}
