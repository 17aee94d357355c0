package de.ralmetra.app.android.ui.profile.store

import android.content.Intent
import android.os.Parcelable
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.models.store.Store
import io.reactivex.Single
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a store can be passed in a Bundle; openingDays may hold null entries.
 */
@Parcelize
data class StoreDisplayModel(
    val city: String?,
    val latitude: Double,
    val longitude: Double,
    val openingDays: List<OpeningDayDisplayModel?>,
    val storeId: String?,
    val street: String?,
    val zipCode: String?,
) : StoreSearchItem, Parcelable

/**
 * The store the details screen shows (as the older StoreDetailsActivity loaded it): the one handed
 * over whole as "store", else the user's regular store, which is the one the callers name as
 * "store id"; any other id fails the Single.
 */
fun loadStoreDisplayModel(profileManager: ProfileManager, intent: Intent): Single<StoreDisplayModel> {
    @Suppress("DEPRECATION")
    intent.getParcelableExtra<StoreDisplayModel>("store")?.let { return Single.just(it) }
    val storeId = intent.getStringExtra("store id")
    return profileManager.observeUserProfile().firstOrError().map { profile ->
        profile.orElse(null)?.store?.takeIf { it.id.value == storeId }?.toDisplayModel()
            ?: throw IllegalStateException("Store $storeId is not the stored regular store")
    }
}

private fun Store.toDisplayModel() = StoreDisplayModel(
    city = city,
    latitude = latitude,
    longitude = longitude,
    openingDays = openingDays.map { day ->
        OpeningDayDisplayModel(day.days, day.extra, day.openingTimes.map { OpeningTimeDisplayModel(it.from, it.to) })
    },
    storeId = id.value,
    street = street,
    zipCode = zipCode,
)
