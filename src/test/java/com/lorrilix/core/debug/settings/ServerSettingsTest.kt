/*
 * Drives the debug settings activity. Tapping the server entry in the root settings fragment swaps
 * the content frame to the server fragment once the main looper is idled. The first test picks the
 * list's only address the way the list dialog would. It expects both the editable address field
 * and the SDK's stored server URL to hold that address. The second test recreates the activity and
 * expects the server fragment to still fill the content frame.
 */
package com.lorrilix.core.debug.settings

import android.os.Looper
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import com.lorrilix.core.R
import com.lorrilix.core.support.preference.LorrilixSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The debug settings: the server entry opens the server screen, and an address picked there becomes the SDK's server. */
@RunWith(RobolectricTestRunner::class)
class ServerSettingsTest {

    @Test
    fun anAddressPickedFromTheListBecomesTheSdksServer() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = screen.supportFragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment
        // Calling onPreferenceTreeClick directly stands in for a tap; the `!!` fails the test if
        // the key has no preference.
        root.onPreferenceTreeClick(root.findPreference(app.getString(R.string.sc_rp_server_key))!!)
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails unless the tap replaced the root fragment with the server fragment.
        val server = screen.supportFragmentManager.findFragmentById(R.id.content_frame) as ServerSettingsFragment
        val list = server.findPreference<ListPreference>(app.getString(R.string.prefs_server_address_list_key))!!
        // single() also asserts that the list offers exactly one address.
        val picked = list.entryValues.single().toString()
        // What the list's dialog does with the choice.
        if (list.callChangeListener(picked)) list.value = picked

        // The pick must reach the free-text address field as well as the list.
        assertEquals(picked, server.findPreference<EditTextPreference>(app.getString(R.string.prefs_server_address_key))!!.text)
        // It must also be stored as the SDK's server URL in LorrilixSettings.
        assertEquals(picked, LorrilixSettings.from(app).serverUrl)
    }

    @Test
    fun theServerScreenStaysOpenWhenTheScreenTurns() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val root = controller.get().supportFragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment
        root.onPreferenceTreeClick(root.findPreference(app.getString(R.string.sc_rp_server_key))!!)
        shadowOf(Looper.getMainLooper()).idle()

        // A rotation: the activity is made anew from its saved state.
        controller.recreate()
        // Lets the recreated activity finish restoring its fragments before the frame is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()

        // Comparing classes checks that the saved back stack was restored, not that the root
        // settings fragment came back.
        assertEquals(ServerSettingsFragment::class.java,
            controller.get().supportFragmentManager.findFragmentById(R.id.content_frame)?.javaClass)
    }
}
