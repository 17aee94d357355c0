/*
 * Refreshes the settings screen whenever a new view state arrives. The push switch is set from the
 * system's notification setting, not from the state; the developer section is filled and shown
 * only in an internal environment, and the digibon row and its divider follow the state's
 * showDigibon flag.
 */
package de.ralmetra.app.android.ui.settings

import android.text.TextUtils
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.google.firebase.installations.FirebaseInstallations
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv

class SettingsStateObserver(private val activity: SettingsActivity) : Observer<SettingsViewModel.SettingsViewState> {

    /**
     * Runs on every emission, so the switch and developer fields are re-read each time.
     */
    override fun onChanged(state: SettingsViewModel.SettingsViewState) {
        // update push notification switch
        activity.ralmetraSwitch.setChecked(NotificationManagerCompat.from(activity.pushManager.context).areNotificationsEnabled())

        if (RsmEnv.current.isInternalEnv()) {
            activity.binding.devSettingsContainer.setVisibility(View.VISIBLE)

            // 'channel id' element
            val channelId: String? = activity.pushManager.preferences.getString("channel_id", null)
            activity.binding.channelIdText.setText(channelId)
            activity.binding.channelIdCopy.setOnClickListener(CopyToClipboardListener(activity, channelId, 1))
            // The copy button is shown only when a channel id is stored; a missing entry yields
            // null and hides it.
            activity.binding.channelIdCopy.setVisibility(if (!TextUtils.isEmpty(channelId)) View.VISIBLE else View.GONE)

            // 'app env' element
            activity.binding.environmentText.setText(RsmEnv.current.toString())

            // 'installation id' element
            FirebaseInstallations.getInstance().getId().addOnSuccessListener(
                SettingsResultHandler(activity, 0))

            // 'tracking' element
            activity.binding.trackingConsoleSwitch.setChecked(activity.trackingConsole.isEnabled)
        } else {
            // Outside internal environments the whole developer container is hidden and none of
            // its fields are filled.
            activity.binding.devSettingsContainer.setVisibility(View.GONE)
        }

        // digibon visibility
        activity.miscBinding.let { misc ->
            val visibility = if (state.showDigibon) {
                View.VISIBLE
            } else {
                View.GONE
            }
            misc.digibonRow.setVisibility(visibility)
            misc.digibonDivider.setVisibility(visibility)
        }
    }
}
