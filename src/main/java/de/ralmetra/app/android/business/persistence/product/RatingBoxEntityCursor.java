/*
 * Writes a RatingBoxEntity into ObjectBox in one native collect call and copies the returned id
 * back onto the entity. Property ids come from RatingBoxEntity_, and the nested Factory creates a
 * cursor for each transaction.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link RatingBoxEntity}.
 */
public final class RatingBoxEntityCursor extends Cursor<RatingBoxEntity> {

    private final static RatingBoxEntity_.RatingBoxEntityIdGetter ID_GETTER = RatingBoxEntity_.ID_GETTER;

    private final static int PROPERTY_AVERAGE = RatingBoxEntity_.average.id;

    private final static int PROPERTY_QUANTITY = RatingBoxEntity_.quantity.id;

    @Override
    public final long put(final RatingBoxEntity ratingBoxEntity) {
        // Flag 3 marks this single call as both first and complete. quantity goes into the first
        // long slot and average into the final double slot; every other slot passes id 0 and is
        // skipped. An entity id of 0 makes ObjectBox assign a new id, which is returned.
        long id = collect313311(cursor, ratingBoxEntity.getId(), 3,
                0, null, 0, null, 0, null, 0, null,
                PROPERTY_QUANTITY, ratingBoxEntity.getQuantity(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0, PROPERTY_AVERAGE, ratingBoxEntity.getAverage());
        ratingBoxEntity.setId(id);
        return id;
    }

    @Override
    public final long getId(final RatingBoxEntity ratingBoxEntity) {
        return ID_GETTER.getId(ratingBoxEntity);
    }

    public RatingBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RatingBoxEntity_.INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<RatingBoxEntity> {
        @Override
        public Cursor<RatingBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RatingBoxEntityCursor(tx, cursor, boxStore);
        }
    }
}
