/*
 * Describes the VariantElementBoxEntity table to ObjectBox: id, ean, color, text, sortIndex and
 * variantId, plus the variant to-one relation, whose target id lives in variantId.
 * VariantElementBoxEntityCursor caches the property ids from here when it writes rows.
 * VariantBoxEntity_ uses variantId and the variant getter to build its elements list as the other
 * side of the same link. Because the two classes read each other's fields during static
 * initialization, the order of fields here matters.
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
 * Properties for entity "VariantElementBoxEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VariantElementBoxEntity_ implements EntityInfo<VariantElementBoxEntity> {

    public final static Class<VariantElementBoxEntity> __ENTITY_CLASS = VariantElementBoxEntity.class;

    public final static CursorFactory<VariantElementBoxEntity> __CURSOR_FACTORY = new VariantElementBoxEntityCursor.Factory();

    @Internal
    final static VariantElementBoxEntityIdGetter __ID_GETTER = new VariantElementBoxEntityIdGetter();

    /**
     * Must be created before the static block, since each Property and the relation below take it
     * as their owner.
     */
    public final static VariantElementBoxEntity_ __INSTANCE = new VariantElementBoxEntity_();

    public final static Property<VariantElementBoxEntity> ean;

    public final static Property<VariantElementBoxEntity> color;

    public final static Property<VariantElementBoxEntity> text;

    public final static Property<VariantElementBoxEntity> sortIndex;

    public final static Property<VariantElementBoxEntity> variantId;

    public final static Property<VariantElementBoxEntity>[] __ALL_PROPERTIES;

    public static final RelationInfo<VariantElementBoxEntity, VariantBoxEntity> variant;

    static {
        // id is at position 0 both here and in __ALL_PROPERTIES, which getIdProperty depends on.
        Property<VariantElementBoxEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        ean = new Property<>(__INSTANCE, 1, 2, String.class, "ean");
        color = new Property<>(__INSTANCE, 2, 3, String.class, "color");
        text = new Property<>(__INSTANCE, 3, 4, String.class, "text");
        sortIndex = new Property<>(__INSTANCE, 4, 7, int.class, "sortIndex");
        // variantId is assigned before the relation that follows, because that line may start
        // VariantBoxEntity_'s initialization, which reads variantId; with the two lines swapped,
        // that class could see null while this one is still initializing.
        variantId = new Property<>(__INSTANCE, 5, 6, long.class, "variantId", true);
        __ALL_PROPERTIES = new Property[]{
            id,
            ean,
            color,
            text,
            sortIndex,
            variantId
        };

        // The getter exposes the element's variant field, which both this relation and
        // VariantBoxEntity_'s variantElements use to read or set an element's variant.
        variant = new RelationInfo<>(__INSTANCE, VariantBoxEntity_.__INSTANCE,
            variantId, new ToOneGetter<VariantElementBoxEntity, VariantBoxEntity>() {
                @Override
                public ToOne<VariantBoxEntity> getToOne(VariantElementBoxEntity entity) {
                    return entity.variant;
                }
            });
    }

    @Override
    public String getEntityName() {
        return "VariantElementBoxEntity";
    }

    @Override
    public Property<VariantElementBoxEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<VariantElementBoxEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }

    @Override
    public IdGetter<VariantElementBoxEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<VariantElementBoxEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "VariantElementBoxEntity";
    }

    @Override
    public CursorFactory<VariantElementBoxEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 24;
    }

    @Internal
    static final class VariantElementBoxEntityIdGetter implements IdGetter<VariantElementBoxEntity> {

        @Override
        public long getId(VariantElementBoxEntity o) {
            return o.getId();
        }

    }
}
