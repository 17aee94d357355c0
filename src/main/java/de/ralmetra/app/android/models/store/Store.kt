/*
 * Holds a parcelable store record with coordinates, optional address parts and opening days, each
 * with its time ranges, and formats the address as one line.
 */
package de.ralmetra.app.android.models.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Store(
    val id: StoreId,
    val city: String?,
    val latitude: Double,
    val longitude: Double,
    val openingDays: ArrayList<OpeningDay>,
    val street: String?,
    val zipCode: String?,
    val isPickupStation: Boolean,
) : Parcelable {
    @Parcelize
    data class OpeningDay(
        val days: String,
        val openingTimes: ArrayList<OpeningTimes>,
        val extra: Boolean,
    ) : Parcelable

    @Parcelize
    data class OpeningTimes(
        val from: String,
        val to: String,
    ) : Parcelable

    companion object {
        fun formatAddress(store: Store): String {
            val street = if (store.street.isNullOrBlank()) "" else  "${store.street}, "
            val zipcode = store.zipCode ?: ""
            val city = store.city ?: ""
            // Trimming removes the space a missing part leaves behind: street "Main St", zipCode
            // "1000" and a null city give "Main St, 1000".
            return "$street$zipcode $city".trim()
        }
    }
}
