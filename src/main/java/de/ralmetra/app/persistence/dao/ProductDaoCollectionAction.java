/*
 * Writes a stored collection of product data through one of three insertion adapters on the DAO.
 * The adapter is chosen by kind when invoked with an SQLiteConnection, and the function returns
 * Unit.
 */
package de.ralmetra.app.persistence.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductDaoCollectionAction implements Function1 {
    /**
     * 0 selects remote images, 1 legal properties; any other value selects disruptors.
     */
    public final int kind;
    public final ProductDao_Impl dao;
    public final Collection collection;

    public ProductDaoCollectionAction(final ProductDao_Impl dao, final Collection collection, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.collection = collection;
    }

    @Override
    public final Object invoke(final Object input) {
        final int kind = this.kind;
        // A non-connection argument fails on this cast before anything is written.
        final SQLiteConnection connection = (SQLiteConnection) input;
        switch (kind) {
            case 0: {
                this.dao.__productRemoteImageInsertionAdapterOfProductRemoteImageEntity.insert(connection, this.collection);
                break;
            }
            case 1: {
                this.dao.__productLegalPropertyInsertionAdapterOfProductLegalPropertyEntity.insert(connection, this.collection);
                break;
            }
            default: {
                // Taken for every kind other than 0 and 1.
                this.dao.__productDisruptorInsertionAdapterOfProductDisruptorEntity.insert(connection, this.collection);
                break;
            }
        }
        // Returns Unit; the adapter's result is not passed on.
        return Unit.INSTANCE;
    }
}
