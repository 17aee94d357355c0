/*
 * Serializable result holding a required success flag and an optional list of coded errors.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegalDto(
    val errors: List<Error>? = null,
    @SerialName("success")
    val isSuccess: Boolean
) {
    @Serializable
    data class Error(
        val code: Int,
        val field: String? = null,
        val message: String? = null
    )
}
