/*
 * Serializable holder for an optional account hash, which decodes to null when the field is
 * absent.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountHashDto(
    val accountHash: String? = null

)
