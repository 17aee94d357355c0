/*
 * Holds a birth-date check outcome, mapped from JSON key "success" to isSuccess.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BirthDateDto(
    @SerialName("success") val isSuccess: Boolean,
)
