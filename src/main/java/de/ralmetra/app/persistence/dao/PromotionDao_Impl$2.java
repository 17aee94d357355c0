package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.model.PromotionImageEntity;

class PromotionDao_Impl$2 extends EntityInsertAdapter<PromotionImageEntity> {
    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // OR ABORT makes a conflicting image row fail the statement instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `promotion_images` (`image_url`,`promotion_ean`) VALUES (?,?)";
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object o) {
        PromotionImageEntity entity = (PromotionImageEntity) o;
        // Index 1 is image_url and 2 is promotion_ean, matching the column list.
        statement.bindText(1, entity.getImageUrl());
        statement.bindText(2, entity.getPromotionEan());
    }

    public PromotionDao_Impl$2() {}
}
