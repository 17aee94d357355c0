/*
 * Declares BrandBoxEntity's metadata for ObjectBox: an id plus name and url string properties, the
 * entity id and names, the id getter and the cursor factory. instance is set before the static
 * block that builds the properties from it. BrandBoxEntityCursor takes idGetter and its column ids
 * from these declarations.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata and property references for {@link BrandBoxEntity}.
 */
public final class BrandBoxEntity_ implements EntityInfo<BrandBoxEntity> {

    @Override
    public CursorFactory<BrandBoxEntity> getCursorFactory() {
        return cursorFactory;
    }

    public static final CursorFactory<BrandBoxEntity> cursorFactory = new BrandBoxEntityCursor.Factory();

    @Internal
    static final BrandBoxEntityIdGetter idGetter = new BrandBoxEntityIdGetter();

    public static final BrandBoxEntity_ instance = new BrandBoxEntity_();

    public static final Property<BrandBoxEntity> nameProperty;

    public static final Property<BrandBoxEntity> urlProperty;

    public static final Property<BrandBoxEntity>[] properties;

    static {
        // The arguments are entity, ordinal, column id, type and name, and the id property also
        // carries the id flag and its database name.
        Property<BrandBoxEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        nameProperty = new Property<>(instance, 1, 2, String.class, "name");
        urlProperty = new Property<>(instance, 2, 3, String.class, "url");
        // Array order follows the ordinals, and getIdProperty returns index 0, so the id must stay
        // first.
        properties = new Property[] {
                idProperty,
                nameProperty,
                urlProperty
        };
    }

    @Override
    public Property<BrandBoxEntity>[] getAllProperties() {
        return properties;
    }

    @Override
    public io.objectbox.Property<BrandBoxEntity> getIdProperty() {
        return properties[0];
    }

    @Override
    public String getEntityName() {
        return "BrandBoxEntity";
    }

    @Override
    public IdGetter<BrandBoxEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public int getEntityId() {
        // Fixed id of this entity type in the store's model.
        return 22;
    }

    @Override
    public String getDbName() {
        return "BrandBoxEntity";
    }

    @Override
    public Class<BrandBoxEntity> getEntityClass() {
        return BrandBoxEntity.class;
    }

    @Internal
    static final class BrandBoxEntityIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // The cast is unchecked, so passing another type throws ClassCastException.
            BrandBoxEntity entity = (BrandBoxEntity) object;
            return entity.getId();
        }
    }

}
