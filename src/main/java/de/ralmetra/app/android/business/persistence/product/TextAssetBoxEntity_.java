/*
 * Holds the ObjectBox schema for TextAssetBoxEntity: four properties with their ordinals and ids,
 * the entity id and name, and the shared cursor factory and id getter. The cursor reads property
 * ids from these fields when it writes, and the store queries the overridden methods to map the
 * class.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TextAssetBoxEntity".
 */
public final class TextAssetBoxEntity_ implements EntityInfo<TextAssetBoxEntity> {

    public static final Class<TextAssetBoxEntity> __ENTITY_CLASS = TextAssetBoxEntity.class;
    public static final CursorFactory<TextAssetBoxEntity> __CURSOR_FACTORY = new TextAssetBoxEntityCursor.Factory();
    @Internal
    static final TextAssetBoxEntityIdGetter __ID_GETTER = new TextAssetBoxEntityIdGetter();

    // Must be initialized before the properties, which refer to it.
    public static final TextAssetBoxEntity_ instance = new TextAssetBoxEntity_();

    /**
     * The ordinal gives the position in __ALL_PROPERTIES, and the second number is the stored
     * property id. Here the two differ by one; for example, altText is ordinal 3 and id 4, and the
     * cursor passes 4 as altTextId.
     */
    private static final Property<TextAssetBoxEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<TextAssetBoxEntity> sortIndex = new Property<>(instance, 1, 2, int.class, "sortIndex");
    public static final Property<TextAssetBoxEntity> url = new Property<>(instance, 2, 3, String.class, "url");
    public static final Property<TextAssetBoxEntity> altText = new Property<>(instance, 3, 4, String.class, "altText");

    /**
     * idProperty must remain at index 0 because getIdProperty reads that slot.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TextAssetBoxEntity>[] __ALL_PROPERTIES = new Property[]{idProperty, sortIndex, url, altText};

    @Internal
    static final class TextAssetBoxEntityIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // Reads the key straight from the entity; an object of another type fails the cast.
            return ((TextAssetBoxEntity) object).getId();
        }
    }

    @Override
    public Property<TextAssetBoxEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TextAssetBoxEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }

    @Override
    public int getEntityId() {
        return 28;
    }

    @Override
    public String getEntityName() {
        return "TextAssetBoxEntity";
    }

    @Override
    public Class<TextAssetBoxEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "TextAssetBoxEntity";
    }

    @Override
    public CursorFactory<TextAssetBoxEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TextAssetBoxEntity> getIdGetter() {
        return __ID_GETTER;
    }

}
