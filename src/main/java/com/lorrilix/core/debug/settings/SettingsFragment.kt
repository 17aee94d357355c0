/*
 * Shows the top-level preferences and opens a sub-screen when a known preference is tapped.
 * getSettingsFragment maps the tapped key to a fragment, which then replaces the content frame on
 * the activity's back stack. Subclasses can override that mapping.
 */
package com.lorrilix.core.debug.settings

import com.lorrilix.core.R
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

open class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.sc_preferences)
    }

    override fun onResume() {
        super.onResume()
        // Set on resume so the title comes back when a sub-screen is popped off the back stack.
        activity?.setTitle(R.string.sc_activity_title_settings)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key = preference.key
        // Unknown keys return false so the default preference handling still runs.
        val preferenceFragment = getSettingsFragment(key) ?: return false

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.modal_slide_in_right,
            R.anim.modal_slide_out_right,
            R.anim.bottom_sheet_slide_in,
            R.anim.slide_out_bottom_sheet
        )
        transaction.replace(R.id.content_frame, preferenceFragment)
        // Lets back or Up return to this list.
        transaction.addToBackStack(null)
        transaction.commit()

        return true
    }

    open fun getSettingsFragment(prefKey: String): PreferenceFragmentCompat? {
        return when (prefKey) {
            resources.getString(R.string.sc_rp_server_key) -> ServerSettingsFragment()
            resources.getString(R.string.sc_rp_site_key) -> SiteSettingsFragment()
            resources.getString(R.string.sc_rp_ui_key) -> UISettingsFragment()
            else -> null
        }
    }
}
