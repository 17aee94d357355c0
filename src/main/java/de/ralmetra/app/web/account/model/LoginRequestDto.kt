/*
 * Serializable login request body; each credential field is nullable and defaults to null when
 * absent.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequestDto(
    val anonymousAccountHash: String? = null,
    val anonymousAccountId: String? = null,
    val password: String? = null,
    val email: String? = null,
)
