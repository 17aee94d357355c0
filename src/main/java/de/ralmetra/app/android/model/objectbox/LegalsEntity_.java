/*
 * Describes LegalsEntity to ObjectBox: its database and entity names, its model entity id, and its
 * six properties with their types and converters. It also says how to read an id and how to create
 * a cursor. LegalsEntityCursor takes its property ids and id getter from here, and queries can
 * reference the Property constants. Static fields initialise in declaration order. __INSTANCE must
 * stay declared before the Property fields, which pass it to their constructors, or they would
 * receive null.
 */
package de.ralmetra.app.android.model.objectbox;

import de.ralmetra.app.android.model.Legals;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity LegalsEntity.
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class LegalsEntity_ implements EntityInfo<LegalsEntity> {

    public static final String __DB_NAME = "LegalsEntity";

    /**
     * Model entity id used by ObjectBox to match this class to the stored schema.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "LegalsEntity";

    public static final Class<LegalsEntity> __ENTITY_CLASS = LegalsEntity.class;

    /**
     * Created during class initialisation, which LegalsEntityCursor.Factory needs to be loadable
     * at that point.
     */
    public static final CursorFactory<LegalsEntity> __CURSOR_FACTORY = new LegalsEntityCursor.Factory();

    @Internal
    static final LegalsEntityIdGetter __ID_GETTER  = new LegalsEntityIdGetter();

    public final static LegalsEntity_ __INSTANCE = new LegalsEntity_();

    /**
     * The second and third arguments are the property's position and its model id. Ids 1 to 6 here
     * are the values LegalsEntityCursor reads into its __ID_ constants.
     */
    public final static Property<LegalsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<LegalsEntity> legalId = new Property<>(__INSTANCE, 1, 2, long.class, "legalId");

    /**
     * The trailing converter class and enum class tell ObjectBox the Java type is Legals.Type
     * while the stored value is a String.
     */
    public final static Property<LegalsEntity> type
                = new Property<>(__INSTANCE, 2, 3, String.class, "type", false, "type", LegalsEntity.TypeConverter.class, Legals.Type.class);

    /**
     * Context is stored as int but exposed as Legals.Context, through the same converter the
     * cursor uses when writing.
     */
    public final static Property<LegalsEntity> context
                = new Property<>(__INSTANCE, 3, 4, int.class, "context", false, "context", LegalsEntity.ContextConverter.class, Legals.Context.class);

    public final static Property<LegalsEntity> headline = new Property<>(__INSTANCE, 4, 5, String.class, "headline");

    public final static Property<LegalsEntity> description = new Property<>(__INSTANCE, 5, 6, String.class, "description");

    /**
     * Order follows the property positions 0 to 5. It differs from the property ids and is not the
     * order the cursor writes fields in.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LegalsEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        legalId,
        type,
        context,
        headline,
        description
    };

    /**
     * The id property is the first one, flagged as id in its constructor.
     */
    public final static Property<LegalsEntity> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<LegalsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<LegalsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<LegalsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LegalsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LegalsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Internal use only. Used by generated code.
     */
    @Internal
    static final class LegalsEntityIdGetter implements IdGetter<LegalsEntity> {
        @Override
        public long getId(LegalsEntity object) {
            return object.getId();
        }
    }

}
