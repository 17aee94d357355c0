/*
 * Room data access for the promotions table and its child tables promotion_contents and
 * promotion_images. Each public method hands a block to DBUtil.performSuspending on the shared
 * AppDatabase_Impl, whose two flags choose read-only access and whether a transaction wraps the
 * block. Writes go through adapter objects built once in the constructor and kept in final fields.
 * An upsert tries an INSERT and falls back to an UPDATE keyed by ean, and both statements bind the
 * same 21 columns in the same order. Origin values are stored as their enum names through
 * originToString and read back through originFromString.
 */
package de.ralmetra.app.persistence.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.util.DBUtil;

import de.ralmetra.app.android.models.promotion.Origin;
import de.ralmetra.app.feature.campaign.ui.DispatchFunction;
import de.ralmetra.app.persistence.AppDatabase_Impl;
import de.ralmetra.app.persistence.model.PromotionEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.sqlite.SQLiteStatement;
import de.ralmetra.app.persistence.model.PromotionContentEntity;
import de.ralmetra.app.persistence.model.PromotionImageEntity;

public final class PromotionDao_Impl extends PromotionDao {
    /**
     * This is the shared database handle, and every suspending call in this DAO runs against it.
     */
    public final AppDatabase_Impl database;
    /**
     * Each adapter is built once and reused, holding its SQL text and a bind method that maps one
     * entity onto the statement's placeholders.
     */
    public final EntityInsertAdapter<PromotionContentEntity> __insertAdapterOfPromotionContentEntity;
    public final EntityInsertAdapter<PromotionImageEntity> __insertAdapterOfPromotionImageEntity;
    /**
     * This adapter deletes by ean only, so only the key of the passed entity matters.
     */
    public final EntityDeleteOrUpdateAdapter<PromotionEntity> __deleteAdapterOfPromotionEntity;
    public final EntityUpsertAdapter<PromotionEntity> __upsertAdapterOfPromotionEntity;

    public PromotionDao_Impl(AppDatabase_Impl database) {
        this.database = database;
        this.__insertAdapterOfPromotionContentEntity = new InsertAdapterOfPromotionContentEntity();
        this.__insertAdapterOfPromotionImageEntity = new InsertAdapterOfPromotionImageEntity();
        this.__deleteAdapterOfPromotionEntity = new DeleteAdapterOfPromotionEntity();
        // The upsert pairs the plain INSERT of UpsertInsertAdapterOfPromotionEntity with the UPDATE-by-ean of UpsertUpdateAdapterOfPromotionEntity. Room tries the
        // insert and, on a unique-key conflict, runs the update instead.
        this.__upsertAdapterOfPromotionEntity = new EntityUpsertAdapter<>(new UpsertInsertAdapterOfPromotionEntity(), new UpsertUpdateAdapterOfPromotionEntity());
    }

