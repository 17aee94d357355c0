package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.model.ShoppingListEntity;

class ShoppingListDao_Impl$1 extends EntityInsertAdapter<ShoppingListEntity> {
    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a new list with id 0 carries no explicit id.
        return "INSERT OR ABORT INTO `shopping_lists` (`id`,`account_id`,`title`) VALUES (nullif(?, 0),?,?)";
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object o) {
        ShoppingListEntity entity = (ShoppingListEntity) o;
        statement.bindLong(1, entity.id);
        // accountId and title are bound with no null check, unlike the nullable columns in the
        // promotion adapters.
        statement.bindText(2, entity.accountId);
        statement.bindText(3, entity.title);
    }

    public ShoppingListDao_Impl$1() {}
}
