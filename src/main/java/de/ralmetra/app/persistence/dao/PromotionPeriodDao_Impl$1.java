package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.TypeConverters;
import de.ralmetra.app.persistence.model.PromotionPeriodEntity;

class PromotionPeriodDao_Impl$1 extends EntityInsertAdapter<PromotionPeriodEntity> {
    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 carries no explicit
        // id. Any other id is inserted as given and can conflict under ABORT.
        return "INSERT OR ABORT INTO `promotion_periods` (`id`,`promotion_ean`,`is_promotion_week`,`in_stores_from`,`in_stores_until`,`visible_from`,`visible_until`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object o) {
        PromotionPeriodEntity entity = (PromotionPeriodEntity) o;
        // id is always bound as a long. The 0-to-NULL mapping happens in the SQL, not here.
        statement.bindLong(1, entity.getId());
        if (entity.getPromotionEan() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.getPromotionEan());
        }
        // Stored as 1 or 0.
        statement.bindLong(3, entity.isPromotionWeek() ? 1L : 0L);
        // Dates pass through TypeConverters.dateToLong. A null result is stored as NULL rather
        // than 0.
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

    public PromotionPeriodDao_Impl$1() {}
}
