/*
 * Runs one write of a single shopping-list history item through the adapters of a
 * ShoppingListHistoryDao_Impl, as a function that receives the SQLiteConnection to use. The
 * operation code fixed at construction selects the upsertion, update or delete adapter, and the
 * stored item is passed on unchanged. invoke returns Unit.INSTANCE for every operation, so callers
 * get no row id or count back.
 */
package de.ralmetra.app.persistence.dao;

import androidx.sqlite.SQLiteConnection;

import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShoppingListHistoryItemTask implements Function1 {
    // 0 = upsert, 1 = update, anything else = delete
    public final int operation;
    public final ShoppingListHistoryDao_Impl dao;
    public final ShoppingListHistoryItemEntity item;

    public ShoppingListHistoryItemTask(ShoppingListHistoryDao_Impl shoppingListHistoryDao_Impl, ShoppingListHistoryItemEntity shoppingListHistoryItemEntity, int operation) {
        this.operation = operation;
        this.dao = shoppingListHistoryDao_Impl;
        this.item = shoppingListHistoryItemEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.operation;
        ShoppingListHistoryItemEntity shoppingListHistoryItemEntity = this.item;
        ShoppingListHistoryDao_Impl shoppingListHistoryDao_Impl = this.dao;
        // The connection arrives as the function argument, so the item and dao are fixed when the
        // task is built but the connection is not.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Codes other than 0 and 1, for example 5, take the delete branch instead of failing.
        switch (i) {
            case 0:
                shoppingListHistoryDao_Impl.__upsertionAdapterOfShoppingListHistoryItemEntity.d(_connection, shoppingListHistoryItemEntity);
                break;
            case 1:
                shoppingListHistoryDao_Impl.__updateAdapterOfShoppingListHistoryItemEntity.c(_connection, shoppingListHistoryItemEntity);
                break;
            default:
                shoppingListHistoryDao_Impl.__deleteAdapterOfShoppingListHistoryItemEntity.c(_connection, shoppingListHistoryItemEntity);
                break;
        }
        return Unit.INSTANCE;
    }
}
