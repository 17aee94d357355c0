/*
 * Implements CatalogDao on a Room database for the catalogs table, with every public method
 * suspending through CoroutinesRoom.execute and doing its real work in a Callable inner class.
 * Writes use two helpers built once in the constructor. One is a reusable DELETE statement for
 * clearing the table. The other is an upsertion adapter that pairs an INSERT adapter with an
 * UPDATE adapter keyed on id. Each read builds a pooled RoomSQLiteQuery, binds its arguments, and
 * hands it to a callable that maps cursor rows into CatalogEntity objects and releases the query
 * when done. Dates cross the boundary through TypeConverters in both directions, and reads reject
 * a row whose four date columns convert back to null.
 */
package de.ralmetra.app.persistence.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;


import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import de.ralmetra.app.persistence.TypeConverters;
import de.ralmetra.app.persistence.model.CatalogEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import java.util.concurrent.Callable;
import kotlin.Unit;
import java.util.Collection;
import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.Date;
import java.util.List;

/**
 * Holds only the database and the two write helpers. Queries and their bound arguments are created
 * per call and carried by the callable each method builds.
 */
public final class CatalogDao_Impl implements CatalogDao {
    /**
     * Database that every callable reads from or writes to; the callables reach it through their
     * dao field rather than holding their own reference.
     */
    public final RoomDatabase __db;

    /**
     * One compiled DELETE shared across deleteAll calls. ClearCallable must acquire it before use
     * and release it afterwards so the next call can reuse it.
     */
    public final SharedSQLiteStatement __deleteAllStatement;

    /**
     * Used only by InsertAllCallable. Its insert and update halves bind the same twelve columns in
     * the same order.
     */
    public final EntityUpsertionAdapter __upsertionAdapterOfCatalogEntity;

