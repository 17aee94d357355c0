/*
 * Holds a tier list with its id, points, glueckstaschen count and threshold, made parcelable
 * through Parceler's annotated constructor.
 */
package de.ralmetra.app.android.dorrilia.tiers

import de.ralmetra.app.android.webservices.model.DorriLiaTier
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class DorriLiaTiersInfo @ParcelConstructor constructor(
    val tiers: List<DorriLiaTier>,
    val dorriLiaId: String,
    val points: Int,
    val glueckstaschen: Int,
    val dorriLiaThreshold: Int
)
