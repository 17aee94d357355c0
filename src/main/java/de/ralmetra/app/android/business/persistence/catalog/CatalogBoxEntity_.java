/*
 * Describes the CatalogBoxEntity type to ObjectBox: its name, entity id, Java class, twelve
 * properties, how to read an entity's id and which factory makes its cursors. Query code and
 * CatalogBoxEntityCursor read the static Property objects. In each one the second argument is the
 * position in allProperties and the third is the property id. Static fields initialize from top to
 * bottom, so instance must stay above the properties that capture it.
 */
package de.ralmetra.app.android.business.persistence.catalog;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "CatalogBoxEntity". Can be used for QueryBuilder and for referencing
 * DB names.
 */
public final class CatalogBoxEntity_ implements EntityInfo<CatalogBoxEntity> {

    public static final CatalogBoxEntity_ instance = new CatalogBoxEntity_();

    /**
     * Passing true marks this as the id property; getIdProperty relies on it staying first in
     * allProperties.
     */
    public static final Property<CatalogBoxEntity> idProperty =
        new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public static final Property<CatalogBoxEntity> nameProperty =
        new Property<>(instance, 1, 2, String.class, "name");

    public static final Property<CatalogBoxEntity> typeProperty =
        new Property<>(instance, 2, 3, String.class, "type");

    public static final Property<CatalogBoxEntity> urlProperty =
        new Property<>(instance, 3, 4, String.class, "url");

    public static final Property<CatalogBoxEntity> imageUrlProperty =
        new Property<>(instance, 4, 5, String.class, "imageUrl");

    public static final Property<CatalogBoxEntity> imageUrlLargeProperty =
        new Property<>(instance, 5, 6, String.class, "imageUrlLarge");

    /**
     * From here on, position and id differ: this property sits at position 6 but has id 11, and
     * the dates below have ids 7 to 10. The cursor passes the id, so the two numbers must not be
     * swapped.
     */
    public static final Property<CatalogBoxEntity> imageUrlShoppingBackgroundProperty =
        new Property<>(instance, 6, 11, String.class, "imageUrlShoppingBackground");

    public static final Property<CatalogBoxEntity> imageUrlShoppingProperty =
        new Property<>(instance, 7, 12, String.class, "imageUrlShopping");

    public static final Property<CatalogBoxEntity> inStoresFromProperty =
        new Property<>(instance, 8, 7, Date.class, "inStoresFrom");

    public static final Property<CatalogBoxEntity> inStoresUntilProperty =
        new Property<>(instance, 9, 8, Date.class, "inStoresUntil");

    public static final Property<CatalogBoxEntity> visibleFromProperty =
        new Property<>(instance, 10, 9, Date.class, "visibleFrom");

    public static final Property<CatalogBoxEntity> visibleUntilProperty =
        new Property<>(instance, 11, 10, Date.class, "visibleUntil");

    /**
     * The order must match each property's position argument, because lookups by index, such as
     * getIdProperty, read this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CatalogBoxEntity>[] allProperties = new Property[] {
        idProperty,
        nameProperty,
        typeProperty,
        urlProperty,
        imageUrlProperty,
        imageUrlLargeProperty,
        imageUrlShoppingBackgroundProperty,
        imageUrlShoppingProperty,
        inStoresFromProperty,
        inStoresUntilProperty,
        visibleFromProperty,
        visibleUntilProperty
    };

    @Override
    public String getEntityName() {
        return "CatalogBoxEntity";
    }

    @Override
    public int getEntityId() {
        return 33;
    }

    @Override
    public Class<CatalogBoxEntity> getEntityClass() {
        return CatalogBoxEntity.class;
    }

    @Override
    public String getDbName() {
        return "CatalogBoxEntity";
    }

    @Override
    public Property<CatalogBoxEntity>[] getAllProperties() {
        return allProperties;
    }

    /**
     * Index 0 is idProperty only as long as the array above keeps it first.
     */
    @Override
    public io.objectbox.Property<CatalogBoxEntity> getIdProperty() {
        return allProperties[0];
    }

    @Override
    public IdGetter<CatalogBoxEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<CatalogBoxEntity> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Reads the id straight from the entity's getter; CatalogBoxEntityCursor.getId goes through
     * the shared idGetter instance below.
     */
    @Internal
    static final class CatalogBoxEntityIdGetter implements IdGetter<CatalogBoxEntity> {
        @Override
        public long getId(final CatalogBoxEntity entity) {
            return entity.getId();
        }
    }

    @Internal
    static final CatalogBoxEntityIdGetter idGetter = new CatalogBoxEntityIdGetter();

    public static final CursorFactory<CatalogBoxEntity> cursorFactory = new CatalogBoxEntityCursor.Factory();
}
