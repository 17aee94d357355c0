/*
 * Holds the injected AccountManager and World for the delete screen and defines the deletion
 * outcomes as a sealed set of singleton states, so a when over DeleteAccountState can cover all
 * five cases without an else.
 */
package de.ralmetra.app.android.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.ui.shared.controller.lifecycle.BaseViewModel
import de.ralmetra.app.android.ui.system.World
import javax.inject.Inject

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    val accountManager: AccountManager,
    val world: World
) : BaseViewModel() {

    sealed class DeleteAccountState {
        object Waiting : DeleteAccountState()
        object WrongPassword : DeleteAccountState()
        object NoInternetConnection : DeleteAccountState()
        object Success : DeleteAccountState()
        object Error : DeleteAccountState()
    }
}
