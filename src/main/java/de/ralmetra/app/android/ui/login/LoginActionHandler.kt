/*
 * Picks one of two callbacks by kind. Kind 0 turns a mail validation status into a Single of a
 * CheckMailState. Any other kind draws a password-change Action onto a NewPasswordViewBinding and
 * then passes it to a NewPasswordCallbackAdapter. The first and second constructor values are cast
 * only when invoke runs, so a wrong pairing for the kind fails there with a ClassCastException.
 * checkMail and setLoading are the private helpers for these two paths.
 */
package de.ralmetra.app.android.ui.login

import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.databinding.NewPasswordViewBinding
import de.ralmetra.app.android.ui.cart.CartSwitchFunction
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Action
import de.ralmetra.app.android.ui.view.context
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginActionHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0, first must be the mail String, second the LoginViewModelOld and the
                // argument a ValidateMailStatus, and the result is the Single from checkMail.
                val mail = first as String
                val viewModel = second as LoginViewModelOld
                val status = p1 as AccountManager.ValidateMailStatus
                return checkMail(viewModel, mail, status)
            }
            else -> {
                val binding = first as NewPasswordViewBinding
                val onAction = second as NewPasswordCallbackAdapter
                val action = p1 as Action
                // The view is updated before onAction runs, so the activity reacts to an Action
                // only after the screen shows it.
                when (action) {
                    is Action.Waiting -> setLoading(binding, false)
                    is Action.Success -> {
                        // Success re-enables the buttons, hides the input group and swaps the
                        // texts. It rebinds the button to a NewPasswordNavigationClickListener of
                        // kind 1 and scrolls to the top so the new title is in view.
                        setLoading(binding, true)
                        binding.group.visibility = View.GONE
                        binding.title.setText(R.string.new_password_title_success)
                        binding.message.setText(R.string.new_password_message_success)
                        binding.button.setText(R.string.new_password_button_success)
                        binding.button.setOnClickListener(NewPasswordNavigationClickListener(binding, 1))
                        binding.scrollView.scrollTo(0, 0)
                    }
                    is Action.Failure -> {
                        val errorCode = action.errorCode
                        setLoading(binding, true)
                        // Error code 1 turns the screen into a failure page in place, code 2 opens
                        // a message dialog and any other code shows a snackbar anchored at
                        // WalletFab. In all three cases the buttons are enabled again first.
                        if (errorCode != 1) {
                            if (errorCode != 2) {
                                ErrorHandler.showSnackbar(binding.root, AnchorView.WalletFab)
                            } else {
                                Dialogs.showMessageDialog(
                                    binding.context,
                                    message = { CartSwitchFunction(22)(it) as CharSequence }
                                )
                            }
                        } else {
                            binding.group.visibility = View.GONE
                            binding.title.setText(R.string.new_password_title_failure)
                            binding.message.setText(R.string.new_password_message_failure)
                            binding.button.setText(R.string.new_password_button_failure)
                            binding.button.setOnClickListener(
                                LoginButtonClickListener(1, binding, binding.button)
                            )
                            binding.failureHint.visibility = View.VISIBLE
                            binding.scrollView.scrollTo(0, 0)
                        }
                    }
                }
                // Every Action, Waiting included, is forwarded, so the activity's back callbacks
                // follow the same state as the view.
                onAction(action)
                return Unit
            }
        }
    }
}

/**
 * EXISTS answers at once with MailExists and any status other than NOT_EXISTS answers with
 * Failure. Only NOT_EXISTS touches the view model, to read the device.
 */
private fun checkMail(
    viewModel: LoginViewModelOld,
    mail: String,
    status: AccountManager.ValidateMailStatus
): Single<*> {
    return when (status) {
        AccountManager.ValidateMailStatus.EXISTS ->
            Single.just(LoginViewModelOld.CheckMailState.MailExists(mail))

        AccountManager.ValidateMailStatus.NOT_EXISTS -> {
            val toMailNotExists = LoginCallbackAdapter(mail, 3)
            // getDevice is subscribed on the io scheduler, and both maps run on the main thread
            // after observeOn.
            viewModel.deviceManager.getDevice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(androidx.test.platform.io.a_2(5))
                .map { toMailNotExists(it) }
        }

        else -> Single.just(LoginViewModelOld.CheckMailState.Failure)
    }
}

/**
 * While the change request runs (false) the buttons can't be tapped; true enables them again.
 */
private fun setLoading(binding: NewPasswordViewBinding, enabled: Boolean) {
    binding.button.isEnabled = enabled
    binding.backButton.isEnabled = enabled
}