    @Override
    public final Object insert(PromotionEntity promotionEntity, Continuation continuation) {
        // This is a write call inside a transaction, and update below builds the same action type
        // with 1 instead of 0.
        return DBUtil.performSuspending(this.database, false, true, new PromotionEntityAction(this, promotionEntity, 0), continuation);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, new DispatchFunction(6), continuation);
    }

    @Override
    public final Object deleteById(String id, Continuation continuation) {
        // deleteById and getById share ProductDaoAction with the id and differ only in its second
        // argument. Both run as writes inside a transaction, even the lookup.
        return DBUtil.performSuspending(this.database, false, true, new ProductDaoAction(id, 7), continuation);
    }

    @Override
    public final Object getById(String id, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, new ProductDaoAction(id, 6), continuation);
    }

    @Override
    public final Object getByIdOrNull(String id, Continuation continuation) {
        // Unlike getById, this call runs read-only and without a transaction.
        return DBUtil.performSuspending(this.database, true, false, new DaoCallback(1, this, id), continuation);
    }

    @Override
    public final Object getByOrigin(Origin origin, Continuation continuation) {
        // The Origin travels with the callback, and in the table it is stored as the string
        // produced by originToString.
        return DBUtil.performSuspending(this.database, true, false, new DaoCallback(2, this, origin), continuation);
    }

    @Override
    public final Object insertAll(ArrayList promotions, Continuation continuation) {
        // The whole list is inserted in one transaction, so a failure part-way rolls back every
        // row already written by this call.
        return DBUtil.performSuspending(this.database, false, true, new DaoCallback(3, this, promotions), continuation);
    }

    @Override
    public final Object upsertAll(List list, Continuation continuation) {
        // A null list throws NullPointerException here, before any database work.
        list.getClass();
        // Each entity goes through the insert-then-update pair, and the block's result is the id
        // list the adapter returns.
        return DBUtil.performSuspending(this.database, false, true,
                connection -> __upsertAdapterOfPromotionEntity.upsertAndReturnIdsList(connection, (List<PromotionEntity>) list),
                continuation);
    }

    @Override
    public final Object insertContents(List contents, Continuation continuation) {
        // No row ids are collected: the block returns Unit once all contents are inserted, and
        // INSERT OR ABORT stops the call at the first conflicting row.
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            __insertAdapterOfPromotionContentEntity.insert(connection, (List<PromotionContentEntity>) contents);
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object insertImages(List images, Continuation continuation) {
        // Images go through a DaoCallback rather than an inline block, but run with the same write
        // and transaction flags.
        return DBUtil.performSuspending(this.database, false, true, new DaoCallback(0, this, images), continuation);
    }

    /**
     * This is the inverse of originToString and maps stored column text back to Origin with exact
     * case, so "SHOPPING_LIST" gives Origin.SHOPPING_LIST.
     */
    public static Origin originFromString(String _text) {
        // A null text throws NullPointerException here.
        _text.getClass();
        switch (_text) {
            case "PROMOTIONS":
                return Origin.PROMOTIONS;
            case "SHOPPING_LIST":
                return Origin.SHOPPING_LIST;
            case "UNKNOWN":
                return Origin.UNKNOWN;
            default:
                // Any other text, including a lower-case name such as "promotions", is rejected
                // with the offending value in the message.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_text));
        }
    }

    /**
     * The enum's name is written as the stored text. originFromString accepts the same strings, so
     * a value survives a round trip unchanged.
     */
    public static String originToString(Origin _value) {
        switch (_value) {
            case PROMOTIONS:
                return "PROMOTIONS";
            case SHOPPING_LIST:
                return "SHOPPING_LIST";
            case UNKNOWN:
                return "UNKNOWN";
            default:
                // Only an Origin constant not listed above reaches this branch, while a null value
                // throws NullPointerException at the switch instead.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    @Override
    public final Object update(PromotionEntity promotionEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, new PromotionEntityAction(this, promotionEntity, 1), continuation);
    }

    /**
     * This adapter inserts one promotion_contents row per entity, linked to its promotion through
     * promotion_ean.
     */
    static class InsertAdapterOfPromotionContentEntity extends EntityInsertAdapter<PromotionContentEntity> {
        @Override // androidx.room.EntityInsertAdapter
        public final String createQuery() {
            // With OR ABORT, a constraint conflict stops the statement and raises an error, which
            // leaves the surrounding transaction to roll back.
            return "INSERT OR ABORT INTO `promotion_contents` (`headline`,`text`,`promotion_ean`) VALUES (?,?,?)";
        }

        @Override // androidx.room.EntityInsertAdapter
        public final void bind(SQLiteStatement statement, PromotionContentEntity entity) {
            // All three values are bound as text with no null check.
            statement.bindText(1, entity.getHeadline());
            statement.bindText(2, entity.getText());
            statement.bindText(3, entity.getPromotionEan());
        }

        public InsertAdapterOfPromotionContentEntity() {}
    }

    /**
     * This follows the same pattern as the contents adapter, for image URLs keyed by
     * promotion_ean.
     */
    static class InsertAdapterOfPromotionImageEntity extends EntityInsertAdapter<PromotionImageEntity> {
        @Override // androidx.room.EntityInsertAdapter
        public final String createQuery() {
            return "INSERT OR ABORT INTO `promotion_images` (`image_url`,`promotion_ean`) VALUES (?,?)";
        }

        @Override // androidx.room.EntityInsertAdapter
        public final void bind(SQLiteStatement statement, PromotionImageEntity entity) {
            statement.bindText(1, entity.getImageUrl());
            statement.bindText(2, entity.getPromotionEan());
        }

        public InsertAdapterOfPromotionImageEntity() {}
    }

    static class DeleteAdapterOfPromotionEntity extends EntityDeleteOrUpdateAdapter<PromotionEntity> {
        @Override // androidx.room.EntityDeleteOrUpdateAdapter
        public final String createQuery() {
            return "DELETE FROM `promotions` WHERE `ean` = ?";
        }

        @Override // androidx.room.EntityDeleteOrUpdateAdapter
        public final void bind(SQLiteStatement statement, PromotionEntity entity) {
            statement.bindText(1, entity.getEan());
        }

        public DeleteAdapterOfPromotionEntity() {}
    }

    /**
     * This is the insert half of the upsert, and it writes every column of the entity, so an
     * inserted row holds exactly the entity's values.
     */
    static class UpsertInsertAdapterOfPromotionEntity extends EntityInsertAdapter<PromotionEntity> {
        @Override // androidx.room.EntityInsertAdapter
        public final String createQuery() {
            // Plain INSERT, so a duplicate ean fails. The upsert adapter relies on that failure to
            // switch to the UPDATE in UpsertUpdateAdapterOfPromotionEntity. There are 21 placeholders, one per column, bound 1 to 21 in
            // listed order.
            return "INSERT INTO `promotions` (`ean`,`basic_price`,`brand`,`brand_image_url`,`brand_url`,`description`,`eeg_data_sheet_url`,`eeg_image_details_url`,`eeg_image_left_url`,`eeg_image_right_url`,`flags`,`is_ideenwelt`,`image_url`,`name`,`online_shop_url`,`origin`,`original_price`,`price`,`promotion_type`,`size`,`is_super_spar_tipp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override // androidx.room.EntityInsertAdapter
        public final void bind(SQLiteStatement statement, PromotionEntity entity) {
            // ean is always bound as text and never as NULL, since the update fallback finds the
            // row by it.
            statement.bindText(1, entity.getEan());
            // Nullable text columns follow one pattern: a null getter result binds SQL NULL at
            // that index, and anything else binds the text.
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
            // flags is bound as an integer unchanged, and is_ideenwelt on the next line stores
            // true as 1 and false as 0.
            statement.bindLong(11, entity.getFlags());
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
            // origin is stored as its name through originToString, so Origin.PROMOTIONS is stored
            // as "PROMOTIONS", and it is never NULL.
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
            // promotion_type is bound as an integer straight from the getter without conversion.
            statement.bindLong(19, entity.getPromotionType());
            if (entity.getSize() == null) {
                statement.bindNull(20);
            } else {
                statement.bindText(20, entity.getSize());
            }
            // This is the last of the 21 placeholders, and the insert and update adapters must
            // keep the same column order.
            statement.bindLong(21, entity.isSuperSparTipp() ? 1L : 0L);
        }

        public UpsertInsertAdapterOfPromotionEntity() {}
    }

    /**
     * This is the update half of the upsert, run when the insert hits a unique conflict, and it
     * rewrites every column of the row whose ean matches the entity's.
     */
    static class UpsertUpdateAdapterOfPromotionEntity extends EntityDeleteOrUpdateAdapter<PromotionEntity> {
        @Override // androidx.room.EntityDeleteOrUpdateAdapter
        public final String createQuery() {
            // 22 parameters: 1 to 21 are the SET values in the same order as the INSERT of the insert adapter, and 22
            // is the WHERE ean. Both ends take getEan, so an update never changes a row's ean.
            return "UPDATE `promotions` SET `ean` = ?,`basic_price` = ?,`brand` = ?,`brand_image_url` = ?,`brand_url` = ?,`description` = ?,`eeg_data_sheet_url` = ?,`eeg_image_details_url` = ?,`eeg_image_left_url` = ?,`eeg_image_right_url` = ?,`flags` = ?,`is_ideenwelt` = ?,`image_url` = ?,`name` = ?,`online_shop_url` = ?,`origin` = ?,`original_price` = ?,`price` = ?,`promotion_type` = ?,`size` = ?,`is_super_spar_tipp` = ? WHERE `ean` = ?";
        }

        @Override // androidx.room.EntityDeleteOrUpdateAdapter
        public final void bind(SQLiteStatement statement, PromotionEntity entity) {
            // Indices 1 to 21 repeat the insert adapter's binding exactly, so a change to one bind
            // method must be mirrored in the other.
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
            // If no row has this ean, the UPDATE changes nothing.
            statement.bindText(22, entity.getEan());
        }

        public UpsertUpdateAdapterOfPromotionEntity() {}
    }
}
