/*
 * Defines the ObjectBox schema of TextBoxEntity, which has seven properties and three relations.
 * It has a to-one relation to ProductBoxEntity through parentId and a to-many relation to
 * TextAssetBoxEntity. It also has a to-many relation to TextContentBoxEntity, backed by that
 * entity's own parentId. TextBoxEntityCursor reads the property ids from here when writing, and
 * the relation infos tell the store how to reach each relation field on an entity.
 */
package de.ralmetra.app.android.business.persistence.product;

import de.ralmetra.app.android.models.product.Product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "TextBoxEntity".
 */
public final class TextBoxEntity_ implements EntityInfo<TextBoxEntity> {

    public static final Class<TextBoxEntity> __ENTITY_CLASS = TextBoxEntity.class;
    public static final CursorFactory<TextBoxEntity> __CURSOR_FACTORY = new TextBoxEntityCursor.Factory();
    @Internal
    static final TextBoxEntityIdGetter __ID_GETTER = new TextBoxEntityIdGetter();

    // Must be initialized before the properties, which refer to it.
    public static final TextBoxEntity_ instance = new TextBoxEntity_();

    private static final Property<TextBoxEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinals follow array order but property ids do not: tag is ordinal 1 with id 8, and
     * sortIndex is ordinal 3 with id 7. The cursor writes by id, so tag values are stored under
     * property 8.
     */
    public static final Property<TextBoxEntity> tag = new Property<>(instance, 1, 8, String.class, "tag");
    public static final Property<TextBoxEntity> title = new Property<>(instance, 2, 2, String.class, "title");
    public static final Property<TextBoxEntity> sortIndex = new Property<>(instance, 3, 7, int.class, "sortIndex");
    public static final Property<TextBoxEntity> isCompletelyVisibleByDefault = new Property<>(instance, 4, 4, boolean.class, "isCompletelyVisibleByDefault");
    /**
     * The value is stored as an int, and TypeConverter maps it to and from Product.Text.Type.
     */
    public static final Property<TextBoxEntity> type = new Property<>(instance, 5, 5, int.class, "type", false, "type", TextBoxEntity.TypeConverter.class, Product.Text.Type.class);
    /**
     * Holds the product target id. The cursor fills it from parent.getTargetId(), not from a
     * getter on the entity.
     */
    public static final Property<TextBoxEntity> parentId = new Property<>(instance, 6, 6, long.class, "parentId", true);

    /**
     * idProperty must stay first because getIdProperty returns element 0.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TextBoxEntity>[] __ALL_PROPERTIES = new Property[]{idProperty, tag, title, sortIndex, isCompletelyVisibleByDefault, type, parentId};

    /**
     * This is a to-one relation: parentId stores the link, and the getter hands the store the
     * parent ToOne of a TextBoxEntity.
     */
    public static final RelationInfo<TextBoxEntity, ProductBoxEntity> product = new RelationInfo<>(instance, de.ralmetra.app.android.business.persistence.product.ProductBoxEntity_.INSTANCE,
            parentId, new ToOneGetter() {
        @Override
        public ToOne getToOne(Object entity) {
            return ((TextBoxEntity) entity).parent;
        }
    });

    /**
     * This to-many relation names no target property; it is identified instead by the trailing
     * relation id 2.
     */
    public static final RelationInfo<TextBoxEntity, TextAssetBoxEntity> assets = new RelationInfo<>(instance, de.ralmetra.app.android.business.persistence.product.TextAssetBoxEntity_.instance, new ToManyGetter<TextBoxEntity, de.ralmetra.app.android.business.persistence.product.TextAssetBoxEntity>() {
                @Override
                public List<de.ralmetra.app.android.business.persistence.product.TextAssetBoxEntity> getToMany(TextBoxEntity entity) {
                    return entity.assets;
                }
            }, 2);
    /**
     * This is a backlink to-many: contents are the TextContentBoxEntity rows whose parentId points
     * at this text. The ToOneGetter exposes each child's parent link to the store.
     */
    public static final RelationInfo<TextBoxEntity, TextContentBoxEntity> contents = new RelationInfo<>(instance, de.ralmetra.app.android.business.persistence.product.TextContentBoxEntity_.instance, new ToManyGetter<TextBoxEntity, de.ralmetra.app.android.business.persistence.product.TextContentBoxEntity>() {
                @Override
                public List<de.ralmetra.app.android.business.persistence.product.TextContentBoxEntity> getToMany(TextBoxEntity entity) {
                    return entity.contents;
                }
            }, de.ralmetra.app.android.business.persistence.product.TextContentBoxEntity_.parentId,
            new ToOneGetter() {
                @Override
                public ToOne getToOne(Object entity) {
                    return ((TextContentBoxEntity) entity).parent;
                }
            });

    @Internal
    static final class TextBoxEntityIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // Reads the key directly from the entity; any other type fails the cast.
            return ((TextBoxEntity) object).getId();
        }
    }

    @Override
    public Property<TextBoxEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TextBoxEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }

    @Override
    public int getEntityId() {
        return 27;
    }

    @Override
    public String getEntityName() {
        return "TextBoxEntity";
    }

    @Override
    public Class<TextBoxEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "TextBoxEntity";
    }

    @Override
    public CursorFactory<TextBoxEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TextBoxEntity> getIdGetter() {
        return __ID_GETTER;
    }

}
