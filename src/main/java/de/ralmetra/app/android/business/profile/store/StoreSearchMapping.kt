@file:JvmName("StoreSearchMapping")

package de.ralmetra.app.android.business.profile.store

import android.util.Base64
import de.ralmetra.app.android.ui.profile.store.OpeningDayDisplayModel
import de.ralmetra.app.android.ui.profile.store.OpeningTimeDisplayModel
import de.ralmetra.app.android.ui.profile.store.StoreDisplayModel
import de.ralmetra.app.web.store.api.StoreApi
import de.ralmetra.app.web.store.model.PlaceDto
import de.ralmetra.app.web.store.model.StoreDto
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import java.nio.charset.Charset

/**
 * The stores near a position, as the store list shows them. Both coordinates must be present;
 * otherwise no request is made and the Single fails.
 */
fun fetchStores(storeApi: StoreApi, latitude: Double?, longitude: Double?): Single<List<StoreDisplayModel>> {
    if (latitude == null || longitude == null) {
        return Single.error(RuntimeException("latitude or longitude was null"))
    }
    return rxSingle { storeApi.getStores(latitude, longitude, null).map { it.toDisplayModel() } }
}

/**
 * The places matching a text query; the query is sent Base64-encoded, as the places endpoint
 * takes it. A place has no store id and no opening days (GUESS: places shown as store-search items).
 */
fun searchPlaces(storeApi: StoreApi, query: String): Single<List<StoreDisplayModel>> {
    val encodedQuery = Base64.encodeToString(query.toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
    return storeApi.getPlaces(encodedQuery).map { places -> places.map { it.toDisplayModel() } }
}

internal fun StoreDto.toDisplayModel() = StoreDisplayModel(
    city = city,
    latitude = latitude,
    longitude = longitude,
    openingDays = openingDays.orEmpty().map { day ->
        OpeningDayDisplayModel(
            day.days,
            day.extra,
            day.openingTimes.orEmpty().map { OpeningTimeDisplayModel(it.from, it.to) },
        )
    },
    storeId = storeId,
    street = street,
    zipCode = zipCode,
)

internal fun PlaceDto.toDisplayModel() = StoreDisplayModel(
    city = city,
    latitude = latitude ?: 0.0,
    longitude = longitude ?: 0.0,
    openingDays = emptyList(),
    storeId = null,
    street = street,
    zipCode = zipCode,
)
