package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.model.StoreEntity;

class StoreDao_Impl$3 extends EntityInsertAdapter<StoreEntity> {

    @Override
    public final String b() {
        // An id of 0 becomes NULL and gets a new id. OR ABORT fails the insert on a key conflict.
        return "INSERT OR ABORT INTO `stores` (`id`,`store_id`,`latitude`,`longitude`,`street`,`zip_code`,`city`,`user_profile_id`,`pickupStation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void a(final SQLiteStatement sqLiteStatement, final StoreEntity storeEntity) {
        sqLiteStatement.B(1, storeEntity.b());
        sqLiteStatement.s0(2, storeEntity.f());
        // In these calls the value comes before the slot number, unlike the other calls.
        sqLiteStatement.D(storeEntity.c(), 3);
        sqLiteStatement.D(storeEntity.d(), 4);
        // street, zip_code and city are written as NULL when absent, instead of as empty text.
        if (storeEntity.g() == null) {
            sqLiteStatement.E(5);
        } else {
            sqLiteStatement.s0(5, storeEntity.g());
        }
        if (storeEntity.i() == null) {
            sqLiteStatement.E(6);
        } else {
            sqLiteStatement.s0(6, storeEntity.i());
        }
        if (storeEntity.a() == null) {
            sqLiteStatement.E(7);
        } else {
            sqLiteStatement.s0(7, storeEntity.a());
        }
        // Slot 8 is user_profile_id and slot 9 is pickupStation, matching the column list.
        sqLiteStatement.B(8, storeEntity.h());
        // Nullable boolean is stored as 0/1 or NULL
        final Integer i = (storeEntity.e() == null) ? null : (storeEntity.e() ? 1 : 0);
        if (i == null) {
            sqLiteStatement.E(9);
        } else {
            sqLiteStatement.B(9, ((long) i));
        }
    }

    public StoreDao_Impl$3() {}
}
