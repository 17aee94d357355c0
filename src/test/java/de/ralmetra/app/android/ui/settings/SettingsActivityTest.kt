/*
 * Builds the settings activity under Robolectric once per test and drives its rows. The push row
 * first opens a dialog, and only its positive button starts the system notification settings for
 * this package. The misc rows start the licence and digibon screens, and every listed row must
 * show its label at a non-zero size. Started activities are read from the activity's shadow queue,
 * so each check takes the intent its click just queued.
 */
package de.ralmetra.app.android.ui.settings

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.oss.licenses.v2.OssLicensesMenuActivity
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.startup.SyncManagerInitializer
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screen as the More menu opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /**
     * Declared before screen, so the sync initializer has already run when the activity is set up.
     */
    private val app = RuntimeEnvironment.getApplication().also {
        // The start's sync initializer, as androidx.startup runs it on a device (the screen syncs on resume).
        SyncManagerInitializer().create(it)
    }
    private val screen = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(app)).setup().get()

    @Test
    fun pushSwitchAsksThenOpensTheSystemNotificationSettings() {
        screen.frameLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The push row's click only shows the dialog: nothing is started until it is answered.
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
        assertEquals(app.getString(R.string.settings_push_dialog_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main-looper work the button click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.action)
        assertEquals(app.packageName, next.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun rowsOpenTheirScreens() {
        // Each click queues one intent and nextStartedActivity takes it off the queue, so each
        // check follows its own click.
        screen.miscBinding.thirdItem.performClick()
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        screen.miscBinding.secondItem.performClick()
        assertEquals(DigibonInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun rowsShowTheirLabels() {
        // Runs pending main-looper work first, so the texts and row sizes are read as shown.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(screen.binding.root)
        val misc = screen.miscBinding
        // (the digibon row shows while the remote config's flag is on)
        val rows = mapOf(screen.frameLayout to R.string.settings_push_dialog_title, misc.firstItem to R.string.settings_usage_data,
            misc.thirdItem to R.string.oss_license_title) + (if (misc.digibonRow.isShown) mapOf(misc.secondItem to R.string.help_item_digibon) else emptyMap())
        rows.forEach { (row, label) ->
            assertTrue(app.getString(label) + " in " + shown, app.getString(label) in shown)
            // A row passes only if it is shown and laid out with a non-zero width and height; the
            // message carries its size.
            assertTrue(app.getString(label) + ": " + row.width + "x" + row.height, row.isShown && row.width > 0 && row.height > 0)
        }
    }
}
