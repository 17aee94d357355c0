/*
 * Serializable response of address, birth-date, children and legal results; absent keys decode as
 * null.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class BabyweltResponse(
    val address: AddressValidationResultDto? = null,
    val birthDate: BirthDateDto? = null,
    val children: List<BabyweltChildResponseDto>? = null,
    val legal: LegalDto? = null,
)
