/*
 * Implements StoreDao on a Room database for stores, their opening days and the opening times of
 * each day. Inserts run through DBUtil.performSuspending with a tagged DaoCallback, findAll
 * suspends for one read, and the watch methods return Flows that Room re-runs when their listed
 * tables change. watchOpeningDays reads a store's days, gathers their ids into a LongSparseArray,
 * lets fetchOpeningTimes fill each id's list with one IN query, then steps the days again to pair
 * each with its times. The three nested adapters each pair an INSERT OR ABORT statement with code
 * that binds one entity's fields in column order.
 */
package de.ralmetra.app.persistence.dao;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.AppDatabase_Impl;
import de.ralmetra.app.persistence.model.OpeningDayEntity;
import de.ralmetra.app.persistence.model.OpeningDayWithTimes;
import de.ralmetra.app.persistence.model.OpeningTimeEntity;
import de.ralmetra.app.persistence.model.StoreEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class StoreDao_Impl implements StoreDao {
    public final AppDatabase_Impl __db;
    /**
     * One adapter per table, built once in the constructor, each holding a fixed insert statement
     * and the bind code for its entity type.
     */
    public final EntityInsertAdapter<OpeningTimeEntity> __openingTimeInsertAdapter;
    public final EntityInsertAdapter<OpeningDayEntity> __openingDayInsertAdapter;
    public final EntityInsertAdapter<StoreEntity> __storeInsertAdapter;

    public StoreDao_Impl(final AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__openingTimeInsertAdapter = new OpeningTimeInsertAdapter();
        this.__openingDayInsertAdapter = new OpeningDayInsertAdapter();
        this.__storeInsertAdapter = new StoreInsertAdapter();
    }

    /**
     * The false and true flags request a writable connection inside a transaction; the returned
     * Object is either the result or the coroutine suspension marker.
     */
    @Override
    public final Object insertOpeningDay(final OpeningDayEntity openingDayEntity, final Continuation continuation) {
        // Each write builds a DaoCallback with its own numeric tag: 7, 8 and 9 in this class, and
        // 10 in the chunked fetch below.
        return DBUtil.performSuspending(this.__db, false, true, new DaoCallback(7, this, openingDayEntity), continuation);
    }

    @Override
    public final Flow<List<OpeningDayWithTimes>> watchOpeningDays(final long n) {
        // Both tables are watched, so a change to either days or times makes the Flow emit a fresh
        // list; the true flag runs the block in a transaction so both queries see the same data.
        final String[] array = {"opening_times", "opening_days"};
        // Room's @Relation read (the compiled lambda it stood in, l1_2 kind 6, exists nowhere):
        // the days of the store, then their times in one query through fetchOpeningTimes.
        return FlowUtil.createFlow(this.__db, true, array, (SQLiteConnection connection) -> {
            final SQLiteStatement statement = connection.prepare("SELECT * FROM opening_days WHERE store_id = ?");
            try {
                statement.bindLong(1, n);
                final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                final int daysIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "days");
                final int extraIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "extra");
                final int storeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "store_id");
                // Maps each day id to a still-empty list that fetchOpeningTimes fills in place.
                final LongSparseArray<ArrayList<OpeningTimeEntity>> times = new LongSparseArray<>();
                while (statement.step()) {
                    final long key = statement.getLong(idIndex);
                    // If an id shows up twice, the first list is kept so no times are lost.
                    if (!times.containsKey(key)) {
                        times.put(key, new ArrayList<>());
                    }
                }
                // reset rewinds the query so the same rows can be stepped a second time, now that
                // the times are loaded.
                statement.reset();
                fetchOpeningTimes(connection, times);
                final List<OpeningDayWithTimes> result = new ArrayList<>();
                while (statement.step()) {
                    final OpeningDayEntity day = new OpeningDayEntity(statement.getLong(idIndex),
                            statement.getLong(storeIdIndex), statement.getText(daysIndex),
                            (int) statement.getLong(extraIndex) != 0);
                    // Every id was added in the first pass, so get finds a list for each day; a
                    // day without times gets an empty list, not null.
                    result.add(new OpeningDayWithTimes(day, times.get(statement.getLong(idIndex))));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final Object insertStore(final StoreEntity storeEntity, final Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new DaoCallback(8, this, storeEntity), continuation);
    }

    @Override
    public final Flow<StoreEntity> watchStore(final long n) {
        final String[] array = {"stores"};
        // Room's single-row read (the compiled lambda it stood in, foundation.text.e kind 6, exists
        // nowhere): the store with this id, or null.
        return FlowUtil.createFlow(this.__db, false, array, (SQLiteConnection connection) -> {
            final SQLiteStatement statement = connection.prepare("SELECT * FROM stores WHERE stores.id = ?");
            try {
                statement.bindLong(1, n);
                final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                final int storeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "store_id");
                final int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
                final int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
                final int streetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "street");
                final int zipCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zip_code");
                final int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                final int userProfileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_profile_id");
                final int pickupStationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickupStation");
                // Only the first row is used.
                if (!statement.step()) {
                    return null;
                }
                return new StoreEntity(statement.getLong(idIndex), statement.getText(storeIdIndex),
                        statement.getDouble(latitudeIndex), statement.getDouble(longitudeIndex),
                        statement.isNull(streetIndex) ? null : statement.getText(streetIndex),
                        statement.isNull(zipCodeIndex) ? null : statement.getText(zipCodeIndex),
                        statement.isNull(cityIndex) ? null : statement.getText(cityIndex),
                        statement.getLong(userProfileIdIndex),
                        statement.isNull(pickupStationIndex) ? null : (int) statement.getLong(pickupStationIndex) != 0);
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final Object findAll(final Continuation<? super List<StoreEntity>> continuation) {
        final String _sql = "SELECT * FROM stores";
        // The true and false flags ask for a read-only connection without a transaction, which one
        // SELECT needs.
        return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfStoreId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "store_id");
                final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
                final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
                final int _columnIndexOfStreet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "street");
                final int _columnIndexOfZipCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zip_code");
                final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
                final int _columnIndexOfUserProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_profile_id");
                final int _columnIndexOfPickupStation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pickupStation");
                final List<StoreEntity> _result = new ArrayList<StoreEntity>();
                // An empty table yields an empty list, not null.
                while (_stmt.step()) {
                    final Boolean _tmpPickupStation = _stmt.isNull(_columnIndexOfPickupStation)
                            ? null : _stmt.getLong(_columnIndexOfPickupStation) != 0;
                    _result.add(new StoreEntity(
                            _stmt.getLong(_columnIndexOfId),
                            _stmt.getText(_columnIndexOfStoreId),
                            _stmt.getDouble(_columnIndexOfLatitude),
                            _stmt.getDouble(_columnIndexOfLongitude),
                            _stmt.isNull(_columnIndexOfStreet) ? null : _stmt.getText(_columnIndexOfStreet),
                            _stmt.isNull(_columnIndexOfZipCode) ? null : _stmt.getText(_columnIndexOfZipCode),
                            _stmt.isNull(_columnIndexOfCity) ? null : _stmt.getText(_columnIndexOfCity),
                            _stmt.getLong(_columnIndexOfUserProfileId),
                            _tmpPickupStation));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public final Object insertOpeningTime(final OpeningTimeEntity openingTimeEntity, final Continuation continuation) {
        // Same write path as the other inserts, with callback tag 9 carrying the time entity.
        return DBUtil.performSuspending(this.__db, false, true, new DaoCallback(9, this, openingTimeEntity), continuation);
    }

    /**
     * Fills, in place, the lists already stored under each opening-day id; it never adds keys, and
     * ids with no matching rows keep an empty list.
     */
    public final void fetchOpeningTimes(final SQLiteConnection sqLiteConnection, final LongSparseArray<ArrayList<OpeningTimeEntity>> longSparseArray) {
        // No ids means nothing to look up, so no statement is prepared.
        if (longSparseArray.isEmpty()) {
            return;
        }
        // Beyond SQLite's bind-variable limit the keys are fetched in chunks
        if (longSparseArray.size() > 999) {
            // The return keeps the single-query path below from also running over the full array.
            RelationUtil.recursiveFetchLongSparseArray(longSparseArray, true, (kotlin.jvm.functions.Function1) new DaoCallback(10, this, sqLiteConnection));
            return;
        }
        final StringBuilder builder = new StringBuilder("SELECT `id`,`from`,`to`,`opening_day_id` FROM `opening_times` WHERE `opening_day_id` IN (");
        // One placeholder per key: with three keys the SQL ends in IN (?,?,?).
        StringUtil.appendPlaceholders(builder, longSparseArray.size());
        builder.append(")");
        final SQLiteStatement statement = sqLiteConnection.prepare(builder.toString());
        // Parameters start at 1 while keyAt counts from 0, hence the separate counter.
        int n = 1;
        for (int i = 0; i < longSparseArray.size(); ++i) {
            statement.bindLong(n, longSparseArray.keyAt(i));
            ++n;
        }
        try {
            // getColumnIndex gives -1 for a missing column, and then the lists stay untouched; the
            // finally still closes the statement.
            final int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "opening_day_id");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                // Rows whose day id has no list in the array are skipped.
                final ArrayList list = longSparseArray.get(statement.getLong(columnIndex));
                if (list == null) {
                    continue;
                }
                // Columns are read by position in the SELECT order id, from, to, opening_day_id,
                // and passed as from, id, opening_day_id, to.
                list.add(new OpeningTimeEntity(statement.getText(1), statement.getLong(0), statement.getLong(3), statement.getText(2)));
            }
        } finally {
            statement.close();
        }
    }

    static class OpeningTimeInsertAdapter extends EntityInsertAdapter<OpeningTimeEntity> {

        @Override
        public final String createQuery() {
            // nullif inserts an id of 0 as NULL rather than 0; OR ABORT makes a constraint
            // violation fail the statement with an error.
            return "INSERT OR ABORT INTO `opening_times` (`id`,`from`,`to`,`opening_day_id`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public final void bind(final SQLiteStatement sqLiteStatement, final OpeningTimeEntity openingTimeEntity) {
            // Placeholders 1 to 4 follow the column list in createQuery.
            sqLiteStatement.bindLong(1, openingTimeEntity.getId());
            sqLiteStatement.bindText(2, openingTimeEntity.getFrom());
            sqLiteStatement.bindText(3, openingTimeEntity.getTo());
            sqLiteStatement.bindLong(4, openingTimeEntity.getOpeningDayId());
        }

        public OpeningTimeInsertAdapter() {}
    }

    static class OpeningDayInsertAdapter extends EntityInsertAdapter<OpeningDayEntity> {

        @Override
        public final String createQuery() {
            return "INSERT OR ABORT INTO `opening_days` (`id`,`days`,`extra`,`store_id`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public final void bind(final SQLiteStatement sqLiteStatement, final OpeningDayEntity openingDayEntity) {
            sqLiteStatement.bindLong(1, openingDayEntity.getId());
            sqLiteStatement.bindText(2, openingDayEntity.getDays());
            // extra is written as 1 or 0, the encoding watchOpeningDays reads back.
            sqLiteStatement.bindLong(3, ((long) (openingDayEntity.getExtra() ? 1 : 0)));
            sqLiteStatement.bindLong(4, openingDayEntity.getStoreId());
        }

        public OpeningDayInsertAdapter() {}
    }

    static class StoreInsertAdapter extends EntityInsertAdapter<StoreEntity> {

        @Override
        public final String createQuery() {
            // Nine placeholders, bound 1 to 9 by bind in the same column order.
            return "INSERT OR ABORT INTO `stores` (`id`,`store_id`,`latitude`,`longitude`,`street`,`zip_code`,`city`,`user_profile_id`,`pickupStation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(final SQLiteStatement sqLiteStatement, final StoreEntity storeEntity) {
            sqLiteStatement.bindLong(1, storeEntity.getId());
            sqLiteStatement.bindText(2, storeEntity.getStoreId());
                        sqLiteStatement.bindDouble(3, storeEntity.getLatitude());
            sqLiteStatement.bindDouble(4, storeEntity.getLongitude());
            // Nullable text columns get an explicit NULL instead of passing null to bindText;
            // street, zip_code and city all follow this pattern.
            if (storeEntity.getStreet() == null) {
                sqLiteStatement.bindNull(5);
            } else {
                sqLiteStatement.bindText(5, storeEntity.getStreet());
            }
            if (storeEntity.getZipCode() == null) {
                sqLiteStatement.bindNull(6);
            } else {
                sqLiteStatement.bindText(6, storeEntity.getZipCode());
            }
            if (storeEntity.getCity() == null) {
                sqLiteStatement.bindNull(7);
            } else {
                sqLiteStatement.bindText(7, storeEntity.getCity());
            }
            // user_profile_id is a plain long here and is never bound as NULL.
            sqLiteStatement.bindLong(8, storeEntity.getUserProfileId());
            // Nullable boolean is stored as 0/1 or NULL
            final Integer i = (storeEntity.getPickupStation() == null) ? null : (storeEntity.getPickupStation() ? 1 : 0);
            if (i == null) {
                sqLiteStatement.bindNull(9);
            } else {
                sqLiteStatement.bindLong(9, ((long) i));
            }
        }

        public StoreInsertAdapter() {}
    }
}
