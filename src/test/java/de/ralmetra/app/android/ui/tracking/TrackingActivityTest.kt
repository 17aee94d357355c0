/*
 * Opens the consent screen with Robolectric, with the controller taken from the application's
 * singleton entry point, taps the reject button, then checks the controller's consent value and
 * whether the activity is finishing.
 */
package de.ralmetra.app.android.ui.tracking

import android.content.Intent
import android.view.View
import android.widget.TextView
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.tracking.TrackingController
import de.ralmetra.app.android.ui.system.SingletonDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tracking consent screen: the user's answer is stored by the app's TrackingController and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class TrackingActivityTest {

    @Test
    fun rejectingStoresTheDenialAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val controller = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).trackingController()
        // The consent is still pending before the screen opens, so the DENIED checked later can
        // only come from the tap.
        assertEquals(TrackingController.Consent.PENDING, controller.consent.value)

        val screen = Robolectric.buildActivity(TrackingActivity::class.java, Intent(app, TrackingActivity::class.java)).setup().get()
        // The intent carries no extras, and the screen shows the title meant for an existing user.
        assertEquals(app.getString(R.string.tracking_privacychanges_title_existing_user), screen.findViewById<TextView>(R.id.title)!!.text.toString())

        screen.findViewById<View>(R.id.reject_button)!!.performClick()

        assertEquals(TrackingController.Consent.DENIED, controller.consent.value)
        // Finishing is only requested here; Robolectric does not destroy the activity on its own.
        assertTrue(screen.isFinishing)
    }
}
