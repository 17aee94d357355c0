/*
 * Declares LegalPropertyBoxEntity's metadata for ObjectBox. It covers an id, three string
 * properties, a type enum stored as a String through TypeConverter and an int sortIndex. It also
 * gives the entity id and names, the id getter and the cursor factory. Static fields run in order,
 * so instance is set before the static block builds every Property from it.
 * LegalPropertyBoxEntityCursor reads idGetter from here and hard-codes the same column ids.
 */
package de.ralmetra.app.android.business.persistence.product;

import de.ralmetra.app.android.models.product.Product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata and property references for {@link LegalPropertyBoxEntity}.
 */
public final class LegalPropertyBoxEntity_ implements EntityInfo<LegalPropertyBoxEntity> {

    public static final Class<LegalPropertyBoxEntity> TABLE = LegalPropertyBoxEntity.class;

    @Override
    public CursorFactory<LegalPropertyBoxEntity> getCursorFactory() {
        return cursorFactory;
    }

    public static final CursorFactory<LegalPropertyBoxEntity> cursorFactory = new LegalPropertyBoxEntityCursor.Factory();

    @Internal
    static final LegalPropertyBoxEntityIdGetter idGetter = new LegalPropertyBoxEntityIdGetter();

    public static final LegalPropertyBoxEntity_ instance = new LegalPropertyBoxEntity_();

    public static final Property<LegalPropertyBoxEntity> nameProperty;

    public static final Property<LegalPropertyBoxEntity> textProperty;

    public static final Property<LegalPropertyBoxEntity> popupTextProperty;

    public static final Property<LegalPropertyBoxEntity> typeProperty;

    public static final Property<LegalPropertyBoxEntity> sortIndexProperty;

    public static final Property<LegalPropertyBoxEntity>[] properties;

    static {
        Property<LegalPropertyBoxEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        nameProperty = new Property<>(instance, 1, 2, String.class, "name");
        textProperty = new Property<>(instance, 2, 3, String.class, "text");
        popupTextProperty = new Property<>(instance, 3, 4, String.class, "popupText");
        // Declared as String with TypeConverter and the Product.LegalProperty.Type enum as its
        // custom type. The column therefore holds the converter's String, and the cursor must
        // convert the enum before writing.
        typeProperty = new Property<>(instance, 4, 5, String.class, "type", false, "type",
                LegalPropertyBoxEntity.TypeConverter.class, Product.LegalProperty.Type.class);
        sortIndexProperty = new Property<>(instance, 5, 6, int.class, "sortIndex");
        // Array order follows ordinals 0 to 5, and getIdProperty relies on the id sitting at index
        // 0.
        properties = new Property[] {
                idProperty,
                nameProperty,
                textProperty,
                popupTextProperty,
                typeProperty,
                sortIndexProperty
        };
    }

    @Override
    public Property<LegalPropertyBoxEntity>[] getAllProperties() {
        return properties;
    }

    @Override
    public io.objectbox.Property<LegalPropertyBoxEntity> getIdProperty() {
        return properties[0];
    }

    @Override
    public String getEntityName() {
        return "LegalPropertyBoxEntity";
    }

    @Override
    public IdGetter<LegalPropertyBoxEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public int getEntityId() {
        // Fixed id of this entity type in the store's model.
        return 29;
    }

    @Override
    public String getDbName() {
        return "LegalPropertyBoxEntity";
    }

    @Override
    public Class<LegalPropertyBoxEntity> getEntityClass() {
        return TABLE;
    }

    @Internal
    static final class LegalPropertyBoxEntityIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // The cast is unchecked, so any other type throws ClassCastException.
            LegalPropertyBoxEntity entity = (LegalPropertyBoxEntity) object;
            return entity.getId();
        }
    }

}
