/*
 * Gives ObjectBox the schema of TextContentBoxEntity: its id, text, sort index and a parentId link
 * to TextBoxEntity. It also provides the entity id, the name, and the shared cursor factory and id
 * getter. TextContentBoxEntityCursor writes with the property ids held here, and TextBoxEntity_
 * uses parentId and the parent getter to back its contents list.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "TextContentBoxEntity".
 */
public final class TextContentBoxEntity_ implements EntityInfo<TextContentBoxEntity> {

    public static final Class<TextContentBoxEntity> __ENTITY_CLASS = TextContentBoxEntity.class;
    public static final CursorFactory<TextContentBoxEntity> __CURSOR_FACTORY = new TextContentBoxEntityCursor.Factory();
    @Internal
    static final TextContentBoxEntityIdGetter __ID_GETTER = new TextContentBoxEntityIdGetter();

    // Must be initialized before the properties, which refer to it.
    public static final TextContentBoxEntity_ instance = new TextContentBoxEntity_();

    private static final Property<TextContentBoxEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    /**
     * The ordinal is the index in __ALL_PROPERTIES, and the second number is the stored id. For
     * example, sortIndex is ordinal 2 but id 5, and parentId is ordinal 3 but id 4.
     */
    public static final Property<TextContentBoxEntity> text = new Property<>(instance, 1, 2, String.class, "text");
    public static final Property<TextContentBoxEntity> sortIndex = new Property<>(instance, 2, 5, int.class, "sortIndex");
    /**
     * This property has no getter on the entity; the cursor fills it from parent.getTargetId().
     */
    public static final Property<TextContentBoxEntity> parentId = new Property<>(instance, 3, 4, long.class, "parentId", true);

    /**
     * Keep idProperty at index 0, because getIdProperty reads that slot.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TextContentBoxEntity>[] __ALL_PROPERTIES = new Property[]{idProperty, text, sortIndex, parentId};

    /**
     * To-one relation from a content row to its TextBoxEntity. The link is stored in parentId and
     * reached through the entity's parent field.
     */
    public static final RelationInfo<TextContentBoxEntity, TextBoxEntity> parent = new RelationInfo<>(instance, de.ralmetra.app.android.business.persistence.product.TextBoxEntity_.instance,
            parentId, new ToOneGetter() {
        @Override
        public ToOne getToOne(Object entity) {
            return ((TextContentBoxEntity) entity).parent;
        }
    });

    @Internal
    static final class TextContentBoxEntityIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // An argument that is not a TextContentBoxEntity fails the cast.
            return ((TextContentBoxEntity) object).getId();
        }
    }

    @Override
    public Property<TextContentBoxEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TextContentBoxEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }

    @Override
    public int getEntityId() {
        return 26;
    }

    @Override
    public String getEntityName() {
        return "TextContentBoxEntity";
    }

    @Override
    public Class<TextContentBoxEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "TextContentBoxEntity";
    }

    @Override
    public CursorFactory<TextContentBoxEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TextContentBoxEntity> getIdGetter() {
        return __ID_GETTER;
    }

}
