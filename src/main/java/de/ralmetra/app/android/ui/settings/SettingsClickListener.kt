/*
 * Handles clicks on settings rows, with the constructor's action number choosing what happens. 0
 * goes back, 1 opens the digibon info screen, 2 opens the consent controller, 3 opens the
 * open-source licenses list, 4 records the push switch state and asks for confirmation, and 5
 * opens the remote config screen; every other number does nothing. Each branch reads what it needs
 * from the activity passed in, so one listener instance serves one row.
 */
package de.ralmetra.app.android.ui.settings

import android.content.Intent
import android.view.View
import com.google.android.gms.oss.licenses.v2.OssLicensesMenuActivity
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.tracking.ToggleStatusFunction
import de.ralmetra.tracking.event.buildEvent

/**
 * Listener for clicks on the _Settings_ elements.
 */
class SettingsClickListener(
    private val activity: SettingsActivity,
    private val action: Int,
) : View.OnClickListener {

    /**
     * Handle click - perform [action] for given element.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity finishes.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                activity.startActivity(
                    activity.createIntent(DigibonInfoActivity::class.java, null)
                )
            }
            2 -> {
                activity.consentController.open(activity)
            }
            3 -> {
                activity.startActivity(
                    Intent(activity, OssLicensesMenuActivity::class.java)
                )
            }
            4 -> {
                // The switch state is read at click time and tracked before the dialog appears, so
                // the event does not depend on whether the dialog is confirmed.
                val checked = activity.ralmetraSwitch.binding.switchView.isChecked
                activity.tracking.track(
                    buildEvent("more_settingsPushActivated") {
                        ToggleStatusFunction(checked, 0).invoke(this)
                    }
                )

                // The setting itself is applied by SettingsDialogListener, which runs only when
                // the dialog is confirmed.
                // create() builds and shows the dialog.
                DialogBuilder.createConfirm(R.string.settings_push_dialog_button, activity).apply {
                    setMessageRes(R.string.settings_push_dialog_message)
                    setTitleRes(R.string.settings_push_dialog_title)
                    positiveListener = SettingsDialogListener(activity)
                }.create()
            }
            5 -> {
                activity.startActivity(
                    Intent(activity, RemoteConfigActivity::class.java)
                )
            }
            else -> {
            }
        }
    }
}
