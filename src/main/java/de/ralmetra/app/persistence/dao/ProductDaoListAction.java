/*
 * Upserts a stored list through one of two DAO adapters, color variants or categories, chosen by
 * kind when invoked with an SQLiteConnection. The function then returns Unit.
 */
package de.ralmetra.app.persistence.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductDaoListAction implements Function1 {
    /**
     * 0 selects the color variant adapter; every other value selects the category adapter.
     */
    public final int kind;
    public final ProductDao_Impl dao;
    public final List list;

    public ProductDaoListAction(final ProductDao_Impl dao, final List list, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(final Object input) {
        final int kind = this.kind;
        // The cast throws unless the caller passes a connection.
        final SQLiteConnection connection = (SQLiteConnection) input;
        switch (kind) {
            case 0: {
                this.dao.__productColorVariantUpsertionAdapterOfProductColorVariantEntity.upsert(connection, this.list);
                break;
            }
            default: {
                // Handles all kinds except 0.
                this.dao.__categoryUpsertionAdapterOfCategoryEntity.upsert(connection, this.list);
                break;
            }
        }
        // Unit marks completion; nothing from the upsert is returned.
        return Unit.INSTANCE;
    }
}
