package de.ralmetra.app.persistence.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.model.PromotionEntity;

class PromotionDao_Impl$5 extends EntityDeleteOrUpdateAdapter<PromotionEntity> {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        // 22 parameters: 1 to 21 are the SET values in the same order as the INSERT in $4, and 22
        // is the WHERE ean. Both ends take getEan, so an update never changes a row's ean.
        return "UPDATE `promotions` SET `ean` = ?,`basic_price` = ?,`brand` = ?,`brand_image_url` = ?,`brand_url` = ?,`description` = ?,`eeg_data_sheet_url` = ?,`eeg_image_details_url` = ?,`eeg_image_left_url` = ?,`eeg_image_right_url` = ?,`flags` = ?,`is_ideenwelt` = ?,`image_url` = ?,`name` = ?,`online_shop_url` = ?,`origin` = ?,`original_price` = ?,`price` = ?,`promotion_type` = ?,`size` = ?,`is_super_spar_tipp` = ? WHERE `ean` = ?";
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(SQLiteStatement statement, Object o) {
        PromotionEntity entity = (PromotionEntity) o;
        statement.bindText(1, entity.getEan());
        if (entity.getBasicPrice() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.getBasicPrice());
        }
        if (entity.getBrand() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.getBrand());
        }
        if (entity.getBrandImageUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getBrandImageUrl());
        }
        if (entity.getBrandUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, entity.getBrandUrl());
        }
        if (entity.getDescription() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getDescription());
        }
        if (entity.getEegDataSheetUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, entity.getEegDataSheetUrl());
        }
        if (entity.getEegImageDetailsUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.getEegImageDetailsUrl());
        }
        if (entity.getEegImageLeftUrl() == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, entity.getEegImageLeftUrl());
        }
        if (entity.getEegImageRightUrl() == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, entity.getEegImageRightUrl());
        }
        statement.bindLong(11, entity.getFlags());
        // Booleans are stored as 1 or 0, as in the insert.
        statement.bindLong(12, entity.isIdeenwelt() ? 1L : 0L);
        if (entity.getImageUrl() == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, entity.getImageUrl());
        }
        if (entity.getName() == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, entity.getName());
        }
        if (entity.getOnlineShopUrl() == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, entity.getOnlineShopUrl());
        }
        // Same text form as the insert, so origin round-trips through originFromString.
        statement.bindText(16, PromotionDao_Impl.originToString(entity.getOrigin()));
        if (entity.getOriginalPrice() == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(17, entity.getOriginalPrice());
        }
        if (entity.getPrice() == null) {
            statement.bindNull(18);
        } else {
            statement.bindText(18, entity.getPrice());
        }
        statement.bindLong(19, entity.getPromotionType());
        if (entity.getSize() == null) {
            statement.bindNull(20);
        } else {
            statement.bindText(20, entity.getSize());
        }
        statement.bindLong(21, entity.isSuperSparTipp() ? 1L : 0L);
        // The WHERE binding. The row updated is the one whose ean equals the entity's current ean.
        statement.bindText(22, entity.getEan());
    }

    public PromotionDao_Impl$5() {}
}
