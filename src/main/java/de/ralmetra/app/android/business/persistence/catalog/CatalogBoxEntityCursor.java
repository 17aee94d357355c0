/*
 * Writes CatalogBoxEntity objects into an ObjectBox store. put splits the entity's eleven non-id
 * values over three native collect calls, sized to how many strings and longs each call can take,
 * and then writes the id the store returns back onto the entity. The Factory lets the store build
 * a cursor for a transaction. The static property ids are read from CatalogBoxEntity_, so this
 * class and that property table must stay in step.
 */
package de.ralmetra.app.android.business.persistence.catalog;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * ObjectBox cursor for {@link CatalogBoxEntity}.
 */
@SuppressWarnings("unchecked")
public final class CatalogBoxEntityCursor extends Cursor<CatalogBoxEntity> {

    /**
     * Handed to ObjectBox through CatalogBoxEntity_.cursorFactory; each call wraps the native
     * cursor handle for one transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<CatalogBoxEntity> {
        @Override
        public Cursor<CatalogBoxEntity> createCursor(final Transaction tx,
            final long cursor,
            final BoxStore boxStoreForEntities) {
            return new CatalogBoxEntityCursor(tx, cursor, boxStoreForEntities);
        }
    }

    // Shortcut for idGetter.
    private static final CatalogBoxEntity_.CatalogBoxEntityIdGetter idGetter =
        CatalogBoxEntity_.idGetter;

    /**
     * The collect calls expect property ids, not positions; imageUrlShopping, for example, is at
     * position 7 but has id 12.
     */
    private static final int nameId = CatalogBoxEntity_.nameProperty.id;
    private static final int typeId = CatalogBoxEntity_.typeProperty.id;
    private static final int urlId = CatalogBoxEntity_.urlProperty.id;
    private static final int imageUrlId = CatalogBoxEntity_.imageUrlProperty.id;
    private static final int imageUrlLargeId = CatalogBoxEntity_.imageUrlLargeProperty.id;
    private static final int imageUrlShoppingBackgroundId =
        CatalogBoxEntity_.imageUrlShoppingBackgroundProperty.id;
    private static final int imageUrlShoppingId = CatalogBoxEntity_.imageUrlShoppingProperty.id;
    private static final int inStoresFromId = CatalogBoxEntity_.inStoresFromProperty.id;
    private static final int inStoresUntilId = CatalogBoxEntity_.inStoresUntilProperty.id;
    private static final int visibleFromId = CatalogBoxEntity_.visibleFromProperty.id;
    private static final int visibleUntilId = CatalogBoxEntity_.visibleUntilProperty.id;

    @Override
    public long getId(final CatalogBoxEntity entity) {
        return idGetter.getId(entity);
    }

    /**
     * A property id of 0 tells collect to skip that slot, so a null value is left out of the
     * stored object: if name is null, __id2 is 0 and name is not written.
     */
    @Override
    public long put(final CatalogBoxEntity entity) {
        String name = entity.getName();
        int __id2 = name != null ? nameId : 0;
        String type = entity.getType();
        int __id3 = type != null ? typeId : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? urlId : 0;
        String imageUrl = entity.getImageUrl();
        int __id5 = imageUrl != null ? imageUrlId : 0;

        // Flag 1 opens a put that spans several calls, and key 0 means no id is written yet; this
        // call carries the four strings that collect400000 takes.
        collect400000(cursor, 0, 1,
            __id2, name,
            __id3, type,
            __id4, url,
            __id5, imageUrl
        );

        String imageUrlLarge = entity.getImageUrlLarge();
        int __id6 = imageUrlLarge != null ? imageUrlLargeId : 0;
        String imageUrlShoppingBackground = entity.getImageUrlShoppingBackground();
        int __id11 = imageUrlShoppingBackground != null ? imageUrlShoppingBackgroundId : 0;
        String imageUrlShopping = entity.getImageUrlShopping();
        int __id12 = imageUrlShopping != null ? imageUrlShoppingId : 0;
        Date inStoresFrom = entity.getInStoresFrom();
        int __id7 = inStoresFrom != null ? inStoresFromId : 0;
        Date inStoresUntil = entity.getInStoresUntil();
        int __id8 = inStoresUntil != null ? inStoresUntilId : 0;
        Date visibleFrom = entity.getVisibleFrom();
        int __id9 = visibleFrom != null ? visibleFromId : 0;

        // Flag 0 continues the same put. The slots are three strings, one unused byte-array slot,
        // three longs, then unused int, float and double slots passed as 0. Dates go in as epoch
        // milliseconds from getTime, which is read only when the id is non-zero, so a null Date is
        // never dereferenced.
        collect313311(
            this.cursor, 0, 0,
            __id6, imageUrlLarge,
            __id11, imageUrlShoppingBackground,
            __id12, imageUrlShopping,
            0, null,
            __id7, __id7 != 0 ? inStoresFrom.getTime() : 0,
            __id8, __id8 != 0 ? inStoresUntil.getTime() : 0,
            __id9, __id9 != 0 ? visibleFrom.getTime() : 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0
        );

        Date visibleUntil = entity.getVisibleUntil();
        int __id10 = visibleUntil != null ? visibleUntilId : 0;
        // Flag 2 completes the put, with the entity's current id as the key. In ObjectBox an id of
        // 0 asks the store to assign a new one, which this call returns. visibleUntil is written
        // here because the previous call had no long slot left.
        long id =
            collect004000(
                this.cursor,
                entity.getId(),
                2,
                __id10,
                __id10 != 0 ? visibleUntil.getTime() : 0, 0, 0, 0, 0, 0, 0
            );
        // Writing the id back lets a later put of the same object update the stored record instead
        // of inserting another one.
        entity.setId(id);
        return id;
    }

    public CatalogBoxEntityCursor(final Transaction tx,
        final long cursor,
        final BoxStore boxStore) {
        super(tx, cursor, CatalogBoxEntity_.instance, boxStore);
    }
}
