/*
 * Carries an address validation result alongside the inherited UserProfileWeb fields.
 */
package de.ralmetra.app.android.web.profile.models

import de.ralmetra.app.android.webservices.model.babyworld.AddressValidationResult

class EditAddressResponse(val address: AddressValidationResult) : UserProfileWeb()
