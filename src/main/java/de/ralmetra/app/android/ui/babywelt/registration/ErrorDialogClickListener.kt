/*
 * Dialog button listener that decides what follows a registration error. An address validation
 * error returns to the address form, a status code error leaves the screen by popping the back
 * stack, and any other or null error only closes the dialog.
 */
package de.ralmetra.app.android.ui.babywelt.registration

import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment

class ErrorDialogClickListener(
    private val fragment: BabyworldRegistrationAddressFragment,
    private val error: BabyworldRegistrationAddressPresenter.BabyworldRegistrationError?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        error?.let {
            when (error) {
                BabyworldRegistrationAddressPresenter.BabyworldRegistrationError.ADDRESS_VALIDATION_ERROR -> {
                    // Rebuilds the state from the presenter's current state and address model;
                    // passing null keeps the stored isFilledInitially.
                    fragment.presenter?.let {
                        (it as BabyworldRegistrationAddressPresenter).display.showState(
                            InstanceState.fromAddressDisplayModel(
                                it.instanceState,
                                it.addressModel,
                                null,
                            ),
                        )
                    }
                }

                BabyworldRegistrationAddressPresenter.BabyworldRegistrationError.STATUS_CODE_ERROR -> {
                    NavHostFragment.findNavController(fragment).popBackStack()
                }

                else -> {
                }
            }
        }
        dialog.dismiss()
    }
}
