/*
 * Holds the older login flow's inputs and state types: email and password are public vars set from
 * outside, and isEmailValid checks the email's format on each read. onLoginSucceeded maps a
 * LoginStatus into an AuthenticationState in a LiveData supplied by the caller. Page models the
 * mail and password steps as list items, and the remaining sealed classes describe the outcomes of
 * checking a mail, authenticating and requesting a password reset. Rx subscriptions added to
 * disposables are dropped when the view model is cleared.
 */
package de.ralmetra.app.android.ui.login

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.LoginStatus
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.android.ui.account.PrefillUserInfo
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class LoginViewModelOld @Inject constructor(
    val accountManager: AccountManager,
    val deviceManager: DeviceManager,
) : ViewModel() {

    var email: String? = null
    var password: String? = null

    private val systemTimeProvider: SystemTimeProvider = SystemTimeProvider
    val disposables: CompositeDisposable = CompositeDisposable()

    val isEmailValid: Boolean
        get() {
            // The local copy keeps the empty check and the matcher on the same value even if email
            // is reassigned in between.
            val mail = email
            return (!TextUtils.isEmpty(mail)
                    && Patterns.EMAIL_ADDRESS.matcher(mail).matches())
        }

    override fun onCleared() {
        // clear() disposes every added subscription but leaves the container usable.
        disposables.clear()
    }

    /**
     * Turns the login answer into the attempt's state: a complete account is granted, an
     * incomplete one goes on to registration prefilled with its profile and the entered password,
     * a failed one is denied.
     */
    fun onLoginSucceeded(state: MutableLiveData<AuthenticationState>, password: String, result: LoginStatus) {
        // Uses value rather than postValue, so this must run on the main thread. Every status
        // other than OK and USER_NOT_COMPLETE ends as Denied, and a missing profile leaves the
        // prefill null.
        state.value = when (result.status) {
            LoginStatus.Status.OK -> AuthenticationState.Granted
            LoginStatus.Status.USER_NOT_COMPLETE -> AuthenticationState.Incomplete(
                result.profile?.let { PrefillUserInfo.toPrefillUserInfo(it, systemTimeProvider) },
                password
            )
            else -> AuthenticationState.Denied
        }
    }

    /**
     * viewType lets a list adapter choose a layout per page: 0 for mail entry, 1 for password
     * entry.
     */
    sealed class Page : ListItem {

        class Mail(
            val mail: String?
        ) : Page() {

            override val viewType: Int
                get() = VIEW_TYPE_MAIL
        }

        class Password(
            val enteredMail: String,
        ) : Page() {

            override val viewType: Int
                get() = VIEW_TYPE_PASSWORD
        }

        internal companion object {

            const val VIEW_TYPE_MAIL: Int = 0
            const val VIEW_TYPE_PASSWORD: Int = 1
        }
    }

    sealed class CheckMailState {

        object Waiting : CheckMailState()

        /**
         * canRegister tells whether an unknown mail may go on to registration.
         */
        class MailNotExists(
            val mail: String,
            val canRegister: Boolean
        ) : CheckMailState()

        class MailExists(
            val mail: String
        ) : CheckMailState()

        object IllegalArguments : CheckMailState()

        object Failure : CheckMailState()
    }

    sealed class AuthenticationState {

        object Waiting : AuthenticationState()

        object IllegalArguments : AuthenticationState()

        /**
         * Carries the entered password so registration can continue without asking again.
         */
        class Incomplete(
            val prefillUserInfo: PrefillUserInfo?,
            val password: String,
        ) : AuthenticationState()

        object Denied : AuthenticationState()

        object Granted : AuthenticationState()

        object Failure : AuthenticationState()
    }

    /**
     * Waiting marks a request in flight; IllegalArguments and Failure separate bad input from a
     * failed request.
     */
    sealed class ForgotPasswordState {

        object Waiting : ForgotPasswordState()

        object IllegalArguments : ForgotPasswordState()

        object MailSent : ForgotPasswordState()

        object Failure : ForgotPasswordState()
    }
}
