package de.ralmetra.app.android.ui.login

import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.ui.shared.controller.lifecycle.BaseViewModel
import javax.inject.Inject

/**
 * Holds the token of the reset link and the typed password for [NewPasswordActivity].
 */
@HiltViewModel
class NewPasswordViewModel @Inject constructor(
    val accountManager: AccountManager,
) : BaseViewModel() {

    val uiState = UIState(password = null, token = null)

    data class UIState(var password: String?, var token: String?)
}
