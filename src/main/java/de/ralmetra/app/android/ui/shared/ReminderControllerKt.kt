/*
 * Stores true under "reminder_" plus the reminder's name, so CART writes reminder_CART. A null
 * reminder writes nothing.
 */
package de.ralmetra.app.android.ui.shared

fun ReminderController.markReminderShown(reminder: OpenScreenReminder?) {
    if (reminder == null) return
    sharedPreferences.edit()
        .putBoolean(
            String.format("reminder_%s", reminder.name),
            true
        )
        .apply()
}
