package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import de.ralmetra.app.feature.campaign.ui.DispatchFunction;
import de.ralmetra.app.persistence.AppDatabase_Impl;
import de.ralmetra.app.persistence.model.ShoppingListEntity;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for shopping lists. The insert adapter is built once and reused.
 */
public final class ShoppingListDao_Impl implements ShoppingListDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter __insertAdapterOfShoppingListEntity;

    public ShoppingListDao_Impl(AppDatabase_Impl database) {
        this.database = database;
        this.__insertAdapterOfShoppingListEntity = new ShoppingListDao_Impl$1();
    }

    @Override // de.ralmetra.app.persistence.dao.ShoppingListDao
    public final Object insert(ShoppingListEntity shoppingListEntity, Continuation continuation) {
        // The entity goes into the callback together with this DAO, whose insert adapter it uses.
        return DBUtil.f(this.database, continuation, new DaoDispatchFunction(14, this, shoppingListEntity), false, true);
    }

    @Override // de.ralmetra.app.persistence.dao.ShoppingListDao
    public final Object getAll(Continuation continuation) {
        return DBUtil.f(this.database, continuation, new DispatchFunction(11), false, true);
    }

    @Override // de.ralmetra.app.persistence.dao.ShoppingListDao
    public final Object deleteById(String id, Continuation continuation) {
        // Deletes by the string id passed in, bound as given.
        return DBUtil.f(this.database, continuation, new androidx.navigation.fragment.e(id, 19), true, false);
    }

    @Override // de.ralmetra.app.persistence.dao.ShoppingListDao
    public final Object deleteAll(Continuation continuation) {
        return DBUtil.f(this.database, continuation, new DispatchFunction(10), true, false);
    }
}
