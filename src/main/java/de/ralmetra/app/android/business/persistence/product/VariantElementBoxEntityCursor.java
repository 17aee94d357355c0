/*
 * Writes VariantElementBoxEntity objects into ObjectBox. put first stores a variant that was set
 * on the element but not yet saved, so that the variant has an id. It then sends the element's
 * strings, its variantId and its sortIndex in one native collect call, and copies the returned id
 * back into the entity. Finally it gives the entity the store reference. The Factory is what
 * VariantElementBoxEntity_ hands to ObjectBox to create these cursors.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "VariantElementBoxEntity".
 */
@SuppressWarnings("unused")
public final class VariantElementBoxEntityCursor extends Cursor<VariantElementBoxEntity> {
    /**
     * Property ids are read once from VariantElementBoxEntity_ and cached; they are the keys the
     * collect call uses to tell which column each value belongs to.
     */
    private static final VariantElementBoxEntity_.VariantElementBoxEntityIdGetter ID_GETTER = VariantElementBoxEntity_.__ID_GETTER;

    private final static int __ID_ean = VariantElementBoxEntity_.ean.id;
    private final static int __ID_color = VariantElementBoxEntity_.color.id;
    private final static int __ID_text = VariantElementBoxEntity_.text.id;
    private final static int __ID_sortIndex = VariantElementBoxEntity_.sortIndex.id;
    private final static int __ID_variantId = VariantElementBoxEntity_.variantId.id;

    @SuppressWarnings("unused")
    public VariantElementBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VariantElementBoxEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(VariantElementBoxEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(VariantElementBoxEntity entity) {
        // Store a pending variant target first so its ID can be referenced
        {
            ToOne<VariantBoxEntity> variant = entity.variant;
            if (variant != null && variant.internalRequiresPutTarget()) {
                Cursor<VariantBoxEntity> targetCursor = getRelationTargetCursor(VariantBoxEntity.class);
                try {
                    // The target cursor is closed in finally, so it is released even when storing
                    // the variant throws and the element is never written.
                    variant.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }

        String ean = entity.getEan();
        // A null string gets the id 0, which leaves that slot unused, so a null ean, color or text
        // is not written as a value.
        int __id2 = ean != null ? __ID_ean : 0;
        String color = entity.getColor();
        int __id3 = color != null ? __ID_color : 0;
        String text = entity.getText();
        int __id4 = text != null ? __ID_text : 0;

        // The entity's current id is passed as the key; by ObjectBox's rule an id of 0 makes the
        // store assign a new one, which comes back as __assignedId, while slots paired with id 0
        // carry no data.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, ean, __id3, color, __id4, text,
                0, null,
                __ID_variantId, entity.variant.getTargetId(),
                __ID_sortIndex, entity.getSortIndex(),
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);

        // Writing the id back means a second put of the same object updates its row instead of
        // inserting another.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(VariantElementBoxEntity entity) {
        // Relation fields on the entity use this store reference to load their targets after the
        // put.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<VariantElementBoxEntity> {
        @Override
        public Cursor<VariantElementBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VariantElementBoxEntityCursor(tx, cursor, boxStore);
        }
    }
}
