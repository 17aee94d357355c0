/*
 * Serializable holder for an optional token; a missing field decodes as null.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenResponseDto(val token: String? = null)
