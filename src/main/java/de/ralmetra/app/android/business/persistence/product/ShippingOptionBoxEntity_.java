/*
 * Describes the ShippingOptionBoxEntity schema to ObjectBox: three properties, the entity id and
 * name, and hooks for creating cursors and reading ids. The cursor class reads the property ids
 * kept here when it writes, and the store calls the overridden getters to map the class to its
 * stored data.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ShippingOptionBoxEntity".
 */
public final class ShippingOptionBoxEntity_ implements EntityInfo<ShippingOptionBoxEntity> {

    /**
     * Shared factory returned by getCursorFactory; each createCursor call builds a new cursor for
     * the given transaction.
     */
    public static final CursorFactory<ShippingOptionBoxEntity> __CURSOR_FACTORY = new ShippingOptionBoxEntityCursor.Factory();
    @Internal
    static final ShippingOptionBoxEntityIdGetter __ID_GETTER = new ShippingOptionBoxEntityIdGetter();

    // Must be initialized before the properties, which refer to it.
    public static final ShippingOptionBoxEntity_ instance = new ShippingOptionBoxEntity_();

    /**
     * Constructor arguments are entity info, ordinal, property id, Java type and name, and the
     * trailing true marks the key property. For example, cost is ordinal 2 with id 3, and the
     * cursor sends 3 as costId.
     */
    private static final Property<ShippingOptionBoxEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
    public static final Property<ShippingOptionBoxEntity> type = new Property<>(instance, 1, 2, String.class, "type");
    public static final Property<ShippingOptionBoxEntity> cost = new Property<>(instance, 2, 3, double.class, "cost");

    /**
     * Order matters here: getIdProperty returns element 0, so idProperty must stay first.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ShippingOptionBoxEntity>[] __ALL_PROPERTIES = new Property[]{idProperty, type, cost};

    @Internal
    static final class ShippingOptionBoxEntityIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // The cast is unchecked, so passing an object of another type throws
            // ClassCastException.
            return ((ShippingOptionBoxEntity) object).getId();
        }
    }

    @Override
    public Property<ShippingOptionBoxEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ShippingOptionBoxEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }

    @Override
    public int getEntityId() {
        return 32;
    }

    @Override
    public String getEntityName() {
        return "ShippingOptionBoxEntity";
    }

    @Override
    public Class<ShippingOptionBoxEntity> getEntityClass() {
        return ShippingOptionBoxEntity.class;
    }

    @Override
    public String getDbName() {
        return "ShippingOptionBoxEntity";
    }

    @Override
    public CursorFactory<ShippingOptionBoxEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ShippingOptionBoxEntity> getIdGetter() {
        return __ID_GETTER;
    }

}
