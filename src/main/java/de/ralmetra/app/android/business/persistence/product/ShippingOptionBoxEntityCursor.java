/*
 * Writes ShippingOptionBoxEntity objects into an ObjectBox store. The factory creates a cursor
 * bound to the entity's metadata, and getId reads the key through the shared id getter. put
 * flattens the type string and the cost double into one native collect call, then stores the
 * returned id on the entity.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * {@link io.objectbox.Cursor} implementation for {@link ShippingOptionBoxEntity}.
 */
@SuppressWarnings("unused")
public final class ShippingOptionBoxEntityCursor extends Cursor {
    public ShippingOptionBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShippingOptionBoxEntity_.instance, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<ShippingOptionBoxEntity> {
        @Override
        public Cursor<ShippingOptionBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShippingOptionBoxEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final ShippingOptionBoxEntity_.ShippingOptionBoxEntityIdGetter idGetter = ShippingOptionBoxEntity_.__ID_GETTER;

    /**
     * Property ids are read once from the metadata class, and put passes them as the first half of
     * each id/value pair.
     */
    private static final int typeId = ShippingOptionBoxEntity_.type.id;
    private static final int costId = ShippingOptionBoxEntity_.cost.id;

    @Override
    public long getId(Object object) {
        ShippingOptionBoxEntity entity = (ShippingOptionBoxEntity) object;
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Object object) {
        ShippingOptionBoxEntity entity = (ShippingOptionBoxEntity) object;
        String type = entity.getType();
        // A zero id leaves the string slot unused, so a null type is not written at all rather
        // than stored as null.
        int __id2 = type != null ? typeId : 0;

        // Arguments are id/value pairs in fixed slots: strings, a byte array, longs, ints, a float
        // and a double. Cost goes in the last slot, the double one, and every unused slot gets id
        // 0.
        long insertedId = collect313311(this.cursor, entity.getId(),
                3,
                __id2, type,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                costId, entity.getCost());
        // Writing the returned id back means an entity put with id 0 keeps its new key, so a later
        // put updates the row instead of inserting it again.
        entity.setId(insertedId);
        return insertedId;
    }
}
