/*
 * Data class wrapping one token string, with value equality and copy.
 */
package de.ralmetra.app.android.business.account

data class WebCheckoutTokenRequest(
    val token: String
)
