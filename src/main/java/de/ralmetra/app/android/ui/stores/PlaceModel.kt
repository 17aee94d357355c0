/*
 * Holds a place's address parts and coordinates as a Parcelable value, so it can be passed through
 * Bundles.
 */
package de.ralmetra.app.android.ui.stores

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceModel(
    val city: String,
    val district: String,
    val latitude: Double,
    val longitude: Double,
    val street: String,
    val zipCode: String
) : Parcelable {

    companion object
}
