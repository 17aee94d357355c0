package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkActionDispatcher;
import de.ralmetra.app.feature.campaign.ui.DispatchFunction;
import de.ralmetra.app.persistence.AppDatabase_Impl;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for promotion periods. The insert adapter is built once and reused.
 */
public final class PromotionPeriodDao_Impl implements PromotionPeriodDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter __insertAdapterOfPromotionPeriodEntity;

    public PromotionPeriodDao_Impl(AppDatabase_Impl database) {
        this.database = database;
        this.__insertAdapterOfPromotionPeriodEntity = new PromotionPeriodDao_Impl$1();
    }

    @Override // de.ralmetra.app.persistence.dao.PromotionPeriodDao
    public final Object insertAll(ArrayList periods, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new DaoCallback(4, this, periods), false, true);
    }

    @Override // de.ralmetra.app.persistence.dao.PromotionPeriodDao
    public final Object deleteAll(Continuation continuation) {
        return DBUtil.f(this.database, continuation, new DispatchFunction(7), false, true);
    }

    @Override // de.ralmetra.app.persistence.dao.PromotionPeriodDao
    public final Object getAll(Continuation continuation) {
        return DBUtil.f(this.database, continuation, new DeeplinkActionDispatcher(16), true, false);
    }

    @Override // de.ralmetra.app.persistence.dao.PromotionPeriodDao
    public final Object findById(String id, Continuation continuation) {
        // findById passes the same flag pair as insertAll and deleteAll, not the pair getAll
        // passes.
        return DBUtil.f(this.database, continuation, new ProductDaoAction(id, 8), false, true);
    }
}
