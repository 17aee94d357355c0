package de.ralmetra.app.android.webservices.model.profile

import de.ralmetra.app.android.webservices.model.babyworld.AddressValidationResult

/**
 * Extends UserProfile with the validation result for the edited address.
 */
class EditAddressResponse(val address: AddressValidationResult): UserProfile()
