/*
 * Describes the SearchData table to ObjectBox: nine properties including id, plus the id getter
 * and the cursor factory. Queries use the static Property fields, and SearchDataCursor caches
 * their ids when it writes rows. Properties are listed in name order, so id sits at position 3
 * rather than first, and getIdProperty reads that position.
 */
package de.ralmetra.app.android.business.persistence.shopping;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SearchData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SearchData_ implements EntityInfo<SearchData> {

    public final static CursorFactory<SearchData> __CURSOR_FACTORY = new SearchDataCursor.Factory();

    @Internal
    final static SearchDataIdGetter __ID_GETTER = new SearchDataIdGetter();

    /**
     * Created before brand and ean, whose inline initializers run in text order and need a
     * non-null owner; the same holds for the static block below.
     */
    public final static SearchData_ __INSTANCE = new SearchData_();

    public final static Property<SearchData> brand =
        new Property<>(__INSTANCE, 0, 1, String.class, "brand");

    public final static Property<SearchData> ean =
        new Property<>(__INSTANCE, 1, 2, String.class, "ean");

    public final static Property<SearchData> flags;

    public final static Property<SearchData> imageUrl;

    public final static Property<SearchData> loadDetails;

    public final static Property<SearchData> name;

    public final static Property<SearchData> searchText;

    public final static Property<SearchData> wptName;

    public final static Property<SearchData>[] __ALL_PROPERTIES;

    static {
        flags = new Property<>(__INSTANCE, 2, 13, int.class, "flags");
        // id gets position 3, both as its second argument and in the array built next, which is
        // the index getIdProperty returns; moving it means changing that index too.
        Property<SearchData> id = new Property<>(__INSTANCE, 3, 3, long.class, "id", true, "id");
        imageUrl = new Property<>(__INSTANCE, 4, 4, String.class, "imageUrl");
        loadDetails = new Property<>(__INSTANCE, 5, 12, boolean.class, "loadDetails");
        name = new Property<>(__INSTANCE, 6, 5, String.class, "name");
        searchText = new Property<>(__INSTANCE, 7, 6, String.class, "searchText");
        wptName = new Property<>(__INSTANCE, 8, 11, String.class, "wptName");
        __ALL_PROPERTIES = new Property[]{
            brand,
            ean,
            flags,
            id,
            imageUrl,
            loadDetails,
            name,
            searchText,
            wptName
        };
    }

    @Override
    public String getEntityName() {
        return "SearchData";
    }

    @Override
    public Property<SearchData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SearchData> getIdProperty() {
        return __ALL_PROPERTIES[3];
    }

    @Override
    public IdGetter<SearchData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<SearchData> getEntityClass() {
        return SearchData.class;
    }

    @Override
    public String getDbName() {
        return "SearchData";
    }

    @Override
    public CursorFactory<SearchData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Internal
    static final class SearchDataIdGetter implements IdGetter<SearchData> {

        @Override
        public long getId(SearchData o) {
            return o.getId();
        }

    }
}
