package de.ralmetra.app.android.ui.shared

import javax.inject.Inject
import android.content.SharedPreferences

/**
 * Holds the preferences where shown reminders are stored as reminder_<NAME> flags.
 */
class ReminderController @Inject constructor(val sharedPreferences: SharedPreferences)
