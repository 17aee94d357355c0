/*
 * Immutable request body pairing an account hash and ad id with an enabled flag.
 */
package de.ralmetra.app.android.web.account.models

data class AdMeRequest(
    val accountHash: String,
    val adId: String,
    val enabled: Boolean,
)
