/*
 * Serializable pair of account id and account hash, both required when decoded.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class PhantomTokenRequestDto(
    val accountId: String,
    val accountHash: String
)
