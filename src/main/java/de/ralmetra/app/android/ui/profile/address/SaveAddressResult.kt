/*
 * Outcome of one save: validated, which keeps the typed data next to the service's answer, saved,
 * or failed.
 */
package de.ralmetra.app.android.ui.profile.address

import de.ralmetra.app.web.account.model.AddressValidationResultDto

sealed interface SaveAddressResult {
    class AddressValidated(val address: AddressEdit, val validationResult: AddressValidationResultDto) :
        SaveAddressResult

    object AddressSaved : SaveAddressResult

    object AddressSavingFailure : SaveAddressResult
}
