/*
 * Analytics identity that toAemTrackingContext copies into a component context.
 */
package de.ralmetra.app.feature.pages

data class TrackingInfo(
    val id: String,
    val name: String,
    val type: String
)
