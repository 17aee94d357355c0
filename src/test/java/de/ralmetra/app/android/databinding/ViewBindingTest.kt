/*
 * Inflates the settings screen's binding under the app theme and checks that both switch rows pass
 * check changes on to their listeners.
 */
package de.ralmetra.app.android.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {

    @Test
    fun settingsScreenBindsItsSwitchRowsAndTheirMergedChildren() {
        val app = RuntimeEnvironment.getApplication()
        // Wraps the application in its manifest theme so the layouts' theme attributes resolve
        // during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, app.applicationInfo.theme))

        // Each switch row inflates ralmetra_switch into itself and binds its own children.
        val binding = SettingsActivityBinding.inflate(inflater)
        val changes = mutableListOf<Boolean>()
        binding.ralmetraSwitch.onCheckChangedListener = { changes += it }
        binding.notificationSwitch.setOnCheckedChangeListener { changes += it }
        binding.ralmetraSwitch.setChecked(true)
        binding.notificationSwitch.setChecked(true)

        // Each setChecked(true) adds one entry, so a row that does not forward its change leaves
        // fewer than two.
        assertEquals(listOf(true, true), changes)
    }
}
