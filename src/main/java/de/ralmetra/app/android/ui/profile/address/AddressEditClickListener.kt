/*
 * Turns a tap on the address form into either a save request or a step back. In mode 0 it reads
 * the form fields from the fragment's binding into an AddressEdit and hands it to the view model
 * with validation on. The outcome arrives later through the view model's events, not here.
 */
package de.ralmetra.app.android.ui.profile.address

import android.view.View
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.models.account.Gender

// mode 0 saves the entered address, any other mode leaves the screen
class AddressEditClickListener(
        private val fragment: AddressEditFragment,
        private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // The gender field's value must be a Gender, or the cast throws.
            0 -> fragment.viewModel.saveAddress(
                    AddressEdit(
                            (fragment.binding.gender.value as Gender).valueShort,
                            fragment.binding.firstName.getTextValue(),
                            fragment.binding.lastName.getTextValue(),
                            fragment.binding.street.getTextValue(),
                            fragment.binding.houseNumber.getTextValue(),
                            fragment.binding.addition.getTextValue(),
                            fragment.binding.zipCode.getTextValue(),
                            fragment.binding.city.getTextValue()
                    ),
                    true
            )
            else -> fragment.findNavController().navigateUp()
        }
    }
}
