/*
 * Builds a Store from a stored store with its opening days, copying each day and its opening times
 * into new ArrayLists. A missing city or zip code becomes an empty string, and a missing
 * pickupStation flag becomes false.
 */
package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.models.store.StoreId
import de.ralmetra.app.persistence.model.StoreWithOpeningDays

internal fun StoreWithOpeningDays.toStore() = Store(
    id = StoreId(store.storeId),
    city = store.city.orEmpty(),
    latitude = store.latitude,
    longitude = store.longitude,
    openingDays = openingDays.mapTo(ArrayList()) { (day, times) ->
        Store.OpeningDay(
            days = day.days,
            openingTimes = times.mapTo(ArrayList()) { time ->
                Store.OpeningTimes(
                    from = time.from,
                    to = time.to
                )
            },
            extra = day.extra
        )
    },
    street = store.street,
    zipCode = store.zipCode.orEmpty(),
    isPickupStation = store.pickupStation ?: false
)
