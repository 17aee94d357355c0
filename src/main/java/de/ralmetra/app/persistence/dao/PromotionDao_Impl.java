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

/**
 * Room DAO for promotions. The adapters are created once here and reused for every call.
 */
public final class PromotionDao_Impl extends PromotionDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter __insertAdapterOfPromotionContentEntity;
    public final EntityInsertAdapter __insertAdapterOfPromotionImageEntity;
    public final EntityDeleteOrUpdateAdapter __deleteAdapterOfPromotionEntity;
    public final EntityUpsertAdapter __upsertAdapterOfPromotionEntity;

    public PromotionDao_Impl(AppDatabase_Impl database) {
        this.database = database;
        this.__insertAdapterOfPromotionContentEntity = new PromotionDao_Impl$1();
        this.__insertAdapterOfPromotionImageEntity = new PromotionDao_Impl$2();
        this.__deleteAdapterOfPromotionEntity = new PromotionDao_Impl$3();
        // The upsert pairs the plain INSERT of $4 with the UPDATE-by-ean of $5. Room tries the
        // insert and, on a unique-key conflict, runs the update instead.
        this.__upsertAdapterOfPromotionEntity = new EntityUpsertAdapter<>(new PromotionDao_Impl$4(), new PromotionDao_Impl$5());
    }

    @Override
    public final Object insert(PromotionEntity promotionEntity, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new PromotionEntityAction(this, promotionEntity, 0), false, true);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        return DBUtil.f(this.database, continuation, new DispatchFunction(6), false, true);
    }

    @Override
    public final Object deleteById(String id, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new ProductDaoAction(id, 7), false, true);
    }

    @Override
    public final Object getById(String id, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new ProductDaoAction(id, 6), false, true);
    }

    @Override
    public final Object getByIdOrNull(String id, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new DaoCallback(1, this, id), true, false);
    }

    @Override
    public final Object getByOrigin(Origin origin, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new DaoCallback(2, this, origin), true, false);
    }

    @Override
    public final Object insertAll(ArrayList promotions, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new DaoCallback(3, this, promotions), false, true);
    }

    @Override
    public final Object upsertAll(List list, Continuation continuation) {
        // Throws NullPointerException for a null list before any database work starts.
        list.getClass();
        return DBUtil.f(this.database, continuation, new DaoCallback(0, this, list), false, true);
    }

    public static Origin originFromString(String _text) {
        // A null string fails here with NullPointerException, before the switch.
        _text.getClass();
        // Matching is exact and case-sensitive and must mirror originToString, or stored origins
        // will not read back.
        switch (_text) {
            case "PROMOTIONS":
                return Origin.PROMOTIONS;
            case "SHOPPING_LIST":
                return Origin.SHOPPING_LIST;
            case "UNKNOWN":
                return Origin.UNKNOWN;
            default:
                // Unknown text is rejected rather than mapped to UNKNOWN, so a stray value in the
                // origin column fails the read.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_text));
        }
    }

    /**
     * Inverse of originFromString. Both must list the same three names so values round-trip
     * through the origin column.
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
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    @Override
    public final Object update(PromotionEntity promotionEntity, Continuation continuation) {
        return DBUtil.f(this.database, continuation, new PromotionEntityAction(this, promotionEntity, 1), false, true);
    }
}
