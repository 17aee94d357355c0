package de.ralmetra.app.android.webservices.model.profile

import de.ralmetra.app.android.webservices.model.babyworld.AddressValidationResult

/**
 * Extends UserProfile with the validation result for the edited address and the region code the
 * service gives for it (null when the reply has none).
 */
class EditAddressResponse(val address: AddressValidationResult): UserProfile() {
    val regionCode: String? = null
}
