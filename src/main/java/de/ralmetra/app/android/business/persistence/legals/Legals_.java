/*
 * Describes the Legals entity to ObjectBox. It declares six properties with their ordinals, column
 * ids, value types and converters, along with the entity id and names. It also tells ObjectBox how
 * to read an object's id and which factory builds its cursor. LegalsCursor reads idGetter from
 * here and hard-codes the same column ids in its put.
 */
package de.ralmetra.app.android.business.persistence.legals;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata and property references for {@link Legals}.
 */
public final class Legals_ implements EntityInfo<Legals> {

    @Override
    public CursorFactory<Legals> getCursorFactory() {
        return cursorFactory;
    }

    public static final CursorFactory<Legals> cursorFactory = new LegalsCursor.Factory();

    @Internal
    static final LegalsIdGetter idGetter = new LegalsIdGetter();

    /**
     * Assigned before the static block below, which passes it to every Property. Moving this line
     * after the block would hand them null.
     */
    public static final Legals_ instance = new Legals_();

    public static final Property<Legals> legalIdProperty;

    public static final Property<Legals> typeProperty;

    public static final Property<Legals> contextProperty;

    public static final Property<Legals> headlineProperty;

    public static final Property<Legals> descriptionProperty;

    public static final Property<Legals>[] properties;

    static {
        // The arguments are entity, ordinal, column id, stored type and name, and the id property
        // adds the id flag and its database name. type and context also name their converter and
        // enum class, so the type enum is stored as a String and context as an int.
        Property<Legals> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");
        legalIdProperty = new Property<>(instance, 1, 2, long.class, "legalId");
        typeProperty = new Property<>(instance, 2, 3, String.class, "type", false, "type", Legals.TypeConverter.class,
                de.ralmetra.app.android.models.legals.Legals.Type.class);
        contextProperty = new Property<>(instance, 3, 4, int.class, "context", false, "context",
                Legals.ContextConverter.class, de.ralmetra.app.android.models.legals.Legals.Context.class);
        headlineProperty = new Property<>(instance, 4, 5, String.class, "headline");
        descriptionProperty = new Property<>(instance, 5, 6, String.class, "description");
        // Array order follows the ordinals, and getIdProperty depends on the id staying at index
        // 0.
        properties = new Property[] {
                idProperty,
                legalIdProperty,
                typeProperty,
                contextProperty,
                headlineProperty,
                descriptionProperty
        };
    }

    @Override
    public Property<Legals>[] getAllProperties() {
        return properties;
    }

    @Override
    public io.objectbox.Property<Legals> getIdProperty() {
        return properties[0];
    }

    @Override
    public String getEntityName() {
        return "Legals";
    }

    @Override
    public IdGetter<Legals> getIdGetter() {
        return idGetter;
    }

    @Override
    public int getEntityId() {
        // Fixed id of this entity type in the store's model.
        return 18;
    }

    @Override
    public String getDbName() {
        return "Legals";
    }

    @Override
    public Class<Legals> getEntityClass() {
        return Legals.class;
    }

    @Internal
    static final class LegalsIdGetter implements IdGetter {
        @Override
        public long getId(Object object) {
            // The cast is unchecked, so passing any object other than a Legals throws
            // ClassCastException.
            Legals entity = (Legals) object;
            return entity.getId();
        }
    }
}
