package de.ralmetra.app.persistence.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.google.android.gms.internal.measurement.a_2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the catalogs table. Every method hands its work to CoroutinesRoom with the caller's
 * continuation. The count passed with each query equals the number of ? placeholders in its SQL,
 * so keep the two in step when editing a query.
 */
public final class CatalogDao_Impl implements CatalogDao {
    public final RoomDatabase __db;

    public final SharedSQLiteStatement __deleteAllStatement;

    public final EntityUpsertionAdapter __upsertionAdapterOfCatalogEntity;

    public CatalogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__deleteAllStatement = new CatalogDao_Impl$1(__db);
        // The upsertion adapter first tries the plain INSERT from $2. When that hits a unique-key
        // conflict, it runs the UPDATE from $3 for that entity instead.
        this.__upsertionAdapterOfCatalogEntity = new EntityUpsertionAdapter<>(new CatalogDao_Impl$2(__db), new CatalogDao_Impl$3(__db));
    }

    @Override
    public final Object clear(Continuation $completion) {
        return CoroutinesRoom.b(this.__db, new CatalogDao_Impl$4(this), $completion);
    }

    @Override
    public final Object getAll(Continuation $completion) {
        // There is no ORDER BY, so callers cannot rely on the order of rows.
        RoomSQLiteQuery _tmp = RoomSQLiteQuery.e(0, "select * from catalogs");
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.c(this.__db, false, signal, new CatalogDao_Impl$9(this, _tmp), $completion);
    }

    @Override
    public final Object deleteById(long id, Continuation $completion) {
        RoomSQLiteQuery _tmp = RoomSQLiteQuery.e(1, "select * from catalogs where id=?");
        CancellationSignal signal = a_2.f(_tmp, 1, id);
        return CoroutinesRoom.c(this.__db, false, signal, new CatalogDao_Impl$6(this, _tmp), $completion);
    }

    @Override
    public final Object insertAll(ArrayList catalogs, Continuation $completion) {
        return CoroutinesRoom.b(this.__db, new CatalogDao_Impl$5(this, catalogs), $completion);
    }

    @Override
    public final Object deleteRange(long id, long time, Continuation $completion) {
        // Both comparisons are strict: a row whose visible_from or visible_until equals the
        // compared value never matches.
        RoomSQLiteQuery _tmp = RoomSQLiteQuery.e(3, "select * from catalogs where id=? and visible_from < ? and visible_until > ?");
        _tmp.C(1, id);
        _tmp.C(2, time);
        CancellationSignal signal = a_2.f(_tmp, 3, time);
        return CoroutinesRoom.c(this.__db, false, signal, new CatalogDao_Impl$7(this, _tmp), $completion);
    }

    @Override
    public final Object deleteByName(String name, Continuation $completion) {
        // The argument is compared with the type column by exact, case-sensitive equality.
        RoomSQLiteQuery _tmp = RoomSQLiteQuery.e(1, "select * from catalogs where type=?");
        _tmp.z(1, name);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.c(this.__db, false, signal, new CatalogDao_Impl$8(this, _tmp), $completion);
    }
}