    /**
     * Nothing is compiled here: SharedSQLiteStatement and the entity adapters prepare their SQL
     * from createQuery when first used.
     */
    public CatalogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__deleteAllStatement = new DeleteAllStatement(__db);
        // The upsertion adapter first tries the plain INSERT from InsertionAdapterOfCatalogEntity. When that hits a unique-key
        // conflict, it runs the UPDATE from UpdateAdapterOfCatalogEntity for that entity instead.
        this.__upsertionAdapterOfCatalogEntity = new EntityUpsertionAdapter<>(new InsertionAdapterOfCatalogEntity(__db), new UpdateAdapterOfCatalogEntity(__db));
    }

    @Override
    public final Object deleteAll(Continuation $completion) {
        // Passing true runs ClearCallable inside a Room transaction, and the callable then opens
        // its own nested transaction around the single DELETE. The caller resumes with Unit once
        // the table is empty.
        return CoroutinesRoom.execute(this.__db, true, new ClearCallable(this), $completion);
    }

    @Override
    public final Object getAll(Continuation $completion) {
        // There are no arguments to bind. The SQL has no ORDER BY, so the list comes back in
        // whatever order SQLite produces.
        RoomSQLiteQuery _tmp = RoomSQLiteQuery.acquire("select * from catalogs", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // false means no surrounding transaction, since only one SELECT runs.
        return CoroutinesRoom.execute(this.__db, false, signal, new GetAllCallable(this, _tmp), $completion);
    }

    @Override
    public final Object findById(long id, Continuation $completion) {
        RoomSQLiteQuery _tmp = RoomSQLiteQuery.acquire("select * from catalogs where id=?", 1);
        // SQLite bind positions start at 1. If no row has this id, the caller resumes with null
        // rather than an exception.
        _tmp.bindLong(1, id);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // DeleteByIdCallable runs the SELECT and maps at most the first row.
        return CoroutinesRoom.execute(this.__db, false, signal, new DeleteByIdCallable(this, _tmp), $completion);
    }

    @Override
    public final Object insertAll(ArrayList catalogs, Continuation $completion) {
        // The whole list is upserted as one unit. A failure on any entity ends the transaction
        // unmarked, so rows written for earlier entities in the same call are rolled back too.
        return CoroutinesRoom.execute(this.__db, true, new InsertAllCallable(this, catalogs), $completion);
    }

    @Override
    public final Object findVisibleById(long id, long time, Continuation $completion) {
        // Both bounds are strict, so a row is visible only when visible_from is before time and
        // visible_until is after it. Example: with time 1000, a row spanning 999 to 1001 matches,
        // while a row whose visible_from or visible_until equals 1000 does not.
        RoomSQLiteQuery _tmp = RoomSQLiteQuery.acquire("select * from catalogs where id=? and visible_from < ? and visible_until > ?", 3);
        _tmp.bindLong(1, id);
        // The same time value is bound twice because each placeholder needs its own binding. time
        // must use the same units that TypeConverters.dateToLong writes into these columns, or the
        // comparison is meaningless.
        _tmp.bindLong(2, time);
        _tmp.bindLong(3, time);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // DeleteRangeCallable maps only the first row the cursor returns. It resumes with null
        // when the id is missing or the row lies outside its window at that time.
        return CoroutinesRoom.execute(this.__db, false, signal, new DeleteRangeCallable(this, _tmp), $completion);
    }

    @Override
    public final Object findByType(String name, Continuation $completion) {
        // If several rows share this type, only the first one the cursor yields is returned, and
        // with no ORDER BY, SQLite decides which row that is.
        RoomSQLiteQuery _tmp = RoomSQLiteQuery.acquire("select * from catalogs where type=?", 1);
        // name must be non-null: bindString does not accept null, which only bindNull can bind.
        _tmp.bindString(1, name);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new DeleteByNameCallable(this, _tmp), $completion);
    }

    /**
     * Supplies the SQL for the shared delete statement. The base class compiles it once and hands
     * out the same statement through acquire and release.
     */
    static class DeleteAllStatement extends SharedSQLiteStatement {
        public DeleteAllStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // There is no WHERE clause, so each run removes every row of catalogs.
            return "delete from catalogs";
        }
    }

    /**
     * The plain INSERT, with no OR REPLACE, is what makes a duplicate id raise a constraint error
     * that the upsert pair can catch.
     */
    static class InsertionAdapterOfCatalogEntity extends EntityInsertionAdapter<CatalogEntity> {
        public InsertionAdapterOfCatalogEntity(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Column order here fixes the bind positions: id is 1, name, type and url are 2 to 4,
            // the image URLs are 5 to 8, and the dates are 9 to 12. Reordering either list without
            // the other writes values into the wrong columns.
            return "INSERT INTO `catalogs` (`id`,`name`,`type`,`url`,`image_url`,`image_url_large`,`image_url_shopping_background`,`image_url_shopping`,`in_stores_from`,`in_stores_until`,`visible_from`,`visible_until`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement it, CatalogEntity entity) {

            it.bindLong(1, entity.getId());
            // name, type and url are bound without a null check, so these getters are relied on to
            // return non-null values.
            it.bindString(2, entity.getName());
            it.bindString(3, entity.getType());
            it.bindString(4, entity.getUrl());
            // Each of the four image URLs may be null and is then stored as SQL NULL. The read
            // side checks isNull and maps such a column back to null, so the value round-trips.
            String imageUrl = entity.getImageUrl();
            if (imageUrl == null) {
                it.bindNull(5);
            } else {
                it.bindString(5, imageUrl);
            }

            String imageUrlLarge = entity.getImageUrlLarge();
            if (imageUrlLarge == null) {
                it.bindNull(6);
            } else {
                it.bindString(6, imageUrlLarge);
            }

            String imageUrlShoppingBackground = entity.getImageUrlShoppingBackground();
            if (imageUrlShoppingBackground == null) {
                it.bindNull(7);
            } else {
                it.bindString(7, imageUrlShoppingBackground);
            }

            String imageUrlShopping = entity.getImageUrlShopping();
            if (imageUrlShopping == null) {
                it.bindNull(8);
            } else {
                it.bindString(8, imageUrlShopping);
            }

            // Dates pass through TypeConverters.dateToTimestamp, and a null result takes the y1
            // branch. Even so, the four query callables throw when any of these four columns reads back as NULL.
            Long inStoresFrom = TypeConverters.dateToLong(entity.getInStoresFrom());
            if (inStoresFrom == null) {
                it.bindNull(9);
            } else {
                it.bindLong(9, inStoresFrom);
            }

            Long inStoresUntil = TypeConverters.dateToLong(entity.getInStoresUntil());
            if (inStoresUntil == null) {
                it.bindNull(10);
            } else {
                it.bindLong(10, inStoresUntil);
            }

            Long visibleFrom = TypeConverters.dateToLong(entity.getVisibleFrom());
            if (visibleFrom == null) {
                it.bindNull(11);
            } else {
                it.bindLong(11, visibleFrom);
            }

            Long visibleUntil = TypeConverters.dateToLong(entity.getVisibleUntil());
            if (visibleUntil == null) {
                it.bindNull(12);
            } else {
                it.bindLong(12, visibleUntil);
            }
        }
    }

    /**
     * Update half of the upsert pair. It binds the same twelve positions as the insertion adapter, plus a thirteenth for
     * the WHERE clause.
     */
    static class UpdateAdapterOfCatalogEntity extends EntityDeletionOrUpdateAdapter<CatalogEntity> {
        public UpdateAdapterOfCatalogEntity(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // The WHERE clause targets the row whose id clashed. SET also writes id, but it writes
            // the same value, so the key does not change here.
            return "UPDATE `catalogs` SET `id` = ?,`name` = ?,`type` = ?,`url` = ?,`image_url` = ?,`image_url_large` = ?,`image_url_shopping_background` = ?,`image_url_shopping` = ?,`in_stores_from` = ?,`in_stores_until` = ?,`visible_from` = ?,`visible_until` = ? WHERE `id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement it, CatalogEntity entity) {
            // Positions 1 to 12 match the insertion adapter exactly, so both halves write
            // identical column values for a given entity.
            it.bindLong(1, entity.getId());
            it.bindString(2, entity.getName());
            it.bindString(3, entity.getType());
            it.bindString(4, entity.getUrl());
            String imageUrl = entity.getImageUrl();
            if (imageUrl == null) {
                it.bindNull(5);
            } else {
                it.bindString(5, imageUrl);
            }

            String imageUrlLarge = entity.getImageUrlLarge();
            if (imageUrlLarge == null) {
                it.bindNull(6);
            } else {
                it.bindString(6, imageUrlLarge);
            }

            String imageUrlShoppingBackground = entity.getImageUrlShoppingBackground();
            if (imageUrlShoppingBackground == null) {
                it.bindNull(7);
            } else {
                it.bindString(7, imageUrlShoppingBackground);
            }

            String imageUrlShopping = entity.getImageUrlShopping();
            if (imageUrlShopping == null) {
                it.bindNull(8);
            } else {
                it.bindString(8, imageUrlShopping);
            }

            // Dates are handled as in the insertion adapter: a null converter result is written through y1, yet reading
            // such a row back throws.
            Long inStoresFrom = TypeConverters.dateToLong(entity.getInStoresFrom());
            if (inStoresFrom == null) {
                it.bindNull(9);
            } else {
                it.bindLong(9, inStoresFrom);
            }

            Long inStoresUntil = TypeConverters.dateToLong(entity.getInStoresUntil());
            if (inStoresUntil == null) {
                it.bindNull(10);
            } else {
                it.bindLong(10, inStoresUntil);
            }

            Long visibleFrom = TypeConverters.dateToLong(entity.getVisibleFrom());
            if (visibleFrom == null) {
                it.bindNull(11);
            } else {
                it.bindLong(11, visibleFrom);
            }

            Long visibleUntil = TypeConverters.dateToLong(entity.getVisibleUntil());
            if (visibleUntil == null) {
                it.bindNull(12);
            } else {
                it.bindLong(12, visibleUntil);
            }

            // The thirteenth position feeds the WHERE clause. Example: an entity with id 42 binds
            // 42 at positions 1 and 13 and updates row 42 in place. If no row has that id, the
            // UPDATE changes nothing.
            it.bindLong(13, entity.getId());
        }
    }

    /**
     * Runs the shared delete-all statement for deleteAll().
     */
    static class ClearCallable implements Callable<Unit> {
        /**
         * Kept so call can reach both the database and the shared statement at run time.
         */
        public final CatalogDao_Impl dao;

        public ClearCallable(CatalogDao_Impl $outer) {
            this.dao = $outer;
        }

        @Override
        public final Unit call() {
            CatalogDao_Impl dao = this.dao;
            SharedSQLiteStatement deleteAllStatement = dao.__deleteAllStatement;
            RoomDatabase db = dao.__db;
            // The shared compiled statement is taken before the transaction begins and released
            // only after the transaction has ended.
            SupportSQLiteStatement statement = deleteAllStatement.acquire();
            try {
                // If the delete throws, the transaction is not marked successful but still ended. The
                // outer finally releases the statement on every path.
                db.beginTransaction();
                try {
                    // The count of deleted rows is discarded, so an already empty table is not an
                    // error.
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } finally {
                deleteAllStatement.release(statement);
            }
            // Returning Unit lets the suspending caller resume with no value.
            return Unit.INSTANCE;
        }
    }

    /**
     * Upserts the list passed to insertAll. The list is stored, not copied, so changes made to it
     * before call runs are what gets written.
     */
    static class InsertAllCallable implements Callable<Unit> {
        public final CatalogDao_Impl dao;
        /**
         * Typed as Collection because upsert accepts any iterable of entities.
         */
        public final Collection $catalogs;

        public InsertAllCallable(CatalogDao_Impl $outer, ArrayList catalogs) {
            this.dao = $outer;
            this.$catalogs = catalogs;
        }

        @Override
        public final Unit call() {
            CatalogDao_Impl dao = this.dao;
            RoomDatabase db = dao.__db;
            // This transaction nests inside the one CoroutinesRoom.execute already opened, because
            // insertAll passes true. On Android, an inner transaction that ends unmarked makes the
            // outer one roll back as well.
            db.beginTransaction();
            try {
                // If the adapter throws, the transaction is not marked successful but still ended.
                dao.__upsertionAdapterOfCatalogEntity.upsert(this.$catalogs);
                // Reached only after every entity has been inserted or updated.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Maps at most one row from the query it is given; findById uses it for the id lookup.
     */
    static class DeleteByIdCallable implements Callable<CatalogEntity> {
        public final CatalogDao_Impl dao;
        /**
         * Pooled query owned by this callable from construction on. call must release it, which
         * the finally block does.
         */
        public final RoomSQLiteQuery $_statement;

        public DeleteByIdCallable(CatalogDao_Impl $outer, RoomSQLiteQuery statement) {
            this.dao = $outer;
            this.$_statement = statement;
        }

        @Override
        public final CatalogEntity call() {
            RoomDatabase db = this.dao.__db;
            RoomSQLiteQuery statement = this.$_statement;
            // Runs the SELECT with no cursor copy and no cancellation signal. The cursor stays
            // open until the finally block closes it.
            Cursor _cursor = DBUtil.query(db, statement, false, null);
            CatalogEntity result;
            try {
                // Indices are resolved by column name once, before any row is read, so the column
                // layout of select * does not matter. A missing column throws here, still inside
                // the try, so the cursor is closed.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                int _cursorIndexOfImageUrlLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_large");
                int _cursorIndexOfImageUrlShoppingBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_shopping_background");
                int _cursorIndexOfImageUrlShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_shopping");
                int _cursorIndexOfInStoresFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stores_from");
                int _cursorIndexOfInStoresUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stores_until");
                int _cursorIndexOfVisibleFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_from");
                int _cursorIndexOfVisibleUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_until");
                // result stays null when the cursor is empty.
                result = null;
                // Only the first row is read; any further rows are ignored.
                if (_cursor.moveToFirst()) {
                    long id = _cursor.getLong(_cursorIndexOfId);
                    String name = _cursor.getString(_cursorIndexOfName);
                    String type = _cursor.getString(_cursorIndexOfType);
                    String url = _cursor.getString(_cursorIndexOfUrl);
                    // The image URL columns allow NULL. isNull is checked before reading, and such
                    // columns give null.
                    String imageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                    String imageUrlLarge = _cursor.isNull(_cursorIndexOfImageUrlLarge) ? null : _cursor.getString(_cursorIndexOfImageUrlLarge);
                    String imageUrlShoppingBackground = _cursor.isNull(_cursorIndexOfImageUrlShoppingBackground) ? null : _cursor.getString(_cursorIndexOfImageUrlShoppingBackground);
                    String imageUrlShopping = _cursor.isNull(_cursorIndexOfImageUrlShopping) ? null : _cursor.getString(_cursorIndexOfImageUrlShopping);
                    // A NULL column reaches longToDate as a null Long. If the converter then
                    // returns null, the read aborts with IllegalStateException instead of building
                    // an entity, so no partial result escapes.
                    Date inStoresFrom = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfInStoresFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInStoresFrom)));
                    if (inStoresFrom == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date inStoresUntil = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfInStoresUntil) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInStoresUntil)));
                    if (inStoresUntil == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date visibleFrom = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfVisibleFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVisibleFrom)));
                    if (visibleFrom == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date visibleUntil = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfVisibleUntil) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVisibleUntil)));
                    if (visibleUntil == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    // Arguments are passed in the same order as the INSERT columns.
                    result = new CatalogEntity(id, name, type, url, imageUrl, imageUrlLarge, imageUrlShoppingBackground, imageUrlShopping, inStoresFrom, inStoresUntil, visibleFrom, visibleUntil);
                }
            } finally {
                // Runs on every exit, including the date exceptions, closing the cursor and
                // returning the query to Room's pool.
                _cursor.close();
                statement.release();
            }
            return result;
        }
    }

    /**
     * Same mapping as DeleteByIdCallable, used by findVisibleById. The visibility window is
     * applied by the SQL, not by this code.
     */
    static class DeleteRangeCallable implements Callable<CatalogEntity> {
        public final CatalogDao_Impl dao;
        public final RoomSQLiteQuery $_statement;

        public DeleteRangeCallable(CatalogDao_Impl $outer, RoomSQLiteQuery statement) {
            this.dao = $outer;
            this.$_statement = statement;
        }

        @Override
        public final CatalogEntity call() {
            RoomDatabase db = this.dao.__db;
            RoomSQLiteQuery statement = this.$_statement;
            // Rows outside the window never reach the cursor, so an empty cursor can mean either
            // an unknown id or an id that is hidden at the given time.
            Cursor _cursor = DBUtil.query(db, statement, false, null);
            CatalogEntity result;
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                int _cursorIndexOfImageUrlLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_large");
                int _cursorIndexOfImageUrlShoppingBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_shopping_background");
                int _cursorIndexOfImageUrlShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_shopping");
                int _cursorIndexOfInStoresFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stores_from");
                int _cursorIndexOfInStoresUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stores_until");
                int _cursorIndexOfVisibleFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_from");
                int _cursorIndexOfVisibleUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_until");
                result = null;
                // As with the id lookup, only the first row is taken, and an empty cursor yields
                // null.
                if (_cursor.moveToFirst()) {
                    long id = _cursor.getLong(_cursorIndexOfId);
                    String name = _cursor.getString(_cursorIndexOfName);
                    String type = _cursor.getString(_cursorIndexOfType);
                    String url = _cursor.getString(_cursorIndexOfUrl);
                    String imageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                    String imageUrlLarge = _cursor.isNull(_cursorIndexOfImageUrlLarge) ? null : _cursor.getString(_cursorIndexOfImageUrlLarge);
                    String imageUrlShoppingBackground = _cursor.isNull(_cursorIndexOfImageUrlShoppingBackground) ? null : _cursor.getString(_cursorIndexOfImageUrlShoppingBackground);
                    String imageUrlShopping = _cursor.isNull(_cursorIndexOfImageUrlShopping) ? null : _cursor.getString(_cursorIndexOfImageUrlShopping);
                    // A matching row cannot hold NULL in visible_from or visible_until, because an
                    // SQL comparison with NULL is never true. in_stores_from and in_stores_until
                    // can still be NULL and trigger the exception.
                    Date inStoresFrom = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfInStoresFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInStoresFrom)));
                    if (inStoresFrom == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date inStoresUntil = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfInStoresUntil) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInStoresUntil)));
                    if (inStoresUntil == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date visibleFrom = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfVisibleFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVisibleFrom)));
                    if (visibleFrom == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date visibleUntil = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfVisibleUntil) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVisibleUntil)));
                    if (visibleUntil == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    result = new CatalogEntity(id, name, type, url, imageUrl, imageUrlLarge, imageUrlShoppingBackground, imageUrlShopping, inStoresFrom, inStoresUntil, visibleFrom, visibleUntil);
                }
            } finally {
                _cursor.close();
                statement.release();
            }
            return result;
        }
    }

    /**
     * Same mapping again, used by findByType. It returns one entity, not every catalog of that
     * type.
     */
    static class DeleteByNameCallable implements Callable<CatalogEntity> {
        public final CatalogDao_Impl dao;
        public final RoomSQLiteQuery $_statement;

        public DeleteByNameCallable(CatalogDao_Impl $outer, RoomSQLiteQuery statement) {
            this.dao = $outer;
            this.$_statement = statement;
        }

        @Override
        public final CatalogEntity call() {
            RoomDatabase db = this.dao.__db;
            RoomSQLiteQuery statement = this.$_statement;
            Cursor _cursor = DBUtil.query(db, statement, false, null);
            CatalogEntity result;
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                int _cursorIndexOfImageUrlLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_large");
                int _cursorIndexOfImageUrlShoppingBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_shopping_background");
                int _cursorIndexOfImageUrlShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_shopping");
                int _cursorIndexOfInStoresFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stores_from");
                int _cursorIndexOfInStoresUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stores_until");
                int _cursorIndexOfVisibleFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_from");
                int _cursorIndexOfVisibleUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_until");
                result = null;
                // With several rows of the requested type, all but the first are dropped.
                if (_cursor.moveToFirst()) {
                    long id = _cursor.getLong(_cursorIndexOfId);
                    String name = _cursor.getString(_cursorIndexOfName);
                    String type = _cursor.getString(_cursorIndexOfType);
                    String url = _cursor.getString(_cursorIndexOfUrl);
                    String imageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                    String imageUrlLarge = _cursor.isNull(_cursorIndexOfImageUrlLarge) ? null : _cursor.getString(_cursorIndexOfImageUrlLarge);
                    String imageUrlShoppingBackground = _cursor.isNull(_cursorIndexOfImageUrlShoppingBackground) ? null : _cursor.getString(_cursorIndexOfImageUrlShoppingBackground);
                    String imageUrlShopping = _cursor.isNull(_cursorIndexOfImageUrlShopping) ? null : _cursor.getString(_cursorIndexOfImageUrlShopping);
                    Date inStoresFrom = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfInStoresFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInStoresFrom)));
                    if (inStoresFrom == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date inStoresUntil = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfInStoresUntil) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInStoresUntil)));
                    if (inStoresUntil == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date visibleFrom = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfVisibleFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVisibleFrom)));
                    if (visibleFrom == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date visibleUntil = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfVisibleUntil) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVisibleUntil)));
                    if (visibleUntil == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    result = new CatalogEntity(id, name, type, url, imageUrl, imageUrlLarge, imageUrlShoppingBackground, imageUrlShopping, inStoresFrom, inStoresUntil, visibleFrom, visibleUntil);
                }
            } finally {
                _cursor.close();
                statement.release();
            }
            // null here means no catalog of that type exists.
            return result;
        }
    }

    /**
     * Maps every row of the query into a list; used by getAll.
     */
    static class GetAllCallable implements Callable<List<CatalogEntity>> {
        public final CatalogDao_Impl dao;
        public final RoomSQLiteQuery $_statement;

        public GetAllCallable(CatalogDao_Impl $outer, RoomSQLiteQuery statement) {
            this.dao = $outer;
            this.$_statement = statement;
        }

        @Override
        public final List<CatalogEntity> call() {
            RoomDatabase db = this.dao.__db;
            RoomSQLiteQuery statement = this.$_statement;
            Cursor _cursor = DBUtil.query(db, statement, false, null);
            ArrayList<CatalogEntity> result;
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                int _cursorIndexOfImageUrlLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_large");
                int _cursorIndexOfImageUrlShoppingBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_shopping_background");
                int _cursorIndexOfImageUrlShopping = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_shopping");
                int _cursorIndexOfInStoresFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stores_from");
                int _cursorIndexOfInStoresUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stores_until");
                int _cursorIndexOfVisibleFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_from");
                int _cursorIndexOfVisibleUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "visible_until");
                // Presized to the row count, so adding never grows the backing array. An empty
                // table gives an empty list, never null.
                result = new ArrayList<>(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext visits each row exactly
                // once, including the first.
                while (_cursor.moveToNext()) {
                    long id = _cursor.getLong(_cursorIndexOfId);
                    String name = _cursor.getString(_cursorIndexOfName);
                    String type = _cursor.getString(_cursorIndexOfType);
                    String url = _cursor.getString(_cursorIndexOfUrl);
                    String imageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                    String imageUrlLarge = _cursor.isNull(_cursorIndexOfImageUrlLarge) ? null : _cursor.getString(_cursorIndexOfImageUrlLarge);
                    String imageUrlShoppingBackground = _cursor.isNull(_cursorIndexOfImageUrlShoppingBackground) ? null : _cursor.getString(_cursorIndexOfImageUrlShoppingBackground);
                    String imageUrlShopping = _cursor.isNull(_cursorIndexOfImageUrlShopping) ? null : _cursor.getString(_cursorIndexOfImageUrlShopping);
                    // One row with a date that converts to null aborts the whole list: the
                    // exception leaves the loop, and nothing collected so far is returned.
                    Date inStoresFrom = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfInStoresFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInStoresFrom)));
                    if (inStoresFrom == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date inStoresUntil = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfInStoresUntil) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInStoresUntil)));
                    if (inStoresUntil == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date visibleFrom = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfVisibleFrom) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVisibleFrom)));
                    if (visibleFrom == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Date visibleUntil = TypeConverters.longToDate(_cursor.isNull(_cursorIndexOfVisibleUntil) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfVisibleUntil)));
                    if (visibleUntil == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    // Each row adds a new entity; no entity object is shared between rows.
                    result.add(new CatalogEntity(id, name, type, url, imageUrl, imageUrlLarge, imageUrlShoppingBackground, imageUrlShopping, inStoresFrom, inStoresUntil, visibleFrom, visibleUntil));
                }
            } finally {
                // Closing and releasing here also covers a failure part way through the loop.
                _cursor.close();
                statement.release();
            }
            return result;
        }
    }
}
