/*
 * Writes a RemoteImageBoxEntity into ObjectBox in one native collect call. Three optional strings
 * and the sort index go in; the stored id comes back and is set on the entity. Property ids come
 * from RemoteImageBoxEntity_, and the nested Factory builds a cursor for each transaction.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link RemoteImageBoxEntity}.
 */
public final class RemoteImageBoxEntityCursor extends Cursor<RemoteImageBoxEntity> {

    private final static RemoteImageBoxEntity_.RemoteImageBoxEntityIdGetter ID_GETTER = RemoteImageBoxEntity_.ID_GETTER;

    private final static int PROPERTY_IMAGE_URL = RemoteImageBoxEntity_.imageUrl.id;

    private final static int PROPERTY_ALT_TEXT = RemoteImageBoxEntity_.altText.id;

    private final static int PROPERTY_NOTE = RemoteImageBoxEntity_.note.id;

    private final static int PROPERTY_SORT_INDEX = RemoteImageBoxEntity_.sortIndex.id;

    @Override
    public final long put(final RemoteImageBoxEntity remoteImageBoxEntity) {
        String imageUrl = remoteImageBoxEntity.getImageUrl();
        // A null string gets property id 0, so its slot is skipped and nothing is written for it.
        int imageUrlIndex = imageUrl != null ? PROPERTY_IMAGE_URL : 0;
        String altText = remoteImageBoxEntity.getAltText();
        int altTextIndex = altText != null ? PROPERTY_ALT_TEXT : 0;
        String note = remoteImageBoxEntity.getNote();
        int noteIndex = note != null ? PROPERTY_NOTE : 0;
        // Flag 3 makes this one call both first and complete. The three strings fill every string
        // slot, the byte-array slot stays unused, and sortIndex travels in the first long slot.
        // With an entity id of 0, ObjectBox assigns a new id and returns it.
        long id = collect313311(cursor, remoteImageBoxEntity.getId(), 3,
                imageUrlIndex, imageUrl, altTextIndex, altText, noteIndex, note, 0, null,
                PROPERTY_SORT_INDEX, remoteImageBoxEntity.getSortIndex(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0);
        remoteImageBoxEntity.setId(id);
        return id;
    }

    @Override
    public final long getId(final RemoteImageBoxEntity remoteImageBoxEntity) {
        return ID_GETTER.getId(remoteImageBoxEntity);
    }

    public RemoteImageBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemoteImageBoxEntity_.INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<RemoteImageBoxEntity> {
        @Override
        public Cursor<RemoteImageBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RemoteImageBoxEntityCursor(tx, cursor, boxStore);
        }
    }
}
