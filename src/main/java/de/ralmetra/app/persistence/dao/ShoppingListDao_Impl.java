/*
 * Room data access for shopping_lists rows that hold an id, an account id and a title. Each method
 * passes a block to DBUtil.performSuspending on the shared AppDatabase_Impl. deleteById and
 * findByTitle prepare their SQL inline and close the statement in a finally block, while inserts
 * use an adapter built once in the constructor.
 */
package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import de.ralmetra.app.feature.campaign.ui.DispatchFunction;
import de.ralmetra.app.persistence.AppDatabase_Impl;
import de.ralmetra.app.persistence.model.ShoppingListEntity;

import kotlin.coroutines.Continuation;
import androidx.sqlite.SQLiteStatement;

public final class ShoppingListDao_Impl implements ShoppingListDao {
    public final AppDatabase_Impl database;
    /**
     * The adapter is built once, supplies the INSERT text and binds id, account id and title.
     */
    public final EntityInsertAdapter<ShoppingListEntity> __insertAdapterOfShoppingListEntity;

    public ShoppingListDao_Impl(AppDatabase_Impl database) {
        this.database = database;
        this.__insertAdapterOfShoppingListEntity = new InsertAdapterOfShoppingListEntity();
    }

    @Override // de.ralmetra.app.persistence.dao.ShoppingListDao
    public final Object insert(ShoppingListEntity shoppingListEntity, Continuation continuation) {
        // This is a write call inside a transaction, with the entity carried by the dispatch
        // callback.
        return DBUtil.performSuspending(this.database, false, true, new DaoDispatchFunction(14, this, shoppingListEntity), continuation);
    }

    @Override // de.ralmetra.app.persistence.dao.ShoppingListDao
    public final Object getAll(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DispatchFunction(10), continuation);
    }

    @Override // de.ralmetra.app.persistence.dao.ShoppingListDao
    public final Object deleteById(String id, Continuation continuation) {
        // This is a write call inside a transaction, and removing an id that does not exist is not
        // an error and still returns Unit.
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            final SQLiteStatement statement = connection.prepare("DELETE FROM shopping_lists WHERE id = ?");
            try {
                statement.bindText(1, id);
                // A single step executes the DELETE, and no rows are read back.
                statement.step();
                return kotlin.Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override // de.ralmetra.app.persistence.dao.ShoppingListDao
    public final Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, new DispatchFunction(11), continuation);
    }

    @Override // de.ralmetra.app.persistence.dao.ShoppingListDao
    public final Object findByTitle(String title, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            // LIMIT 1 returns at most one list even when several share a title, and since there is
            // no ORDER BY, SQLite decides which one that is.
            final SQLiteStatement statement = connection.prepare("SELECT * FROM shopping_lists WHERE title = ? LIMIT 1");
            try {
                statement.bindText(1, title);
                // Indexes are looked up by name and throw if a column is missing, before any row
                // is read.
                final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                final int accountIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "account_id");
                final int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                if (statement.step()) {
                    return new ShoppingListEntity(statement.getLong(idIndex), statement.getText(accountIdIndex), statement.getText(titleIndex));
                }
                // A title with no match yields null rather than an exception.
                return null;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    static class InsertAdapterOfShoppingListEntity extends EntityInsertAdapter<ShoppingListEntity> {
        @Override // androidx.room.EntityInsertAdapter
        public final String createQuery() {
            // nullif turns an id of 0 into NULL, so the database assigns the key, while any other
            // id is inserted as given.
            return "INSERT OR ABORT INTO `shopping_lists` (`id`,`account_id`,`title`) VALUES (nullif(?, 0),?,?)";
        }

        @Override // androidx.room.EntityInsertAdapter
        public final void bind(SQLiteStatement statement, ShoppingListEntity entity) {
            // Entities meant as new rows should carry id 0.
            statement.bindLong(1, entity.getId());
            // account_id and title are bound as text without a null check.
            statement.bindText(2, entity.getAccountId());
            statement.bindText(3, entity.getTitle());
        }

        public InsertAdapterOfShoppingListEntity() {}
    }
}
