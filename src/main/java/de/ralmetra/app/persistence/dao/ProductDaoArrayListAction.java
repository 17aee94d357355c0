/*
 * Inserts a stored list of product rows through one of four insertion adapters held by the DAO.
 * The adapter is chosen by kind when invoked with an SQLiteConnection, and the function returns
 * Unit.
 */
package de.ralmetra.app.persistence.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductDaoArrayListAction implements Function1 {
    /**
     * 0 selects text content, 1 text, 2 text assets; every other value, including negatives,
     * selects the color variant mapping adapter.
     */
    public final int kind;
    public final ProductDao_Impl dao;
    public final ArrayList list;

    public ProductDaoArrayListAction(final ProductDao_Impl dao, final ArrayList list, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(final Object input) {
        final int kind = this.kind;
        // The argument must be a connection, otherwise the cast throws before any insert runs.
        final SQLiteConnection connection = (SQLiteConnection) input;
        switch (kind) {
            case 0: {
                this.dao.__productTextContentInsertionAdapterOfProductTextContentEntity.insert(connection, this.list);
                break;
            }
            case 1: {
                this.dao.__productTextInsertionAdapterOfProductTextEntity.insert(connection, this.list);
                break;
            }
            case 2: {
                this.dao.__productTextAssetInsertionAdapterOfProductTextAssetEntity.insert(connection, this.list);
                break;
            }
            default: {
                // Reached for any kind outside 0 to 2.
                this.dao.__productColorVariantMappingInsertionAdapterOfProductColorVariantMappingEntity.insert(connection, this.list);
                break;
            }
        }
        // Unit signals completion; no row ids or counts are returned.
        return Unit.INSTANCE;
    }
}
