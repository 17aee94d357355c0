/*
 * Drives the login screen: email and password edits are stored in a private UIState, and after
 * each edit loginEnabled is set to whether both fields are filled. login() runs AccountManager's
 * Rx login on the injected IO dispatcher and maps the returned status to a LoginState. Any thrown
 * error other than cancellation is logged and mapped to Failure, like a failed status.
 */
package de.ralmetra.app.android.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.LoginStatus
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.ui.shared.controller.lifecycle.BaseViewModel
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.toolbox.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val accountManager: AccountManager,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val world: World
) : BaseViewModel() {

    private data class UIState(
        var email: String? = null,
        var password: String? = null,
    ) {

        fun isComplete(): Boolean {
            return !email.isNullOrEmpty() && !password.isNullOrEmpty()
        }
    }

    sealed interface LoginState {

        data object Waiting : LoginState

        data class Failure(val hasInternetConnection: Boolean) : LoginState

        data class UserNotComplete(
            val userProfile: UserProfile,
            val password: String?
        ) : LoginState

        data object Success : LoginState
    }

    private val state = UIState()

    /**
     * Starts as false because both fields start null.
     */
    private val mutableLoginEnabled = MutableLiveData(state.isComplete())
    val loginEnabled: LiveData<Boolean> = mutableLoginEnabled

    fun onEmailInputChanged(email: String?) {
        state.email = email
        mutableLoginEnabled.value = state.isComplete()
    }

    fun onPasswordInputChanged(password: String?) {
        state.password = password
        mutableLoginEnabled.value = state.isComplete()
    }

    /**
     * Each call returns a new LiveData whose block starts only once it is observed, so it sends
     * whatever email and password the state holds at that moment.
     */
    fun login(): LiveData<LoginState> = liveData {
        val loginStatus = withContext(coroutineDispatcher) {
            // Cancellation is passed on; any other error counts as a failed login.
            try {
                accountManager.login(state.email, state.password).await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Error occurred while login")
                null
            }
        }
        // Exactly one state is emitted per call; Waiting is never produced here.
        emit(
            when (loginStatus?.status) {
                LoginStatus.Status.OK -> LoginState.Success
                LoginStatus.Status.USER_NOT_COMPLETE -> {
                    LoginState.UserNotComplete(
                        userProfile = loginStatus.profile,
                        password = state.password
                    )
                }
                // A null status means the call threw. The internet flag is read at emit time, so
                // the UI can tell an offline failure from rejected credentials.
                LoginStatus.Status.FAILED, null -> LoginState.Failure(world.connection.isInternetAvailable)
            }
        )
    }
}
