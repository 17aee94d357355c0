/*
 * Declares EnergyEfficiencyBoxEntity's metadata for ObjectBox: an id and an iconUrl string
 * property, the entity id and names, the id getter and the cursor factory. instance is assigned
 * before the static block uses it for both properties. The cursor takes idGetter from here and
 * hard-codes the same column id.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata and property references for {@link EnergyEfficiencyBoxEntity}.
 */
public final class EnergyEfficiencyBoxEntity_ implements EntityInfo<EnergyEfficiencyBoxEntity> {

    @Override
    public CursorFactory<EnergyEfficiencyBoxEntity> getCursorFactory() {
        return cursorFactory;
    }

    public static final CursorFactory<EnergyEfficiencyBoxEntity> cursorFactory = new EnergyEfficiencyBoxEntityCursor.Factory();

    @Internal
    static final EnergyEfficiencyBoxEntityIdGetter idGetter = new EnergyEfficiencyBoxEntityIdGetter();

    public static final EnergyEfficiencyBoxEntity_ instance = new EnergyEfficiencyBoxEntity_();

    public static final Property<EnergyEfficiencyBoxEntity> iconUrlProperty;

    public static final Property<EnergyEfficiencyBoxEntity>[] properties;

    static {
        // The arguments are entity, ordinal, column id, type and name, and only the id property
        // adds the id flag and a database name.
        Property<EnergyEfficiencyBoxEntity> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        iconUrlProperty = new Property<>(instance, 1, 2, String.class, "iconUrl");
        // getIdProperty reads index 0, so the id property must stay first.
        properties = new Property[] {
                idProperty,
                iconUrlProperty
        };
    }

    @Override
    public Property<EnergyEfficiencyBoxEntity>[] getAllProperties() {
        return properties;
    }

    @Override
    public io.objectbox.Property<EnergyEfficiencyBoxEntity> getIdProperty() {
        return properties[0];
    }

    @Override
    public String getEntityName() {
        return "EnergyEfficiencyBoxEntity";
    }

    @Override
    public IdGetter<EnergyEfficiencyBoxEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public int getEntityId() {
        // Fixed id of this entity type in the store's model.
        return 30;
    }

    @Override
    public String getDbName() {
        return "EnergyEfficiencyBoxEntity";
    }

    @Override
    public Class<EnergyEfficiencyBoxEntity> getEntityClass() {
        return EnergyEfficiencyBoxEntity.class;
    }

    @Internal
    static final class EnergyEfficiencyBoxEntityIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // The cast is unchecked, so a different type throws ClassCastException.
            EnergyEfficiencyBoxEntity entity = (EnergyEfficiencyBoxEntity) object;
            return entity.getId();
        }
    }

}
