/*
 * Persists TextContentBoxEntity objects. put first stores the parent TextBoxEntity when its to-one
 * link requires it. It then writes the text, the parent's id and the sort index in one native
 * collect call. Finally it stores the returned id on the entity and attaches the store so the
 * parent link can be resolved later.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * {@link io.objectbox.Cursor} implementation for {@link TextContentBoxEntity}.
 */
@SuppressWarnings("unused")
public final class TextContentBoxEntityCursor extends Cursor {
    public TextContentBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TextContentBoxEntity_.instance, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<TextContentBoxEntity> {
        @Override
        public Cursor<TextContentBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TextContentBoxEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final TextContentBoxEntity_.TextContentBoxEntityIdGetter idGetter = TextContentBoxEntity_.__ID_GETTER;

    private static final int textId = TextContentBoxEntity_.text.id;
    private static final int sortIndexId = TextContentBoxEntity_.sortIndex.id;
    private static final int parentId = TextContentBoxEntity_.parentId.id;

    @Override
    public long getId(Object object) {
        TextContentBoxEntity entity = (TextContentBoxEntity) object;
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Object object) {
        TextContentBoxEntity entity = (TextContentBoxEntity) object;
        ToOne<TextBoxEntity> parent = entity.parent;
        // A parent that still needs storing is put through a TextBoxEntity cursor first, so
        // getTargetId below yields a real id. Storing the parent this way also runs that cursor's
        // own to-many updates.
        if (parent != null && parent.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(TextBoxEntity.class);
            try {
                parent.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally releases the extra cursor even when the parent put fails.
                targetCursor.close();
            }
        }
        String text = entity.getText();
        // Null text gives id 0, which leaves the string slot unwritten.
        int __id2 = text != null ? textId : 0;

        // Parent id and sort index take the first two long slots; every other slot is unused.
        long insertedId = collect313311(this.cursor, entity.getId(),
                3,
                __id2, text,
                0, null,
                0, null,
                0, null,
                parentId, entity.parent.getTargetId(),
                sortIndexId, entity.getSortIndex(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0);
        entity.setId(insertedId);
        attachBoxStore(entity);
        return insertedId;
    }

    private void attachBoxStore(TextContentBoxEntity object) {
        object.__boxStore = boxStoreForEntities;
    }
}
