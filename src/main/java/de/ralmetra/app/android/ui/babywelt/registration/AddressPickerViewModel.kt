package de.ralmetra.app.android.ui.babywelt.registration

import androidx.lifecycle.ViewModel

/**
 * Holds the address picker's entered, selected and candidate addresses. All of them are null until
 * something assigns them.
 */
class AddressPickerViewModel : ViewModel() {
    var addresses: Set<AddressDisplayModel>? = null
    var selectedAddress: AddressDisplayModel? = null
    var enteredAddress: AddressDisplayModel? = null
}
