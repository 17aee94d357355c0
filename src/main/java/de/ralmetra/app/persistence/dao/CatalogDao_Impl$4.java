package de.ralmetra.app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the shared delete-all statement for clear().
 */
class CatalogDao_Impl$4 implements Callable<Unit> {
    public final CatalogDao_Impl dao;

    public CatalogDao_Impl$4(CatalogDao_Impl $outer) {
        this.dao = $outer;
    }

    @Override
    public final Unit call() {
        CatalogDao_Impl dao = this.dao;
        SharedSQLiteStatement deleteAllStatement = dao.__deleteAllStatement;
        RoomDatabase db = dao.__db;
        SupportSQLiteStatement statement = deleteAllStatement.a();
        try {
            // If P() throws, q() is skipped while g() still runs. The outer finally hands the
            // statement back through c() on every path.
            db.c();
            try {
                statement.P();
                db.q();
            } finally {
                db.g();
            }
        } finally {
            deleteAllStatement.c(statement);
        }
        return Unit.a;
    }
}
