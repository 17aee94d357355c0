/*
 * Serializable holder for one optional email, which defaults to null when absent.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class EmailWrapperDto(
    val email: String? = null
)
