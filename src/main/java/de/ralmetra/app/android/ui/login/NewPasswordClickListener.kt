/*
 * Starts a password change when the new-password button is clicked and routes the outcome to
 * LoginActionHandler with type 1. Each click creates a fresh LiveData of Action, fills it from the
 * view model's ui state and has the activity observe it, so earlier clicks keep their own
 * observers.
 */
package de.ralmetra.app.android.ui.login

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.databinding.NewPasswordViewBinding
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Action
import de.ralmetra.app.web.account.model.ChangePasswordRequestDto
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable

class NewPasswordClickListener(
    val newPasswordViewModel: NewPasswordViewModel,
    val newPasswordActivity: NewPasswordActivity,
    val newPasswordViewBinding: NewPasswordViewBinding,
    val callbackAdapter: NewPasswordCallbackAdapter,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val password = newPasswordViewModel.uiState.password

        // Only an entered password starts the change request, otherwise the failure is shown directly.
        val loginActionLiveData: MutableLiveData<Action>
        // A null or empty password skips the request and produces Failure at once, without a
        // network call.
        if (!password.isNullOrEmpty()) {
            loginActionLiveData = MutableLiveData<Action>(Action.Waiting)
            val disposables: CompositeDisposable = newPasswordViewModel.disposables
            val accountManager: AccountManager = newPasswordViewModel.accountManager
            val token = newPasswordViewModel.uiState.token
            // The change-password call runs in rxCompletable on the io scheduler and reports on
            // the main thread. Completion sets Success, errors go to PasswordChangeErrorConsumer
            // with 1, and the view model's disposables hold the subscription.
            disposables.add(
                rxCompletable { accountManager.accountApi.changePassword(ChangePasswordRequestDto(password, token.orEmpty())) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { loginActionLiveData.value = Action.Success() },
                        PasswordChangeErrorConsumer(loginActionLiveData, 1),
                    )
            )
        } else {
            loginActionLiveData = MutableLiveData<Action>(Action.Failure())
        }

        // Waiting is still delivered first even though observing starts after subscribing, because
        // LiveData replays its current value and results reach the main thread only after this
        // handler returns.
        loginActionLiveData.observe(
            newPasswordActivity,
            Observer { LoginActionHandler(1, newPasswordViewBinding, callbackAdapter).invoke(it) }
        )
    }
}
