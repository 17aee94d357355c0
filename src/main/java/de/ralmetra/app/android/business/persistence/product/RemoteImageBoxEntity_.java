/*
 * Describes RemoteImageBoxEntity to ObjectBox: the id, image URL, alt text, note and sort index
 * properties, the cursor factory and the id getter. RemoteImageBoxEntityCursor takes its property
 * ids from these fields, and ProductBoxEntity_ uses INSTANCE as the target of its images relation.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity info for {@link RemoteImageBoxEntity}.
 */
public final class RemoteImageBoxEntity_ implements EntityInfo<RemoteImageBoxEntity> {

    /**
     * Single class reference, returned by getEntityClass.
     */
    public static final Class<RemoteImageBoxEntity> ENTITY_CLASS = RemoteImageBoxEntity.class;

    public static final CursorFactory<RemoteImageBoxEntity> CURSOR_FACTORY = new RemoteImageBoxEntityCursor.Factory();

    @Internal
    static final RemoteImageBoxEntityIdGetter ID_GETTER = new RemoteImageBoxEntityIdGetter();

    /**
     * Must precede the Property fields, whose constructors take it; static fields initialise in
     * textual order.
     */
    public final static RemoteImageBoxEntity_ INSTANCE = new RemoteImageBoxEntity_();

    public final static io.objectbox.Property<RemoteImageBoxEntity> imageUrl = new io.objectbox.Property<>(INSTANCE, 1, 2, String.class, "imageUrl");

    public final static io.objectbox.Property<RemoteImageBoxEntity> altText = new io.objectbox.Property<>(INSTANCE, 2, 3, String.class, "altText");

    /**
     * Ordinal and id need not follow each other: note has ordinal 3 but id 6, while sortIndex has
     * ordinal 4 but id 5. The cursor writes with the id, and the ordinal gives the position in
     * ALL_PROPERTIES.
     */
    public final static io.objectbox.Property<RemoteImageBoxEntity> note = new io.objectbox.Property<>(INSTANCE, 3, 6, String.class, "note");

    public final static io.objectbox.Property<RemoteImageBoxEntity> sortIndex = new io.objectbox.Property<>(INSTANCE, 4, 5, Integer.TYPE, "sortIndex");

    /**
     * Ordered by ordinal. The id property lives only here, at index 0, which getIdProperty depends
     * on.
     */
    public final static Property<RemoteImageBoxEntity> [] ALL_PROPERTIES = new Property[] {
            new io.objectbox.Property<>(INSTANCE, 0, 1, Long.TYPE, "id", true, "id"),
            imageUrl,
            altText,
            note,
            sortIndex
    };

    /**
     * ID getter for {@link RemoteImageBoxEntity}.
     */
    @Internal
    static final class RemoteImageBoxEntityIdGetter implements IdGetter<RemoteImageBoxEntity> {
        @Override
        public long getId(final RemoteImageBoxEntity object) {
            return object.getId();
        }
    }

    @Override
    public final String getEntityName() {
        return "RemoteImageBoxEntity";
    }

    /**
     * Model entity id, not a property id.
     */
    @Override
    public final int getEntityId() {
        return 25;
    }

    @Override
    public final String getDbName() {
        return "RemoteImageBoxEntity";
    }

    @Override
    public final Class<RemoteImageBoxEntity> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public final CursorFactory<RemoteImageBoxEntity> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<RemoteImageBoxEntity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public final Property<RemoteImageBoxEntity> [] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<RemoteImageBoxEntity> getIdProperty() {
        return ALL_PROPERTIES[0];
    }
}
