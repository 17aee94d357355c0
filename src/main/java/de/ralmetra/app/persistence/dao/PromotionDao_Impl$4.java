package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.persistence.model.PromotionEntity;

class PromotionDao_Impl$4 extends EntityInsertAdapter<PromotionEntity> {
    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // Plain INSERT, so a duplicate ean fails. The upsert adapter relies on that failure to
        // switch to the UPDATE in $5. There are 21 placeholders, one per column, bound 1 to 21 in
        // listed order.
        return "INSERT INTO `promotions` (`ean`,`basic_price`,`brand`,`brand_image_url`,`brand_url`,`description`,`eeg_data_sheet_url`,`eeg_image_details_url`,`eeg_image_left_url`,`eeg_image_right_url`,`flags`,`is_ideenwelt`,`image_url`,`name`,`online_shop_url`,`origin`,`original_price`,`price`,`promotion_type`,`size`,`is_super_spar_tipp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, Object o) {
        PromotionEntity entity = (PromotionEntity) o;
        // ean is bound without a null check, unlike the nullable text columns below.
        statement.bindText(1, entity.getEan());
        // Each nullable text column gets an explicit NULL, since the statement may be reused
        // between binds.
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
        // flags and promotion_type are stored as integers as they stand.
        statement.bindLong(11, entity.getFlags());
        // Booleans are stored as 1 or 0.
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
        // origin is stored as its name text and read back through originFromString.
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
    }

    public PromotionDao_Impl$4() {}
}
