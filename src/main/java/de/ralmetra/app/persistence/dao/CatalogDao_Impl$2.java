package de.ralmetra.app.persistence.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.ralmetra.app.persistence.TypeConverters;
import de.ralmetra.app.persistence.model.CatalogEntity;

/**
 * Insert half of the upsert pair. Positions 1–12 follow the column order in the INSERT text, so
 * reorder both together.
 */
class CatalogDao_Impl$2 extends EntityInsertionAdapter<CatalogEntity> {
    public CatalogDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT INTO `catalogs` (`id`,`name`,`type`,`url`,`image_url`,`image_url_large`,`image_url_shopping_background`,`image_url_shopping`,`in_stores_from`,`in_stores_until`,`visible_from`,`visible_until`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(SupportSQLiteStatement it, Object o) {
        // id, name, type and url are written with no null branch, unlike positions 5–12.
        CatalogEntity entity = (CatalogEntity) o;
        it.C(1, entity.id);
        it.z(2, entity.name);
        it.z(3, entity.type);
        it.z(4, entity.url);
        String imageUrl = entity.imageUrl;
        if (imageUrl == null) {
            it.y1(5);
        } else {
            it.z(5, imageUrl);
        }

        String imageUrlLarge = entity.imageUrlLarge;
        if (imageUrlLarge == null) {
            it.y1(6);
        } else {
            it.z(6, imageUrlLarge);
        }

        String imageUrlShoppingBackground = entity.imageUrlShoppingBackground;
        if (imageUrlShoppingBackground == null) {
            it.y1(7);
        } else {
            it.z(7, imageUrlShoppingBackground);
        }

        String imageUrlShopping = entity.imageUrlShopping;
        if (imageUrlShopping == null) {
            it.y1(8);
        } else {
            it.z(8, imageUrlShopping);
        }

        // Dates pass through TypeConverters.dateToTimestamp, and a null result takes the y1
        // branch. Even so, $6–$9 throw when any of these four columns reads back as NULL.
        Long inStoresFrom = TypeConverters.dateToTimestamp(entity.inStoresFrom);
        if (inStoresFrom == null) {
            it.y1(9);
        } else {
            it.C(9, inStoresFrom);
        }

        Long inStoresUntil = TypeConverters.dateToTimestamp(entity.inStoresUntil);
        if (inStoresUntil == null) {
            it.y1(10);
        } else {
            it.C(10, inStoresUntil);
        }

        Long visibleFrom = TypeConverters.dateToTimestamp(entity.visibleFrom);
        if (visibleFrom == null) {
            it.y1(11);
        } else {
            it.C(11, visibleFrom);
        }

        Long visibleUntil = TypeConverters.dateToTimestamp(entity.visibleUntil);
        if (visibleUntil == null) {
            it.y1(12);
        } else {
            it.C(12, visibleUntil);
        }
    }
}
