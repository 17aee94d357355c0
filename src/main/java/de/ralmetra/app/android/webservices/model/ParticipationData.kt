/*
 * Participation threshold as an integer, with an optional description and background image.
 */
package de.ralmetra.app.android.webservices.model

class ParticipationData (
    val threshold: Int,
    val description: String?,
    val backgroundImage: String?
)
