/*
 * Describes RatingBoxEntity to ObjectBox: its id, average and quantity properties, its cursor
 * factory and its id getter. RatingBoxEntityCursor reads its property ids from the average and
 * quantity fields, and the getters below return shared static objects.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity info for {@link RatingBoxEntity}.
 */
public final class RatingBoxEntity_ implements EntityInfo<RatingBoxEntity> {

    public static final CursorFactory<RatingBoxEntity> CURSOR_FACTORY = new RatingBoxEntityCursor.Factory();

    @Internal
    static final RatingBoxEntityIdGetter ID_GETTER = new RatingBoxEntityIdGetter();

    /**
     * Declared before the Property fields because their constructors take it, and static fields
     * initialise in order.
     */
    public final static RatingBoxEntity_ INSTANCE = new RatingBoxEntity_();

    /**
     * Ordinal 1 matches the index in ALL_PROPERTIES, while id 2 is the number the cursor uses to
     * tag the average in its double slot.
     */
    public final static io.objectbox.Property<RatingBoxEntity> average = new io.objectbox.Property<>(INSTANCE, 1, 2, Double.TYPE, "average");

    public final static io.objectbox.Property<RatingBoxEntity> quantity = new io.objectbox.Property<>(INSTANCE, 2, 3, Integer.TYPE, "quantity");

    /**
     * The id property is created only here and must stay at index 0, where getIdProperty reads it.
     */
    public final static Property<RatingBoxEntity> [] ALL_PROPERTIES = new Property[] {
            new io.objectbox.Property<>(INSTANCE, 0, 1, Long.TYPE, "id", true, "id"),
            average,
            quantity
    };

    /**
     * ID getter for {@link RatingBoxEntity}.
     */
    @Internal
    static final class RatingBoxEntityIdGetter implements IdGetter<RatingBoxEntity> {
        @Override
        public long getId(final RatingBoxEntity object) {
            return object.getId();
        }
    }

    @Override
    public final String getEntityName() {
        return "RatingBoxEntity";
    }

    /**
     * Model entity id, separate from the property ids.
     */
    @Override
    public final int getEntityId() {
        return 20;
    }

    @Override
    public final String getDbName() {
        return "RatingBoxEntity";
    }

    @Override
    public final Class<RatingBoxEntity> getEntityClass() {
        return RatingBoxEntity.class;
    }

    @Override
    public final CursorFactory<RatingBoxEntity> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<RatingBoxEntity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public final Property<RatingBoxEntity> [] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<RatingBoxEntity> getIdProperty() {
        return ALL_PROPERTIES[0];
    }
}
