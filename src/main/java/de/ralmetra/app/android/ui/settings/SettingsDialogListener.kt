package de.ralmetra.app.android.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/**
 * Confirming the push dialog opens the system's notification settings of this app: push follows
 * whether notifications are enabled there (SettingsStateObserver reads it back).
 */
class SettingsDialogListener(
    private val activity: SettingsActivity,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        )
    }
}
