/*
 * Writes DisruptorBoxEntity objects, which hold a to-one link to a ProductBoxEntity. put first
 * stores a linked product that still needs storing. It then writes text, the product's id and
 * sortIndex in one native collect call, writes the new id back and attaches the entity to the
 * store. Column ids are literals that must match DisruptorBoxEntity_.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox cursor implementation for {@link DisruptorBoxEntity}.
 */
public final class DisruptorBoxEntityCursor extends Cursor {
    private static final DisruptorBoxEntity_.DisruptorBoxEntityIdGetter idGetter = DisruptorBoxEntity_.idGetter;

    private static final int textColumn;
    private static final int sortIndexColumn;
    private static final int productIdColumn;

    static {
        // Column ids of the DisruptorBoxEntity_ properties
        Property<DisruptorBoxEntity> textProperty = DisruptorBoxEntity_.textProperty;
        textColumn = 2;
        Property<DisruptorBoxEntity> sortIndexProperty = DisruptorBoxEntity_.sortIndexProperty;
        // These ids follow the column ids, not the declaration order: sortIndex is 5 and productId
        // is 4, exactly as in DisruptorBoxEntity_.
        sortIndexColumn = 5;
        Property<DisruptorBoxEntity> productIdProperty = DisruptorBoxEntity_.productIdProperty;
        productIdColumn = 4;
    }

    public DisruptorBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DisruptorBoxEntity_.instance, boxStore);
    }

    @Override
    public long getId(Object entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(Object obj) {
        final DisruptorBoxEntity entity = (DisruptorBoxEntity) obj;

        // Put the related product first if it still has to be stored
        {
            final ToOne<ProductBoxEntity> product = entity.product;
            // The target has to be stored before this entity so that getTargetId below returns its
            // assigned id. Otherwise the link would be written before the product has an id.
            if (product != null && product.internalRequiresPutTarget()) {
                final Cursor<ProductBoxEntity> targetCursor = getRelationTargetCursor(ProductBoxEntity.class);
                try {
                    product.internalPutTarget(targetCursor);
                } finally {
                    // The target cursor is closed in finally, so it is released even when putting
                    // the target throws.
                    targetCursor.close();
                }
            }
        }

        final String text = entity.getText();
        final int textId = text != null ? textColumn : 0;

        // The product id goes into the first long slot, and the int sortIndex is widened into the
        // second; text takes the only string slot used. For example, with sortIndex 7 and product
        // id 12, column 4 gets 12 and column 5 gets 7. Flag 3 makes this one call complete the
        // put.
        long insertedId =
                Cursor.collect313311(this.cursor, entity.getId(), 3, textId, text, 0, null, 0,
                        null, 0, null, productIdColumn, entity.product.getTargetId(), sortIndexColumn, entity.getSortIndex(),
                        0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);


        entity.setId(insertedId);
        // Gives the entity this cursor's store reference, which its ToOne relation uses to load
        // the product. It runs after setId, so the entity already carries its id.
        attachEntity(entity);

        return insertedId;
    }

    private void attachEntity(DisruptorBoxEntity entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }


    /**
     * Creates {@link DisruptorBoxEntityCursor} instances.
     */
    @Internal
    static final class Factory implements CursorFactory<DisruptorBoxEntity> {
        @Override
        public Cursor<DisruptorBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DisruptorBoxEntityCursor(tx, cursor, boxStore);
        }
    }
}
