/*
 * Describes the VariantBoxEntity table to ObjectBox: its four properties, its id getter and cursor
 * factory, and two relations. One relation is a to-one link to a product, whose target id is kept
 * in productId. The other is a to-many list of variant elements, found through their variantId.
 * Queries use the static Property and RelationInfo fields, while the store reads the EntityInfo
 * methods and builds VariantBoxEntityCursor objects through the factory to read and write rows.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "VariantBoxEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VariantBoxEntity_ implements EntityInfo<VariantBoxEntity> {

    public final static Class<VariantBoxEntity> __ENTITY_CLASS = VariantBoxEntity.class;

    public final static CursorFactory<VariantBoxEntity> __CURSOR_FACTORY = new VariantBoxEntityCursor.Factory();

    @Internal
    final static VariantBoxEntityIdGetter __ID_GETTER = new VariantBoxEntityIdGetter();

    /**
     * The instance is created before the static block runs because every Property and RelationInfo
     * built there takes it as its owner; declared below the block, it would still be null at that
     * point.
     */
    public final static VariantBoxEntity_ __INSTANCE = new VariantBoxEntity_();

    public final static Property<VariantBoxEntity> type;

    public final static Property<VariantBoxEntity> sortIndex;

    public final static Property<VariantBoxEntity> productId;

    public final static Property<VariantBoxEntity>[] __ALL_PROPERTIES;

    public static final RelationInfo<VariantBoxEntity, ProductBoxEntity> product;

    public static final RelationInfo<VariantBoxEntity, VariantElementBoxEntity> variantElements;

    static {
        // The second argument of each Property is its position in __ALL_PROPERTIES; id sits at 0,
        // which is the index getIdProperty reads, so the two must stay in step.
        Property<VariantBoxEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        type = new Property<>(__INSTANCE, 1, 4, String.class, "type");
        sortIndex = new Property<>(__INSTANCE, 2, 8, int.class, "sortIndex");
        productId = new Property<>(__INSTANCE, 3, 7, long.class, "productId", true);
        __ALL_PROPERTIES = new Property[]{
            id,
            type,
            sortIndex,
            productId
        };

        // The product to-one keeps the target's id in productId; the getter hands ObjectBox the
        // entity's product field so it can read or set the target.
        product = new RelationInfo<>(__INSTANCE, ProductBoxEntity_.INSTANCE,
            productId, new ToOneGetter<VariantBoxEntity, ProductBoxEntity>() {
                @Override
                public ToOne<ProductBoxEntity> getToOne(VariantBoxEntity entity) {
                    return entity.product;
                }
            });

        // variantElements has no column of its own: it is the reverse side of each element's
        // variant to-one, so ObjectBox fills entity.elements with the elements whose variantId
        // holds this variant's id. Reading VariantElementBoxEntity_.variantId here starts that
        // class's static initialization if it has not run yet.
        variantElements = new RelationInfo<>(__INSTANCE, VariantElementBoxEntity_.__INSTANCE,
            new ToManyGetter<VariantBoxEntity, VariantElementBoxEntity>() {
                @Override
                public java.util.List<VariantElementBoxEntity> getToMany(VariantBoxEntity entity) {
                    return entity.elements;
                }
            },
            VariantElementBoxEntity_.variantId,
            new ToOneGetter<VariantElementBoxEntity, VariantBoxEntity>() {
                @Override
                public ToOne<VariantBoxEntity> getToOne(VariantElementBoxEntity entity) {
                    return entity.variant;
                }
            });
    }

    @Override
    public String getEntityName() {
        return "VariantBoxEntity";
    }

    @Override
    public Property<VariantBoxEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<VariantBoxEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }

    @Override
    public IdGetter<VariantBoxEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<VariantBoxEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "VariantBoxEntity";
    }

    @Override
    public CursorFactory<VariantBoxEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 23;
    }

    @Internal
    static final class VariantBoxEntityIdGetter implements IdGetter<VariantBoxEntity> {

        @Override
        public long getId(VariantBoxEntity o) {
            return o.getId();
        }

    }
}
