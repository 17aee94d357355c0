package de.ralmetra.app.android.ui.babywelt.registration

import androidx.lifecycle.ViewModel

/**
 * Holds the address picker's entered and selected addresses and the field types to highlight
 * (in addresses). All of them are null until something assigns them.
 */
class AddressPickerViewModel : ViewModel() {
    var addresses: Set<AddressViewType>? = null
    var selectedAddress: AddressDisplayModel? = null
    var enteredAddress: AddressDisplayModel? = null
}
