/*
 * Shows the app's settings screen from one of two preference XML resources, picked by a tracking
 * flag that comes from the fragment arguments or from saved state, and stores every value in the
 * shared preferences file named below. Clicks on the tracking and crash-report switches are caught
 * in onPreferenceTreeClick and passed straight to the analytics and crash-reporting SDKs. Turning
 * crash reports off also opens a dialog that offers to restart the whole process at the bootstrap
 * activity.
 */
package de.syritia.blaetterkatalog.android.codebase.app.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.processphoenix.ProcessPhoenix

import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.android.codebase.app.views.BootstrapActivity

import timber.log.Timber

class DefaultSettingsFragment : PreferenceFragmentCompat() {

    /**
     * Picks which preference XML is inflated. It must be set before super.onCreate runs, and
     * onSaveInstanceState writes it back so that a recreated fragment shows the same layout.
     */
    var trackingEnabled = false

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putBoolean(ARG_TRACKING_ENABLED, trackingEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state wins over arguments, so a recreated fragment keeps its earlier flag; if
        // neither bundle has the key, the flag stays false. This runs before super.onCreate
        // because PreferenceFragmentCompat calls onCreatePreferences from there.
        when {
            savedInstanceState != null && savedInstanceState.containsKey(ARG_TRACKING_ENABLED) -> {
                trackingEnabled = savedInstanceState.getBoolean(ARG_TRACKING_ENABLED)
            }
            arguments != null -> {
                arguments?.let {
                    if (it.containsKey(ARG_TRACKING_ENABLED)) {
                        trackingEnabled = it.getBoolean(ARG_TRACKING_ENABLED)
                    }
                }
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(bundle: Bundle?, key: String?) {
        // Also resets the cached shared preferences so they are reloaded under this name
        preferenceManager.sharedPreferencesName = "BkSharedPreferences"

        if (trackingEnabled) {
            setPreferencesFromResource(
                R.xml.settings_with_tracking,
                key
            )
        } else {
            setPreferencesFromResource(
                R.xml.settings_without_tracking,
                key
            )
        }
    }

    /**
     * Returns true for the two switch keys, so the default handling is skipped for them. By this
     * point the switch's isChecked already holds the toggled state. If context is null, nothing is
     * applied, but the click still counts as handled.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        return when (preference.key) {
            getString(R.string.SETTINGS_TRACKING_ENABLED) -> {
                val value = (preference as SwitchPreference).isChecked
                context?.let { context ->
                    FirebaseAnalytics.getInstance(context).apply {
                        setAnalyticsCollectionEnabled(value)
                    }
                    Timber.d("isTrackingEnabled=$value")
                }
                true
            }
            getString(R.string.SETTINGS_CRASH_REPORT_ENABLED) -> {
                val value = (preference as SwitchPreference).isChecked
                context?.let { context ->
                    FirebaseCrashlytics.getInstance().apply {
                        isCrashlyticsCollectionEnabled = value
                        // The new setting is already applied before the dialog appears. OK
                        // restarts the process through restartApp, while Cancel only closes the
                        // dialog.
                        if (!value) {
                            AlertDialog.Builder(context)
                                    .setMessage(R.string.settings_crash_report_deactivation_warning)
                                    .setPositiveButton(
                                            android.R.string.ok
                                    ) { _, _ -> restartApp(context) }
                                    .setNegativeButton(
                                            android.R.string.cancel, null
                                    )
                                    .show()
                        }
                    }
                    Timber.d("isCrashReportingEnabled=$value")
                }
                true
            }
            else -> super.onPreferenceTreeClick(preference)
        }
    }

    /**
     * ProcessPhoenix ends the current process and starts BootstrapActivity in a fresh one.
     */
    private fun restartApp(context: Context) {
        val mStartActivity = Intent(context, BootstrapActivity::class.java)
        ProcessPhoenix.triggerRebirth(context, mStartActivity)
    }

    companion object {
        private const val ARG_TRACKING_ENABLED = "default_settings_fragment_tracking_enabled"
    }
}
