/*
 * Declares DisruptorBoxEntity's metadata for ObjectBox: id, text, sortIndex and productId
 * properties, the to-one productRelation, the entity id and names, the id getter and the cursor
 * factory. Static fields initialise in order, so instance exists before the static block builds
 * the properties and the relation from it. productRelation ties productIdProperty to
 * ProductBoxEntity_ and reaches each object's ToOne through an anonymous getter.
 * DisruptorBoxEntityCursor writes the target id into that same column.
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
 * Entity metadata and property references for {@link DisruptorBoxEntity}.
 */
public final class DisruptorBoxEntity_ implements EntityInfo<DisruptorBoxEntity> {

    /**
     * The entity class reference, which getEntityClass also returns.
     */
    public static final Class<DisruptorBoxEntity> TABLE = DisruptorBoxEntity.class;

    @Override
    public CursorFactory<DisruptorBoxEntity> getCursorFactory() {
        return cursorFactory;
    }

    public static final CursorFactory<DisruptorBoxEntity> cursorFactory = new DisruptorBoxEntityCursor.Factory();

    @Internal
    static final DisruptorBoxEntityIdGetter idGetter = new DisruptorBoxEntityIdGetter();

    public static final DisruptorBoxEntity_ instance = new DisruptorBoxEntity_();

    public static final Property<DisruptorBoxEntity> textProperty;

    public static final Property<DisruptorBoxEntity> sortIndexProperty;

    public static final Property<DisruptorBoxEntity> productIdProperty;

    public static final Property<DisruptorBoxEntity>[] properties;

    /** To-one relation "product" to target entity {@link ProductBoxEntity}. */
    public static final RelationInfo<DisruptorBoxEntity, ProductBoxEntity> productRelation;

    static {
        Property<DisruptorBoxEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        textProperty = new Property<>(instance, 1, 2, String.class, "text");
        // Ordinal and column id differ here: sortIndex is ordinal 2 but column 5, and productId is
        // ordinal 3 but column 4. The cursor's literals must follow the column ids.
        sortIndexProperty = new Property<>(instance, 2, 5, int.class, "sortIndex");
        // productId holds the id of the linked ProductBoxEntity, and both productRelation and the
        // cursor use this column.
        productIdProperty = new Property<>(instance, 3, 4, long.class, "productId", true);
        // Array order follows the ordinals, and getIdProperty relies on the id sitting at index 0.
        properties = new Property[] {
                idProperty,
                textProperty,
                sortIndexProperty,
                productIdProperty
        };
        // Built after productIdProperty is assigned, because it is passed in here. The getter
        // casts each object and returns its product field, so an object of another type throws
        // ClassCastException.
        productRelation = new RelationInfo<>(instance, ProductBoxEntity_.INSTANCE,
                productIdProperty, new ToOneGetter() {
            @Override
            public ToOne getToOne(Object object) {
                return ((DisruptorBoxEntity) object).product;
            }
        }
        );
    }

    @Override
    public Property<DisruptorBoxEntity>[] getAllProperties() {
        return properties;
    }

    @Override
    public io.objectbox.Property<DisruptorBoxEntity> getIdProperty() {
        return properties[0];
    }

    @Override
    public String getEntityName() {
        return "DisruptorBoxEntity";
    }

    @Override
    public IdGetter<DisruptorBoxEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public int getEntityId() {
        // Fixed id of this entity type in the store's model.
        return 21;
    }

    @Override
    public String getDbName() {
        return "DisruptorBoxEntity";
    }

    @Override
    public Class<DisruptorBoxEntity> getEntityClass() {
        return TABLE;
    }

    @Internal
    static final class DisruptorBoxEntityIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // The cast is unchecked, so any other type throws ClassCastException.
            DisruptorBoxEntity entity = (DisruptorBoxEntity) object;
            return entity.getId();
        }
    }

}
