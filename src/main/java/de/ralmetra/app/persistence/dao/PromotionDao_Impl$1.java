package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.model.PromotionContentEntity;

class PromotionDao_Impl$1 extends EntityInsertAdapter<PromotionContentEntity> {
    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // INSERT OR ABORT: a constraint conflict aborts this statement, undoes its changes and
        // raises an error.
        return "INSERT OR ABORT INTO `promotion_contents` (`headline`,`text`,`promotion_ean`) VALUES (?,?,?)";
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object o) {
        PromotionContentEntity entity = (PromotionContentEntity) o;
        // Bind indices 1 to 3 follow the column order above. No null check is made here.
        statement.bindText(1, entity.getHeadline());
        statement.bindText(2, entity.getText());
        statement.bindText(3, entity.getPromotionEan());
    }

    public PromotionDao_Impl$1() {}
}
