/*
 * Serializable body with one required consent id; decoding fails without it.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConsentDto(val consentId: String)
