/*
 * Serializable password-change request; password and token are both required, as neither has a
 * default.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequestDto(
    val password: String,
    val token: String,
)
