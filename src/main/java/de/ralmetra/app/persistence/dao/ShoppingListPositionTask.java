/*
 * Runs one write of a single shopping-list position through the adapters of a
 * ShoppingListPositionDao_Impl, as a function that receives the SQLiteConnection. The operation
 * code is 0 for update and 1 for insert, the reverse of the other task classes here, and any other
 * value deletes. Only the insert branch returns the adapter's own result; update and delete return
 * Unit.INSTANCE.
 */
package de.ralmetra.app.persistence.dao;

import androidx.sqlite.SQLiteConnection;

import de.ralmetra.app.persistence.model.ShoppingListPositionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShoppingListPositionTask implements Function1 {
    // 0 = update, 1 = insert, anything else = delete
    public final int operation;
    public final ShoppingListPositionDao_Impl dao;
    public final ShoppingListPositionEntity item;

    public ShoppingListPositionTask(ShoppingListPositionDao_Impl shoppingListPositionDao_Impl, ShoppingListPositionEntity shoppingListPositionEntity, int operation) {
        this.operation = operation;
        this.dao = shoppingListPositionDao_Impl;
        this.item = shoppingListPositionEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.operation;
        ShoppingListPositionEntity shoppingListPositionEntity = this.item;
        ShoppingListPositionDao_Impl shoppingListPositionDao_Impl = this.dao;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                shoppingListPositionDao_Impl.__updateAdapterOfShoppingListPositionEntity.c(_connection, shoppingListPositionEntity);
                return Unit.INSTANCE;
            case 1:
                // The value from the insert adapter's e call becomes the function result, so
                // callers of operation 1 get that object instead of Unit.
                return shoppingListPositionDao_Impl.__insertAdapterOfShoppingListPositionEntity.e(_connection, shoppingListPositionEntity);
            default:
                shoppingListPositionDao_Impl.__deleteAdapterOfShoppingListPositionEntity.c(_connection, shoppingListPositionEntity);
                return Unit.INSTANCE;
        }
    }
}
