/*
 * ObjectBox metadata for HomeElement: Property fields give the ordinal, property id, type and name
 * for id, position, type and title, and objectsRelation describes the to-many link to
 * HomeElementObject. HomeElementCursor reads its property ids and id getter from here.
 */
package de.ralmetra.app.android.business.persistence.home;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox entity metadata for {@link HomeElement}.
 */
public final class HomeElement_ implements EntityInfo<HomeElement> {

    public static final CursorFactory<HomeElement> cursorFactory = new HomeElementCursor.Factory();
    @Internal
    static final HomeElementIdGetter idGetter = new HomeElementIdGetter();
    /**
     * Declared before the properties and relation because static fields initialize in textual
     * order and each of them receives instance.
     */
    public static final HomeElement_ instance = new HomeElement_();
    /**
     * Ordinals 1 to 3 match the array indexes below; ids 2 to 4 are what HomeElementCursor passes
     * when writing.
     */
    public static final Property<HomeElement> positionProperty = new Property<>(instance, 1, 2, long.class, "position");
    public static final Property<HomeElement> typeProperty = new Property<>(instance, 2, 3, int.class, "type");
    public static final Property<HomeElement> titleProperty = new Property<>(instance, 3, 4, String.class, "title");
    public static final Property<HomeElement>[] properties = new Property[]{
        new Property<HomeElement>(instance, 0, 1, long.class, "id", true, "id"),
        positionProperty,
        typeProperty,
        titleProperty
    };
    /**
     * A backlink: the objects of an element are the HomeElementObject rows whose parentIdProperty
     * holds its id, read through each child's parent ToOne, so HomeElement's own properties hold
     * no relation column.
     */
    public static final RelationInfo<HomeElement, HomeElementObject> objectsRelation = new RelationInfo<>(HomeElement_.instance, HomeElementObject_.instance, new ToManyGetter<HomeElement, HomeElementObject>() {
      @Override
      public ToMany<HomeElementObject> getToMany(HomeElement source) {
        return source.objects;
      }
    }, HomeElementObject_.parentIdProperty,new ToOneGetter<HomeElementObject, HomeElement>() {
            @Override
            public ToOne<HomeElement> getToOne(HomeElementObject entity) {
                return entity.parent;
            }
        });

    @Override
    public Property<HomeElement>[] getAllProperties() {
        return properties;
    }

    /**
     * Relies on the id property staying first in properties.
     */
    @Override
    public io.objectbox.Property<HomeElement> getIdProperty() {
        return properties[0];
    }

    @Override
    public CursorFactory<HomeElement> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<HomeElement> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getEntityName() {
        return "HomeElement";
    }

    @Override
    public String getDbName() {
        return "HomeElement";
    }

    @Override
    public Class<HomeElement> getEntityClass() {
        return HomeElement.class;
    }

    @Override
    public int getEntityId() {
        return 15;
    }

    /**
     * Reads the id from the entity's getter; HomeElementCursor.getId delegates here.
     */
    @Internal
    static final class HomeElementIdGetter implements IdGetter<HomeElement> {
        @Override
        public long getId(HomeElement object) {
            return object.getId();
        }
    }
}
