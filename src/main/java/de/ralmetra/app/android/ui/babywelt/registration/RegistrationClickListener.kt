/*
 * Click listener whose kind code picks both the action and the type that target is cast to. Kind 0
 * re-shows the address form from the presenter's current state, kind 1 submits the address with
 * true, and any other kind opens MainActivity on the MORE tab from a ConfirmationActivity.
 */
package de.ralmetra.app.android.ui.babywelt.registration

import android.view.View
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController

class RegistrationClickListener(private val target: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // This is the same state rebuild ErrorDialogClickListener uses for an address
            // validation error; null keeps the stored isFilledInitially, and a missing presenter
            // makes the click do nothing.
            0 -> {
                (target as BabyworldRegistrationAddressFragment).presenter?.let {
                    (it as BabyworldRegistrationAddressPresenter).display.showState(
                        InstanceState.fromAddressDisplayModel(
                            it.instanceState,
                            it.addressModel,
                            null,
                        ),
                    )
                }
            }

            1 -> {
                (target as BabyworldRegistrationAddressFragment).presenter?.let {
                    (it as BabyworldRegistrationAddressPresenter).submitAddress(true)
                }
            }

            else -> {
                val confirmationActivity = target as ConfirmationActivity
                confirmationActivity.startActivity(
                    MainActivity.createIntent(
                        confirmationActivity,
                        MainNavigationController.Tab.MORE,
                    ),
                )
            }
        }
    }
}
