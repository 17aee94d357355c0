/*
 * Looks up places that match free text. The query is encoded and sent to the store API, the Rx
 * result is awaited inside the coroutine, and each returned DTO is converted with Place.from.
 */
package de.ralmetra.app.android.domain.store

import javax.inject.Inject
import android.util.Base64

import de.ralmetra.app.android.business.profile.store.StoreManager
import de.ralmetra.app.android.domain.core.SimpleUseCase

import java.nio.charset.Charset

import kotlinx.coroutines.rx2.await

class GetPlacesByTextQuery @Inject constructor(private val storeManager: StoreManager) :
    SimpleUseCase<String, List<Place>>() {

    /**
     * A failed API call surfaces as an exception thrown from await; execute does not catch it.
     */
    override suspend fun execute(query: String): List<Place> {
        // The query travels Base64-encoded using the platform default charset, on one line.
        return storeManager.storeApi
            .getPlaces(
                Base64.encodeToString(
                    query.toByteArray(Charset.defaultCharset()),
                    Base64.NO_WRAP
                )
            )
            .await()
            .map { Place.from(it) }
    }
}
