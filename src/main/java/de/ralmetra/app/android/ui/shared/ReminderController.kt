package de.ralmetra.app.android.ui.shared

import javax.inject.Inject
import android.content.Context
import android.content.SharedPreferences
import de.ralmetra.app.android.ui.login.LoginActivityOld

/**
 * Holds the preferences where shown reminders are stored as reminder_<NAME> flags.
 */
class ReminderController @Inject constructor(val sharedPreferences: SharedPreferences) {

    companion object {
        /**
         * Opens the login that also accepts A accounts, handing on the screen to open afterwards.
         */
        fun openA2aLoginActivity(context: Context, reminder: OpenScreenReminder?) {
            context.startActivity(LoginActivityOld.newIntent(context, isAccountAllowed = true, reminder = reminder))
        }
    }
}
