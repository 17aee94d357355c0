package de.ralmetra.app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CatalogDao_Impl$1 extends SharedSQLiteStatement {
    public CatalogDao_Impl$1(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // There is no WHERE clause, so this removes every catalog row.
        return "delete from catalogs";
    }
}
