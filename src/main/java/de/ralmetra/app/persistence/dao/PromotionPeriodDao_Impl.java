/*
 * Room data access for promotion_periods, rows that tie a promotion ean to store and visibility
 * date ranges. Every call runs through DBUtil.performSuspending on the shared AppDatabase_Impl,
 * and inserts are made by an adapter built once in the constructor. Dates are turned into numbers
 * by TypeConverters.dateToLong before binding, and a zero id lets the database assign one.
 */
package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkActionDispatcher;
import de.ralmetra.app.feature.campaign.ui.DispatchFunction;
import de.ralmetra.app.persistence.AppDatabase_Impl;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import androidx.sqlite.SQLiteStatement;
import de.ralmetra.app.persistence.TypeConverters;
import de.ralmetra.app.persistence.model.PromotionPeriodEntity;

public final class PromotionPeriodDao_Impl implements PromotionPeriodDao {
    public final AppDatabase_Impl database;
    /**
     * The adapter is built once and reused by insertAll, and it holds the INSERT text and the
     * per-entity binding.
     */
    public final EntityInsertAdapter<PromotionPeriodEntity> __insertAdapterOfPromotionPeriodEntity;

    public PromotionPeriodDao_Impl(AppDatabase_Impl database) {
        this.database = database;
        this.__insertAdapterOfPromotionPeriodEntity = new InsertAdapterOfPromotionPeriodEntity();
    }

    @Override // de.ralmetra.app.persistence.dao.PromotionPeriodDao
    public final Object insertAll(ArrayList periods, Continuation continuation) {
        // All periods are written inside one transaction, so a row rejected under OR ABORT undoes
        // the rows this call wrote before it.
        return DBUtil.performSuspending(this.database, false, true, new DaoCallback(4, this, periods), continuation);
    }

    @Override // de.ralmetra.app.persistence.dao.PromotionPeriodDao
    public final Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, new DispatchFunction(7), continuation);
    }

    @Override // de.ralmetra.app.persistence.dao.PromotionPeriodDao
    public final Object getAll(Continuation continuation) {
        // This call runs read-only and outside a transaction, unlike findById below.
        return DBUtil.performSuspending(this.database, true, false, new DeeplinkActionDispatcher(16), continuation);
    }

    @Override // de.ralmetra.app.persistence.dao.PromotionPeriodDao
    public final Object findById(String id, Continuation continuation) {
        // This call runs with write flags inside a transaction even though it is a lookup, with
        // the id handed to ProductDaoAction.
        return DBUtil.performSuspending(this.database, false, true, new ProductDaoAction(id, 8), continuation);
    }

    static class InsertAdapterOfPromotionPeriodEntity extends EntityInsertAdapter<PromotionPeriodEntity> {
        @Override // androidx.room.EntityInsertAdapter
        public final String createQuery() {
            // nullif(?, 0) turns a bound id of 0 into NULL, so the database picks the key for a
            // new period, while any other id is inserted as given.
            return "INSERT OR ABORT INTO `promotion_periods` (`id`,`promotion_ean`,`is_promotion_week`,`in_stores_from`,`in_stores_until`,`visible_from`,`visible_until`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }

        @Override // androidx.room.EntityInsertAdapter
        public final void bind(SQLiteStatement statement, PromotionPeriodEntity entity) {
            // Pass 0 for a new row: id 0 is stored as a fresh key, and id 42 is stored as 42.
            statement.bindLong(1, entity.getId());
            // A period may have no promotion_ean, in which case NULL is stored.
            if (entity.getPromotionEan() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, entity.getPromotionEan());
            }
            // is_promotion_week is stored as 1 for true and 0 for false.
            statement.bindLong(3, entity.isPromotionWeek() ? 1L : 0L);
            // Each of the four dates goes through TypeConverters.dateToLong and is bound as NULL
            // whenever that returns null.
            Long inStoresFrom = TypeConverters.dateToLong(entity.getInStoresFrom());
            if (inStoresFrom == null) {
                statement.bindNull(4);
            } else {
                statement.bindLong(4, inStoresFrom);
            }
            Long inStoresUntil = TypeConverters.dateToLong(entity.getInStoresUntil());
            if (inStoresUntil == null) {
                statement.bindNull(5);
            } else {
                statement.bindLong(5, inStoresUntil);
            }
            Long visibleFrom = TypeConverters.dateToLong(entity.getVisibleFrom());
            if (visibleFrom == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(6, visibleFrom);
            }
            Long visibleUntil = TypeConverters.dateToLong(entity.getVisibleUntil());
            if (visibleUntil == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, visibleUntil);
            }
        }

        public InsertAdapterOfPromotionPeriodEntity() {}
    }
}
