/*
 * Lists every state the address edit screen can be in: loading, a prefilled or new form, load
 * failure, saved, validated with the service's result, and save failure.
 */
package de.ralmetra.app.android.profile.address

import de.ralmetra.app.android.webservices.model.babyworld.AddressValidationResult

sealed class EditAddressViewState {

  object Loading : EditAddressViewState()
  class NewAddress(val gender: String?, val firstName: String?, val lastName: String?) : EditAddressViewState()
  class EditAddress(val addressEdit: AddressEdit) : EditAddressViewState()
  object LoadingFailure : EditAddressViewState()
  object AddressSaved : EditAddressViewState()
  class AddressValidated(val addressEdit: AddressEdit, val validationResult: AddressValidationResult) : EditAddressViewState()
  object AddressSavingFailure : EditAddressViewState()
}
