package de.ralmetra.app.android.ui.profile.store

import android.os.Parcelable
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
