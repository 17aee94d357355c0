/*
 * Immutable request body carrying a new password together with a token.
 */
package de.ralmetra.app.android.web.account.models

data class ChangePasswordRequest(
    val password: String,
    val token: String,
)
