/*
 * Defines the one-shot effects that login hands to its view. Each effect reports a Type, and from
 * it the caller knows whether to cast to Navigation, Dialog or Toast and call navigate, showDialog
 * or showToast with an Activity or Context. The navigation effects can only be built through their
 * static factories, which fix which of their fields are set. HomeNavigation opens the splash
 * screen and passes on deep link data, while RegistrationNavigation picks a registration intent
 * based on the fields its factory set.
 */
package de.ralmetra.app.android.login

import android.app.Activity
import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.account.PrefillUserInfo
import de.ralmetra.app.android.account.RegistrationActivity
import de.ralmetra.app.android.core.DialogBuilder
import de.ralmetra.app.android.splash.SplashData
import de.ralmetra.app.android.splash.SplashScreen

interface LoginViewEffect : LoginReaction {

    /**
     * Must agree with the subinterface the effect implements, since the caller uses it to choose
     * which method to call.
     */
    fun getType(): Type

    interface Navigation : LoginViewEffect {
        fun navigate(activity: Activity)
    }

    interface Dialog : LoginViewEffect {
        fun showDialog(context: Context)
    }

    interface Toast : LoginViewEffect {
        fun showToast(context: Context)
    }

    enum class Type {
        Navigation,
        Dialog,
        Toast
    }

    /**
     * Built only through of(); with null SplashData the splash intent is started with no data URI.
     */
    class HomeNavigation private constructor (private val splashData: SplashData?) : Navigation {

        override fun getType(): Type = Type.Navigation

        override fun navigate(activity: Activity) {
            val intent = SplashScreen.Intents.newIntent(activity)

            if (splashData != null) {
                intent.data = splashData.deepLinkData
            }

            activity.startActivity(intent)
        }

        companion object {
            @JvmStatic
            fun of(data: SplashData?): HomeNavigation {
                return HomeNavigation(data)
            }
        }
    }

    class RegistrationNavigation private constructor(
        private val userInfo: PrefillUserInfo?,
        private val password: String?,
        private val mail: String?
    ) : Navigation {

        override fun getType(): Type = Type.Navigation

        /**
         * ofMail leaves password and userInfo null, so it takes the mail-only intent; ofProfile
         * sets both, so for example ofProfile(info, "x") takes the intent with profile and
         * password.
         */
        override fun navigate(activity: Activity) {
            (if (password == null && userInfo == null) {
                RegistrationActivity.intent(
                    activity,
                    mail
                )
            } else {
                RegistrationActivity.intent(
                    activity,
                    userInfo,
                    password
                )
            }).let(activity::startActivity)
        }

        companion object {

            /**
             * Used when only the address is known, which gives the mail-only intent.
             */
            @JvmStatic
            fun ofMail(mail: String): RegistrationNavigation {
                return RegistrationNavigation(
                    null,
                    null,
                    mail
                )
            }

            @JvmStatic
            fun ofProfile(info: PrefillUserInfo, password: String): RegistrationNavigation {
                return RegistrationNavigation(
                    info,
                    password,
                    null
                )
            }
        }
    }

    /**
     * Reports Type.Toast and shows a short toast, not a dialog, with the wrong-password text.
     */
    class PasswordInvalidDialog : Toast {

        override fun getType(): Type = Type.Toast

        override fun showToast(context: Context) {
            android.widget.Toast.makeText(context, R.string.wrong_password, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows an alert with the error title and the registration-not-allowed message.
     */
    class RegistrationNotAllowedDialog : Dialog {

        override fun getType(): Type = Type.Dialog

        override fun showDialog(context: Context) {
            DialogBuilder.alert(
                context,
                R.string.error_not_allow_registration
            ).apply {
                setTitleRes(R.string.error)
                show()
            }
        }
    }
}
