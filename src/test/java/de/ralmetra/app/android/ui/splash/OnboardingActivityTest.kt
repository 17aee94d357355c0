/*
 * Starts OnboardingActivity in Robolectric, checks its two visible texts and taps accept. It then
 * checks the outcome once with internet reported and once without. Both tests share accept(); the
 * online test must set up the connectivity shadow before calling it, since the two cases differ
 * only in that state. In both cases the onboarding preference flag ends up true.
 */
package de.ralmetra.app.android.ui.splash

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.nextStarted
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The first-run onboarding that the splash screen opens: its text and button, and what accepting does. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are the SharedPreferences held by the app's onboarding controller, reached through the
     * Hilt entry point so the assertions read the same instance the activity writes.
     */
    private val prefs = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).onboardingController().preferences

    private fun accept(): OnboardingActivity {
        // A fresh config in the app's store: the screen's maintenance check writes nothing that outlives the test.
        seedRemoteConfig(app)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The visible texts must equal exactly these two strings, in this order, so any extra text
        // on the screen fails here.
        assertEquals(listOf(app.getString(R.string.onboarding_description_text), app.getString(R.string.onboarding_accept_button_text)), texts(root))
        activity.findViewById<android.view.View>(R.id.onboarding_accept_button)!!.performClick()
        return activity
    }

    @Test
    fun acceptingOnlineMarksTheOnboardingSeenAndHandsBackToTheSplash() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the INTERNET capability. Without this the activity sees the
        // offline case tested below.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)

        val activity = accept()

        // Finishing happens after the click has been processed, so the test idles until
        // isFinishing is true before reading the result code.
        idleUntil { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(prefs.getBoolean("first app start update", false))
    }

    @Test
    fun acceptingOfflineShowsTheNoInternetErrorAndStays() {
        val activity = accept()

        val error = nextStarted(activity)
        assertEquals(ErrorActivity::class.java.name, error.component?.className)
        assertEquals(ErrorActivity.Error.NO_INTERNET.code, error.getIntExtra("reasonCode", -1))
        // The flag is set even when offline, while the onboarding stays open behind the error
        // screen.
        assertFalse(activity.isFinishing)
        assertTrue(prefs.getBoolean("first app start update", false))
    }
}
