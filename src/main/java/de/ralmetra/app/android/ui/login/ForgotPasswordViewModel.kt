/*
 * Holds the reset form's mutable email state and exposes the account manager that the activity
 * uses to request the reset.
 */
package de.ralmetra.app.android.ui.login

import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.ui.shared.controller.lifecycle.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    val accountManager: AccountManager,
) : BaseViewModel() {

    companion object

    val uiState = UIState(email = null)

    data class UIState(var email: String?)
}
