package de.ralmetra.app.android.ui.babywelt

import android.view.View
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.babywelt.registration.ConfirmationActivity
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.nextStarted
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Baby club job "club registration: confirmation": the screen the registration's address step starts. */
@RunWith(RobolectricTestRunner::class)
class RegistrationConfirmationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun confirmationMarksPushSyncPendingAndOpensTheMoreTab() {
        seedRemoteConfig(app)
        val pushManager = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).pushManager()
        val activity = Robolectric.buildActivity(ConfirmationActivity::class.java, app.createIntent(ConfirmationActivity::class.java, null)).setup().get()
        // the maintenance check answers from the stored config off the main thread, then flags the push sync
        idleUntil { pushManager.syncPending.takeIf { it } }

        activity.findViewById<View>(R.id.open_babyworld_button)!!.performClick()

        val main = nextStarted(activity)
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(MainNavigationController.Tab.MORE.id, main.getIntExtra("selected_tab_id", 0))
    }
}
