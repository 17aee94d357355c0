package de.ralmetra.app.persistence.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Upserts the catalogs for insertAll(). The list is held by reference, so its contents at the time
 * call() runs are what get written.
 */
class CatalogDao_Impl$5 implements Callable<Unit> {
    public final CatalogDao_Impl dao;
    public final Collection $catalogs;

    public CatalogDao_Impl$5(CatalogDao_Impl $outer, ArrayList catalogs) {
        this.dao = $outer;
        this.$catalogs = catalogs;
    }

    @Override
    public final Unit call() {
        CatalogDao_Impl dao = this.dao;
        RoomDatabase db = dao.__db;
        db.c();
        try {
            // If the adapter throws, q() is skipped and g() still runs.
            dao.__upsertionAdapterOfCatalogEntity.c(this.$catalogs);
            db.q();
        } finally {
            db.g();
        }
        return Unit.a;
    }
}
