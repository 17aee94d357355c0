/*
 * Writes BrandBoxEntity objects to ObjectBox. put passes name and url to one native collect call
 * and writes the returned id back onto the entity. The Factory lets BrandBoxEntity_ open this
 * cursor for a transaction.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor implementation for {@link BrandBoxEntity}.
 */
public final class BrandBoxEntityCursor extends Cursor {
    private static final BrandBoxEntity_.BrandBoxEntityIdGetter idGetter = BrandBoxEntity_.idGetter;

    private static final int nameColumn;
    private static final int urlColumn;

    static {
        // Column ids of the BrandBoxEntity_ properties
        Property<BrandBoxEntity> nameProperty = BrandBoxEntity_.nameProperty;
        // These literals mirror the ids declared in BrandBoxEntity_ (name 2, url 3). Keep them
        // equal, or put fills the wrong columns.
        nameColumn = 2;
        Property<BrandBoxEntity> urlProperty = BrandBoxEntity_.urlProperty;
        urlColumn = 3;
    }

    public BrandBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BrandBoxEntity_.instance, boxStore);
    }

    @Override
    public long getId(Object entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(Object obj) {
        final BrandBoxEntity entity = (BrandBoxEntity) obj;

        final String name = entity.getName();
        // A null string gets column id 0, which the native call skips, so the property stays
        // unset.
        final int nameId = name != null ? nameColumn : 0;
        final String url = entity.getUrl();
        final int urlId = url != null ? urlColumn : 0;

        // Flag 3 marks this single call as both the first and the completing step. Only the first
        // two string slots are used, and every other slot carries id 0.
        long insertedId =
                Cursor.collect313311(this.cursor, entity.getId(), 3, nameId, name, urlId, url,
                        0, null, 0, null, 0, 0L, 0, 0L, 0, 0L,
                        0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);


        // Writing the id back makes a later put of the same object update its row instead of
        // inserting a new one.
        entity.setId(insertedId);
        return insertedId;
    }

    /**
     * Creates {@link BrandBoxEntityCursor} instances.
     */
    @Internal
    static final class Factory implements CursorFactory<BrandBoxEntity> {
        @Override
        public Cursor<BrandBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BrandBoxEntityCursor(tx, cursor, boxStore);
        }
    }

}
