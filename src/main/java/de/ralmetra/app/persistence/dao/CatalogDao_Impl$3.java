package de.ralmetra.app.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.ralmetra.app.persistence.TypeConverters;
import de.ralmetra.app.persistence.model.CatalogEntity;

/**
 * Update half of the upsert pair. It binds the same twelve positions as $2, plus a thirteenth for
 * the WHERE clause.
 */
class CatalogDao_Impl$3 extends EntityDeletionOrUpdateAdapter<CatalogEntity> {
    public CatalogDao_Impl$3(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE `catalogs` SET `id` = ?,`name` = ?,`type` = ?,`url` = ?,`image_url` = ?,`image_url_large` = ?,`image_url_shopping_background` = ?,`image_url_shopping` = ?,`in_stores_from` = ?,`in_stores_until` = ?,`visible_from` = ?,`visible_until` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(SupportSQLiteStatement it, Object o) {
        CatalogEntity entity = (CatalogEntity) o;
        // Position 1 rewrites id, but position 13 binds the same entity.id, so the key never
        // changes and only that row is touched. If no row has this id, nothing changes.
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

        // Dates are handled as in $2: a null converter result is written through y1, yet reading
        // such a row back throws.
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

        // This must stay entity.id; any other value would update a different row or none at all.
        it.C(13, entity.id);
    }
}
