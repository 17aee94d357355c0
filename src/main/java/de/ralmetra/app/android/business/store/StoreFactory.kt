package de.ralmetra.app.android.business.store

import de.ralmetra.app.android.business.persistence.store.StoreEntity
import de.ralmetra.app.android.models.store.StoreId
import de.ralmetra.app.android.models.store.Store

/**
 * Provides access to create a [Store] instance out of a [StoreEntity].
 */
object StoreFactory {

    /**
     * Converts a single [StoreEntity] into a [Store] object.
     */
    @JvmStatic
    fun fromEntity(entity: StoreEntity): Store = with(entity) {
        // Missing city, zip code, opening days and opening times become empty values, so a Store
        // can always be built from a partially filled entity; storeId and street are passed
        // unchanged.
        Store(
            city = city.orEmpty(),
            latitude = latitude.toDouble(),
            longitude = longitude.toDouble(),
            openingDays = ArrayList(openingDays.orEmpty().map { openingDayEntity ->
                Store.OpeningDay(
                    days = openingDayEntity.days,
                    openingTimes = ArrayList(openingDayEntity.openingTimes.orEmpty().map { openingTimeEntity ->
                        Store.OpeningTimes(
                            from = openingTimeEntity.from,
                            to = openingTimeEntity.to
                        )
                    }),
                    extra = openingDayEntity.extra ?: false,
                )
            }),
            id = StoreId(storeId.toString()),
            street = street,
            zipCode = zipCode.orEmpty(),
            // The greenDAO store table has no pickup-station column.
            isPickupStation = false,
        )
    }
}
