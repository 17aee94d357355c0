/*
 * Writes SearchData objects into ObjectBox in two native collect calls. The first call passes
 * brand, ean, imageUrl and name. The second passes searchText, wptName, flags and loadDetails
 * together with the entity's id, and returns the id the store used. That id is copied back into
 * the entity. The Factory lets SearchData_ create these cursors.
 */
package de.ralmetra.app.android.business.persistence.shopping;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "SearchData".
 */
@SuppressWarnings("unused")
public final class SearchDataCursor extends Cursor<SearchData> {
    /**
     * Property ids are cached once from SearchData_; collect matches each value to its column by
     * these ids.
     */
    private static final SearchData_.SearchDataIdGetter ID_GETTER = SearchData_.__ID_GETTER;

    private final static int __ID_brand = SearchData_.brand.id;
    private final static int __ID_ean = SearchData_.ean.id;
    private final static int __ID_flags = SearchData_.flags.id;
    private final static int __ID_imageUrl = SearchData_.imageUrl.id;
    private final static int __ID_loadDetails = SearchData_.loadDetails.id;
    private final static int __ID_name = SearchData_.name.id;
    private final static int __ID_searchText = SearchData_.searchText.id;
    private final static int __ID_wptName = SearchData_.wptName.id;

    @SuppressWarnings("unused")
    public SearchDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SearchData entity) {
        String brand = entity.getBrand();
        // A null string gets id 0, which leaves that slot unused, so the column is not written.
        int __id1 = brand != null ? __ID_brand : 0;
        String ean = entity.getEan();
        int __id2 = ean != null ? __ID_ean : 0;
        String imageUrl = entity.getImageUrl();
        int __id4 = imageUrl != null ? __ID_imageUrl : 0;
        String name = entity.getName();
        int __id5 = name != null ? __ID_name : 0;
        // This first call passes 0 as the key and its result is dropped; only the second call
        // carries the entity's id and returns the assigned id, so the two calls must stay in this
        // order.
        collect400000(cursor, 0, 1,
                __id1, brand,
                __id2, ean,
                __id4, imageUrl,
                __id5, name);

        String searchText = entity.getSearchText();
        int __id6 = searchText != null ? __ID_searchText : 0;
        String wptName = entity.getWptName();
        int __id11 = wptName != null ? __ID_wptName : 0;

        // By ObjectBox's rule an entity id of 0 makes the store assign a new id, otherwise the row
        // with that id is replaced; loadDetails goes in a numeric slot, so true is written as 1
        // and false as 0.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id6, searchText,
                __id11, wptName,
                0, null,
                0, null,
                __ID_flags, entity.getFlags(),
                __ID_loadDetails, entity.isLoadDetails() ? 1L : 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);

        // Writing the id back makes a later put of the same object update its row instead of
        // adding one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<SearchData> {
        @Override
        public Cursor<SearchData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchDataCursor(tx, cursor, boxStore);
        }
    }
}
