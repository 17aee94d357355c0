/*
 * Applies one PromotionEntity change on an SQLiteConnection: a delete when kind is 0, otherwise an
 * upsert. Both go through adapters held by the DAO, and the function returns Unit.
 */
package de.ralmetra.app.persistence.dao;

import androidx.sqlite.SQLiteConnection;

import de.ralmetra.app.persistence.model.PromotionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromotionEntityAction implements Function1 {
    /**
     * 0 means delete; any other value means upsert.
     */
    public final int kind;
    public final PromotionDao_Impl dao;
    public final PromotionEntity entity;

    public PromotionEntityAction(final PromotionDao_Impl dao, final PromotionEntity entity, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(final Object input) {
        final int kind = this.kind;
        // Invoking with anything but a connection throws on this cast.
        final SQLiteConnection connection = (SQLiteConnection) input;
        switch (kind) {
            case 0: {
                // The delete adapter's handle call matches the stored entity.
                this.dao.__deleteAdapterOfPromotionEntity.handle(connection, this.entity);
                break;
            }
            default: {
                // Every kind other than 0 ends up here.
                this.dao.__upsertAdapterOfPromotionEntity.upsert(connection, this.entity);
                break;
            }
        }
        // Unit only; the delete or upsert result is discarded.
        return Unit.INSTANCE;
    }
}
