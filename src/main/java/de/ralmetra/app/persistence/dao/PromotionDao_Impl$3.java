package de.ralmetra.app.persistence.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.model.PromotionEntity;

class PromotionDao_Impl$3 extends EntityDeleteOrUpdateAdapter<PromotionEntity> {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        // Only ean identifies the row. Every other field of the entity is ignored.
        return "DELETE FROM `promotions` WHERE `ean` = ?";
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(SQLiteStatement statement, Object o) {
        statement.bindText(1, ((PromotionEntity) o).getEan());
    }

    public PromotionDao_Impl$3() {}
}
