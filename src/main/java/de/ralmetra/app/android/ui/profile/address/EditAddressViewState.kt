/*
 * Form states: loading, load failed, a new address prefilled from the profile's names and gender,
 * or an existing address to edit.
 */
package de.ralmetra.app.android.ui.profile.address

import de.ralmetra.app.android.models.account.Gender

sealed interface EditAddressViewState {
    object Loading : EditAddressViewState
    object LoadingFailure : EditAddressViewState
    class NewAddress(val firstName: String?, val lastName: String?, val gender: Gender) :
        EditAddressViewState

    class EditAddress(val address: AddressEdit) : EditAddressViewState
}
