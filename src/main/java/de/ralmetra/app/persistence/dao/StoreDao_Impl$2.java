package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.model.OpeningDayEntity;

class StoreDao_Impl$2 extends EntityInsertAdapter<OpeningDayEntity> {

    @Override
    public final String b() {
        // An id of 0 becomes NULL and gets a new id. The bind slots 1 to 4 must follow this column
        // order.
        return "INSERT OR ABORT INTO `opening_days` (`id`,`days`,`extra`,`store_id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void a(final SQLiteStatement sqLiteStatement, final OpeningDayEntity openingDayEntity) {
        sqLiteStatement.B(1, openingDayEntity.c());
        sqLiteStatement.s0(2, openingDayEntity.a());
        // The boolean extra is stored as 1 or 0.
        sqLiteStatement.B(3, ((long) (openingDayEntity.b() ? 1 : 0)));
        sqLiteStatement.B(4, openingDayEntity.d());
    }

    public StoreDao_Impl$2() {}
}
