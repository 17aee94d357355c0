/*
 * Request body pairing an account hash and an ad id with an enabled flag.
 */
package de.ralmetra.app.android.webservices.model

data class AdMeRequest(
    val accountHash: String,
    val adId: String,
    val enabled: Boolean
)
