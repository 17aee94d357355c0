/*
 * Runs one batch write of shopping-list entry entities through the adapters held by a
 * ShoppingListAuditTrailDao_Impl, as a function that receives the SQLiteConnection to use. The
 * operation code fixed at construction picks the insert, update or delete adapter, and the whole
 * entity list goes to that adapter in a single call. invoke returns Unit.INSTANCE for every
 * operation.
 */
package de.ralmetra.app.persistence.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShoppingListAuditTrailTask implements Function1 {
    // 0 = insert, 1 = update, anything else = delete
    public final int operation;
    public final ShoppingListAuditTrailDao_Impl dao;
    public final List entities;

    public ShoppingListAuditTrailTask(ShoppingListAuditTrailDao_Impl shoppingListAuditTrailDao_Impl, List list, int operation) {
        this.operation = operation;
        this.dao = shoppingListAuditTrailDao_Impl;
        this.entities = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.operation;
        List list = this.entities;
        ShoppingListAuditTrailDao_Impl shoppingListAuditTrailDao_Impl = this.dao;
        // The argument has to be a SQLiteConnection; any other object fails here with a
        // ClassCastException before an adapter is touched.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Only 0 and 1 are matched explicitly, so a code such as 2 or -1 reaches the delete
        // adapter.
        switch (i) {
            case 0:
                shoppingListAuditTrailDao_Impl.__insertAdapterOfShoppingListEntryEntity.d(_connection, list);
                break;
            case 1:
                shoppingListAuditTrailDao_Impl.__updateAdapterOfShoppingListEntryEntity.c(_connection, list);
                break;
            default:
                shoppingListAuditTrailDao_Impl.__deleteAdapterOfShoppingListEntryEntity.d(_connection, list);
                break;
        }
        return Unit.INSTANCE;
    }
}
