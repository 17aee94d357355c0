/*
 * Reacts to values emitted for the old login screen, with the constructor's type choosing how each
 * value is read. Type 0 handles check-mail states, 1 replaces the page adapter's items, 2 handles
 * a back press on the pager, 3 handles forgot-password states, and any other type handles
 * authentication states. Each state handler first clears or sets the activity's loading indicator.
 * It then shows an error, a toast or a dialog, moves the pager, or starts another screen.
 * Navigation takes the "open screen reminder" extra from the activity's own intent and either
 * passes it on to registration or marks it shown once login is granted.
 */
package de.ralmetra.app.android.ui.login

import android.content.Intent
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.account.RegistrationActivity
import de.ralmetra.app.android.ui.cart.CartSwitchFunction
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.markReminderShown
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.splash.SplashScreen
import kotlin.Unit

class LoginStateHandler(
    val activity: LoginActivityOld,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The value must be a CheckMailState; the when covers IllegalArguments, Waiting,
                // MailExists, MailNotExists and Failure.
                when (val state = value as LoginViewModelOld.CheckMailState) {
                    is LoginViewModelOld.CheckMailState.IllegalArguments -> {
                        with(activity.mBinding) {
                            // Loading is switched off before the error is shown, so the screen is
                            // not left in its loading state.
                            activity.setLoading(false)
                            ErrorHandler.showGeneralError(activity)
                        }
                    }
                    is LoginViewModelOld.CheckMailState.Waiting -> {
                        with(activity.mBinding) {
                            activity.setLoading(true)
                        }
                    }
                    is LoginViewModelOld.CheckMailState.MailExists -> {
                        with(activity.mBinding) {
                            val mail = state.mail
                            // The adapter is set to exactly two pages for the confirmed address,
                            // mail then password, replacing whatever pages it held.
                            activity.adapter.items = listOf(
                                    LoginViewModelOld.Page.Mail(mail),
                                    LoginViewModelOld.Page.Password(mail)
                                )
                            activity.setLoading(false)
                            // Moving forward one page after the items are set shows the password
                            // page: from the mail page at 0, the pager goes to 1.
                            pageViewPager.currentItem = pageViewPager.currentItem + 1
                        }
                    }
                    is LoginViewModelOld.CheckMailState.MailNotExists -> {
                        with(activity.mBinding) {
                            activity.setLoading(false)
                            // With canRegister, the user is sent to RegistrationActivity carrying
                            // the mail and the reminder from this activity's intent; otherwise a
                            // non-cancelable dialog is shown, with its title and message from
                            // CartSwitchFunction with 19 and 20.
                            if (state.canRegister) {
                                val reminder =
                                    activity.intent.getSerializableExtra("open screen reminder")
                                            // The safe cast yields null when the extra is missing
                                            // or of another type, and that null is passed on as
                                            // the extra.
                                            as? OpenScreenReminder
                                val intent: Intent = activity.createIntent(RegistrationActivity::class.java, null)
                                intent.putExtra("mail", state.mail)
                                intent.putExtra("open screen reminder", reminder)
                                activity.startActivity(intent)
                            } else {
                                Dialogs.showMessageDialog(
                                    activity,
                                    title = { CartSwitchFunction(19)(it) as String },
                                    cancelable = false,
                                    message = { CartSwitchFunction(20)(it) as CharSequence }
                                )
                            }
                        }
                    }
                    is LoginViewModelOld.CheckMailState.Failure -> {
                        with(activity.mBinding) {
                            activity.setLoading(false)
                            ErrorHandler.showError(activity)
                        }
                    }
                }
            }
            1 -> {
                // The list is set on the adapter without a checked type, so a value of any other
                // type fails at the cast.
                activity.adapter.items = value as List<Nothing>
            }
            2 -> {
                // Back press goes to the previous page, on the first page the screen is closed.
                val viewPager: ViewPager2 = activity.mBinding.pageViewPager
                // Example: a back press on page 1 goes to page 0; a back press on page 0 finishes
                // the activity.
                if (viewPager.currentItem > 0) {
                    viewPager.currentItem = viewPager.currentItem - 1
                } else {
                    activity.finish()
                }
            }
            3 -> {
                // ForgotPasswordState follows the check-mail pattern: Waiting shows loading, and
                // the other states clear it and then show either a short toast for MailSent or an
                // error.
                when (value as LoginViewModelOld.ForgotPasswordState) {
                    is LoginViewModelOld.ForgotPasswordState.IllegalArguments -> {
                        with(activity.mBinding) {
                            activity.setLoading(false)
                            ErrorHandler.showGeneralError(activity)
                        }
                    }
                    is LoginViewModelOld.ForgotPasswordState.Waiting -> {
                        with(activity.mBinding) {
                            activity.setLoading(true)
                        }
                    }
                    is LoginViewModelOld.ForgotPasswordState.MailSent -> {
                        with(activity.mBinding) {
                            activity.setLoading(false)
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.login_forgot_password_mail_sent),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    is LoginViewModelOld.ForgotPasswordState.Failure -> {
                        with(activity.mBinding) {
                            activity.setLoading(false)
                            ErrorHandler.showError(activity)
                        }
                    }
                }
            }
            else -> {
                // AuthenticationState covers IllegalArguments, Waiting, Granted, Denied,
                // Incomplete and Failure; every state except Waiting ends the loading state.
                when (val state = value as LoginViewModelOld.AuthenticationState) {
                    is LoginViewModelOld.AuthenticationState.IllegalArguments -> {
                        with(activity.mBinding) {
                            activity.setLoading(false)
                            ErrorHandler.showGeneralError(activity)
                        }
                    }
                    is LoginViewModelOld.AuthenticationState.Waiting -> {
                        with(activity.mBinding) {
                            activity.setLoading(true)
                        }
                    }
                    is LoginViewModelOld.AuthenticationState.Granted -> {
                        with(activity.mBinding) {
                            activity.setLoading(false)
                            val reminder =
                                activity.intent.getSerializableExtra("open screen reminder")
                                    as? OpenScreenReminder
                            // The reminder is marked shown before the splash screen is started,
                            // even when the safe cast left it null.
                            activity.reminderController.markReminderShown(reminder)
                            activity.startActivity(SplashScreen.Intents.createIntent(activity).apply {
                                // The deep link data comes from the splash data the screen was
                                // started with; without it the intent data is null.
                                data = activity.splashData?.deepLinkData
                            })
                        }
                    }
                    is LoginViewModelOld.AuthenticationState.Denied -> {
                        with(activity.mBinding) {
                            activity.setLoading(false)
                            // Denied shows the login_denied string as a short toast and leaves the
                            // user on the login screen.
                            Toast.makeText(
                                activity,
                                R.string.login_denied,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    is LoginViewModelOld.AuthenticationState.Incomplete -> {
                        with(activity.mBinding) {
                            activity.setLoading(false)
                            val reminder1 =
                                activity.intent.getSerializableExtra("open screen reminder")
                                        as? OpenScreenReminder
                            // An incomplete account goes to registration prefilled with the user
                            // info and password from the state, plus the reminder from this
                            // activity's intent.
                            activity.startActivity(
                                RegistrationActivity.createIntent(
                                    activity,
                                    state.prefillUserInfo,
                                    state.password,
                                    reminder1
                                )
                            )
                        }
                    }
                    is LoginViewModelOld.AuthenticationState.Failure -> {
                        with(activity.mBinding) {
                            activity.setLoading(false)
                            // Failure uses showError, while IllegalArguments uses
                            // showGeneralError.
                            ErrorHandler.showError(activity)
                        }
                    }
                }
            }
        }
    }
}
