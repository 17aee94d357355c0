package de.ralmetra.app.android.ui.shared

import android.content.SharedPreferences

/**
 * Holds the preferences where shown reminders are stored as reminder_<NAME> flags.
 */
class ReminderController(val sharedPreferences: SharedPreferences)
