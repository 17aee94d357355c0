package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.model.OpeningTimeEntity;

class StoreDao_Impl$1 extends EntityInsertAdapter<OpeningTimeEntity> {

    @Override
    public final String b() {
        // nullif(?, 0) stores an id of 0 as NULL, so the database assigns a new id. OR ABORT makes
        // a duplicate key fail the insert.
        return "INSERT OR ABORT INTO `opening_times` (`id`,`from`,`to`,`opening_day_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void a(final SQLiteStatement sqLiteStatement, final OpeningTimeEntity openingTimeEntity) {
        sqLiteStatement.B(1, openingTimeEntity.b());
        sqLiteStatement.s0(2, openingTimeEntity.a());
        sqLiteStatement.s0(3, openingTimeEntity.d());
        sqLiteStatement.B(4, openingTimeEntity.c());
    }

    public StoreDao_Impl$1() {}
}
