/*
 * Describes SearchData to ObjectBox: the entity name and id, one Property per field, the id
 * property, an IdGetter and the cursor factory, all of which the EntityInfo methods return
 * unchanged. Each Property has an ordinal, which follows the alphabetical order of
 * __ALL_PROPERTIES, and a separate property id. SearchDataCursor reads the property ids; for
 * example, wptName has ordinal 7 but id 11.
 */
package de.ralmetra.app.android.dao.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SearchData".
 */
public final class SearchData_ implements EntityInfo<SearchData> {

    public static final String __ENTITY_NAME = "SearchData";

    public static final int __ENTITY_ID = 2;
    public static final String __DB_NAME = "SearchData";

    public static final Class<SearchData> __ENTITY_CLASS = SearchData.class;

    public static final CursorFactory<SearchData> __CURSOR_FACTORY = new SearchDataCursor.Factory();

    @Internal
    static final SearchDataIdGetter __ID_GETTER = new SearchDataIdGetter();

    /**
     * Static fields are initialized in textual order, so __INSTANCE must stay above the Property
     * fields that pass it; placed below them, they would receive null.
     */
    public final static SearchData_ __INSTANCE = new SearchData_();

    /**
     * The arguments are the owning entity info, the ordinal, the property id, the Java type and
     * the name.
     */
    public final static Property<SearchData> brand =
            new Property<>(__INSTANCE, 0, 1, String.class, "brand");

    public final static Property<SearchData> ean =
            new Property<>(__INSTANCE, 1, 2, String.class, "ean");

    /**
     * The extra arguments mark id as the primary key, named "id" in the database.
     */
    public final static Property<SearchData> id =
            new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");

    public final static Property<SearchData> imageUrl =
            new Property<>(__INSTANCE, 3, 4, String.class, "imageUrl");

    public final static Property<SearchData> loadDetails =
            new Property<>(__INSTANCE, 4, 12, boolean.class, "loadDetails");

    public final static Property<SearchData> name =
            new Property<>(__INSTANCE, 5, 5, String.class, "name");

    public final static Property<SearchData> searchText =
            new Property<>(__INSTANCE, 6, 6, String.class, "searchText");

    public final static Property<SearchData> wptName =
            new Property<>(__INSTANCE, 7, 11, String.class, "wptName");

    /**
     * The order matches the ordinals 0 to 7, so each property's array index equals its ordinal.
     */
    public final static Property<SearchData>[] __ALL_PROPERTIES = new Property[]{
            brand,
            ean,
            id,
            imageUrl,
            loadDetails,
            name,
            searchText,
            wptName
    };

    public final static Property<SearchData> __ID_PROPERTY = id;

    @Override
    public Class<SearchData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SearchData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SearchData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the long id directly; SearchDataCursor.getId delegates here.
     */
    @Internal
    static final class SearchDataIdGetter implements IdGetter<SearchData> {
        @Override
        public long getId(SearchData object) {
            return object.getId();
        }
    }
}
