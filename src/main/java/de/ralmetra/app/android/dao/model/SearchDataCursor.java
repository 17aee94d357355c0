/*
 * Writes SearchData objects into ObjectBox's native store. Factory creates one cursor per
 * transaction handle. The static fields cache the property ids from SearchData_. put passes the
 * entity's fields to the native layer in two collect calls, then copies the resulting id back into
 * the entity.
 */
package de.ralmetra.app.android.dao.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SearchDataCursor extends Cursor<SearchData> {
    @Internal
    static final class Factory implements CursorFactory<SearchData> {
        @Override
        public Cursor<SearchData> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new SearchDataCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final SearchData_.SearchDataIdGetter ID_GETTER = SearchData_.__ID_GETTER;


    /**
     * The native layer identifies values by property id, not by ordinal; brand is 1, wptName 11
     * and loadDetails 12, as declared in SearchData_.
     */
    private static final int __ID_brand = SearchData_.brand.id;
    private static final int __ID_ean = SearchData_.ean.id;
    private static final int __ID_imageUrl = SearchData_.imageUrl.id;
    private static final int __ID_name = SearchData_.name.id;
    private static final int __ID_wptName = SearchData_.wptName.id;
    private static final int __ID_searchText = SearchData_.searchText.id;
    private static final int __ID_loadDetails = SearchData_.loadDetails.id;

    public SearchDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SearchData entity) {
        String brand = entity.getBrand();
        // A null string gets property id 0 in place of its own, which marks that slot as carrying
        // no value, so the null is not written.
        int __id1 = brand != null ? __ID_brand : 0;
        String ean = entity.getEan();
        int __id2 = ean != null ? __ID_ean : 0;
        String imageUrl = entity.getImageUrl();
        int __id3 = imageUrl != null ? __ID_imageUrl : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;
        String wptName = entity.getWptName();
        int __id5 = wptName != null ? __ID_wptName : 0;
        String searchText = entity.getSearchText();
        int __id6 = searchText != null ? __ID_searchText : 0;

        // The first call opens the put with PUT_FLAG_FIRST, passes 0 for the id and carries four
        // string slots.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, brand, __id2, ean, __id3, imageUrl, __id4, name);
        // The closing call uses PUT_FLAG_COMPLETE and the entity's current id. It carries the last
        // two strings and loadDetails as the long 1 or 0, with unused slots set to 0 or null. It
        // returns the id under which the object was stored.
        long __assignedId2 = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, searchText, __id5, wptName, 0, null, 0, null,
                __ID_loadDetails, entity.isLoadDetails() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId2);
        return __assignedId2;
    }
}
