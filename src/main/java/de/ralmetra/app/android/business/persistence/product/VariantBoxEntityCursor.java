/*
 * Persists VariantBoxEntity objects. put first stores a product that the to-one link still needs
 * stored, then writes the type, the product id and the sort index in one native collect call. It
 * writes the assigned id back, attaches the store, and applies pending changes to the elements
 * to-many, which needs this id to exist.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * {@link io.objectbox.Cursor} implementation for {@link VariantBoxEntity}.
 */
@SuppressWarnings("unused")
public final class VariantBoxEntityCursor extends Cursor {
    public VariantBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // The metadata singleton here is VariantBoxEntity_.__INSTANCE, not a field named instance
        // as in the sibling cursors.
        super(tx, cursor, VariantBoxEntity_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<VariantBoxEntity> {
        @Override
        public Cursor<VariantBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VariantBoxEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final VariantBoxEntity_.VariantBoxEntityIdGetter idGetter = VariantBoxEntity_.__ID_GETTER;

    private static final int typeId = VariantBoxEntity_.type.id;
    private static final int sortIndexId = VariantBoxEntity_.sortIndex.id;
    private static final int productId = VariantBoxEntity_.productId.id;

    @Override
    public long getId(Object object) {
        VariantBoxEntity entity = (VariantBoxEntity) object;
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Object object) {
        VariantBoxEntity entity = (VariantBoxEntity) object;
        ToOne<ProductBoxEntity> product = entity.product;
        // Storing a pending product first lets getTargetId below return its assigned id, and the
        // target cursor is closed in finally.
        if (product != null && product.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(ProductBoxEntity.class);
            try {
                product.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String type = entity.getType();
        // A null type gives id 0 and is not written.
        int __id2 = type != null ? typeId : 0;

        // Product id and sort index fill the first two long slots; every other slot is unused.
        long insertedId = collect313311(this.cursor, entity.getId(),
                3,
                __id2, type,
                0, null,
                0, null,
                0, null,
                productId, entity.product.getTargetId(),
                sortIndexId, entity.getSortIndex(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0);
        entity.setId(insertedId);
        attachBoxStore(entity);
        // This runs after setId because linking the elements needs this variant's id.
        checkApplyToManyToDb(entity.elements, VariantElementBoxEntity.class);
        return insertedId;
    }

    private void attachBoxStore(VariantBoxEntity object) {
        object.__boxStore = boxStoreForEntities;
    }
}
