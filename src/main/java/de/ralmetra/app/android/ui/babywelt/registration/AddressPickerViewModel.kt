package de.ralmetra.app.android.ui.babywelt.registration

import androidx.lifecycle.ViewModel

/**
 * Holds the address picker's entered and selected addresses and the field types to highlight
 * (in addresses). All of them are null until something assigns them.
 */
class AddressPickerViewModel : ViewModel() {
    @JvmField var addresses: Set<AddressViewType>? = null
    @JvmField var selectedAddress: AddressDisplayModel? = null
    @JvmField var enteredAddress: AddressDisplayModel? = null
}
