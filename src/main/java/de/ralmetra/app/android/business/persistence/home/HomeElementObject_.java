/*
 * ObjectBox metadata for HomeElementObject: static Property objects carry each field's ordinal,
 * property id, type and name, the properties array lists them, and parentRelation ties the
 * parentId column to the parent ToOne. The cursor reads its property ids and id getter from here,
 * and the Factory here is how ObjectBox builds that cursor.
 */
package de.ralmetra.app.android.business.persistence.home;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox entity metadata for {@link HomeElementObject}.
 */
public final class HomeElementObject_ implements EntityInfo<HomeElementObject> {

    public static final Class<HomeElementObject> entityClass = HomeElementObject.class;

    public static final CursorFactory<HomeElementObject> cursorFactory = new HomeElementObjectCursor.Factory();
    @Internal
    static final HomeElementObjectIdGetter idGetter = new HomeElementObjectIdGetter();
    /**
     * instance must come before the Property and RelationInfo fields below, since static fields
     * initialize in textual order and they all take instance; moving it down would pass them null.
     */
    public static final HomeElementObject_ instance = new HomeElementObject_();
    /**
     * The first int is the ordinal, equal to the property's index in properties; the second is the
     * property id that HomeElementObjectCursor writes under.
     */
    public static final Property<HomeElementObject> positionProperty = new Property<>(instance, 1, 2, long.class, "position");
    public static final Property<HomeElementObject> referenceProperty = new Property<>(instance, 2, 3, String.class, "reference");
    public static final Property<HomeElementObject> referenceTypeProperty = new Property<>(instance, 3, 4, int.class, "referenceType");
    public static final Property<HomeElementObject> parentIdProperty = new Property<>(instance, 4, 5, long.class, "parentId", true);
    /**
     * The id property is built inline at index 0, which getIdProperty relies on.
     */
    public static final Property<HomeElementObject>[] properties = new Property[]{
        new Property<HomeElementObject>(instance, 0, 1, long.class, "id", true, "id"),
        positionProperty,
        referenceProperty,
        referenceTypeProperty,
        parentIdProperty
    };
    /**
     * The to-one side of HomeElement_.objectsRelation: both use parentIdProperty and read
     * entity.parent.
     */
    public static final RelationInfo<HomeElementObject, HomeElement> parentRelation = new RelationInfo<>(HomeElementObject_.instance, HomeElement_.instance,HomeElementObject_.parentIdProperty,new ToOneGetter<HomeElementObject, HomeElement>() {
            @Override
            public ToOne<HomeElement> getToOne(HomeElementObject entity) {
                return entity.parent;
            }
        });

    @Override
    public Property<HomeElementObject>[] getAllProperties() {
        return properties;
    }

    @Override
    public io.objectbox.Property<HomeElementObject> getIdProperty() {
        return properties[0];
    }

    @Override
    public CursorFactory<HomeElementObject> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<HomeElementObject> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getEntityName() {
        return "HomeElementObject";
    }

    @Override
    public String getDbName() {
        return "HomeElementObject";
    }

    @Override
    public Class<HomeElementObject> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 16;
    }

    @Internal
    static final class HomeElementObjectIdGetter implements IdGetter<HomeElementObject> {
        @Override
        public long getId(HomeElementObject object) {
            return object.getId();
        }
    }
}
