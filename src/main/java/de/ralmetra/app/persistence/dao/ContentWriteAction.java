/*
 * Binds a content DAO and a connection to a kind tag so the pair can later be invoked with a
 * LongSparseArray, which is handed to one of two loaders; the result is always Unit.
 */
package de.ralmetra.app.persistence.dao;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentWriteAction implements Function1 {
    public final int kind;
    public final ContentDao_Impl dao;
    public final SQLiteConnection connection;

    public ContentWriteAction(final ContentDao_Impl contentDao_Impl, final SQLiteConnection sqLiteConnection, final int n) {
        this.kind = n;
        this.dao = contentDao_Impl;
        this.connection = sqLiteConnection;
    }

    @Override
    public final Object invoke(final Object o) {
        // Kind 0 loads podcasts and any other kind loads category mappings; an argument that is
        // not a LongSparseArray fails the cast.
        switch (this.kind) {
            case 0: {
                this.dao.loadPodcasts(connection, (LongSparseArray) o);
                return Unit.INSTANCE;
            }
            default: {
                this.dao.loadCategoryMappings(connection, (LongSparseArray) o);
                return Unit.INSTANCE;
            }
        }
    }
}
