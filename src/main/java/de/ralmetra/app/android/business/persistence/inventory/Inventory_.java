/*
 * ObjectBox metadata for Inventory: Property fields give ordinal, property id, type and name for
 * id, ean, stock, availability and modified, and the properties array lists them with id first.
 * InventoryCursor takes its property ids and id getter from here. The nested Factory, exposed as
 * cursorFactory, is how ObjectBox creates that cursor.
 */
package de.ralmetra.app.android.business.persistence.inventory;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * ObjectBox entity metadata for {@link Inventory}.
 */
public final class Inventory_ implements EntityInfo<Inventory> {

    public static final CursorFactory<Inventory> cursorFactory = new InventoryCursor.Factory();
    @Internal
    static final InventoryIdGetter idGetter = new InventoryIdGetter();
    /**
     * Must precede the Property fields, which all receive instance during static initialization.
     */
    public static final Inventory_ instance = new Inventory_();
    public static final Property<Inventory> eanProperty = new Property<>(instance, 1, 2, String.class, "ean");
    /**
     * stock is typed Integer and may be null, which InventoryCursor checks, whereas availability
     * is a primitive int and is always written.
     */
    public static final Property<Inventory> stockProperty = new Property<>(instance, 2, 3, Integer.class, "stock");
    public static final Property<Inventory> availabilityProperty = new Property<>(instance, 3, 4, int.class, "availability");
    /**
     * modified is a Date; the cursor writes it as epoch milliseconds.
     */
    public static final Property<Inventory> modifiedProperty = new Property<>(instance, 4, 5, Date.class, "modified");
    public static final Property<Inventory>[] properties = new Property[]{
        new Property<Inventory>(instance, 0, 1, long.class, "id", true, "id"),
        eanProperty,
        stockProperty,
        availabilityProperty,
        modifiedProperty
    };

    @Override
    public Property<Inventory>[] getAllProperties() {
        return properties;
    }

    @Override
    public io.objectbox.Property<Inventory> getIdProperty() {
        return properties[0];
    }

    @Override
    public CursorFactory<Inventory> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<Inventory> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getEntityName() {
        return "Inventory";
    }

    @Override
    public String getDbName() {
        return "Inventory";
    }

    @Override
    public Class<Inventory> getEntityClass() {
        return Inventory.class;
    }

    @Override
    public int getEntityId() {
        return 17;
    }

    @Internal
    static final class InventoryIdGetter implements IdGetter<Inventory> {
        @Override
        public long getId(Inventory object) {
            return object.getId();
        }
    }
}
