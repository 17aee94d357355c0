/*
 * Writes TextAssetBoxEntity objects to ObjectBox. The factory creates cursors tied to the entity
 * metadata. put sends the url, the alt text and the sort index in one native collect call, then
 * stores the assigned id back on the entity.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * {@link io.objectbox.Cursor} implementation for {@link TextAssetBoxEntity}.
 */
@SuppressWarnings("unused")
public final class TextAssetBoxEntityCursor extends Cursor {
    public TextAssetBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TextAssetBoxEntity_.instance, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<TextAssetBoxEntity> {
        @Override
        public Cursor<TextAssetBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TextAssetBoxEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final TextAssetBoxEntity_.TextAssetBoxEntityIdGetter idGetter = TextAssetBoxEntity_.__ID_GETTER;

    private static final int sortIndexId = TextAssetBoxEntity_.sortIndex.id;
    private static final int urlId = TextAssetBoxEntity_.url.id;
    private static final int altTextId = TextAssetBoxEntity_.altText.id;

    @Override
    public long getId(Object object) {
        TextAssetBoxEntity entity = (TextAssetBoxEntity) object;
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Object object) {
        TextAssetBoxEntity entity = (TextAssetBoxEntity) object;
        String url = entity.getUrl();
        // Each nullable string gets id 0 when it is null, so its slot is skipped. For example, a
        // null altText leaves the second string slot unused while url is still written.
        int __id2 = url != null ? urlId : 0;
        String altText = entity.getAltText();
        int __id3 = altText != null ? altTextId : 0;

        // The int sortIndex travels in the first long slot; the byte-array, int, float and double
        // slots stay unused.
        long insertedId = collect313311(this.cursor, entity.getId(),
                3,
                __id2, url,
                __id3, altText,
                0, null,
                0, null,
                sortIndexId, entity.getSortIndex(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0.0);
        // Storing the returned id on the entity makes later puts of the same object update its
        // row.
        entity.setId(insertedId);
        return insertedId;
    }
}
