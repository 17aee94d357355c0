/*
 * Accepts onboarding on a first start while no connection has been switched on, then builds the
 * activity onboarding started and checks the error screen. The checks cover the screen's exact
 * texts, the hidden customer-service entry and that retry starts the splash screen. The @After
 * removes the onboarding preference key so each run begins as a first start.
 */
package de.ralmetra.app.android.ui.main

import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.splash.OnboardingActivity
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.system.nextStarted
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The error screen as the first start opens it: the onboarding accepted without internet. */
@RunWith(RobolectricTestRunner::class)
class ErrorScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forgetOnboarding() {
        // commit writes synchronously, so the key is gone before the next test reads it.
        deps().onboardingController().preferences.edit().remove("first app start update").commit()
    }

    @Test
    fun withoutInternetTheErrorScreenShowsItsCodeAndRetriesFromTheSplash() {
        seedRemoteConfig(app)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.findViewById<View>(R.id.onboarding_accept_button)!!.performClick()

        val screen = Robolectric.buildActivity(ErrorActivity::class.java, nextStarted(onboarding)).setup().get()

        // The list must match exactly and in this order: the reason code formatted into its
        // string, then the retry label.
        assertEquals(listOf(app.getString(R.string.reason_code, 42008), app.getString(R.string.try_again)), texts(screen.window.decorView))
        // no mail to customer service without internet
        assertEquals(View.GONE, screen.findViewById<View>(R.id.customer_service)!!.visibility)
        screen.findViewById<View>(R.id.retry)!!.performClick()
        // nextStarted reads the intent the error screen started on retry.
        assertEquals(SplashScreen::class.java.name, nextStarted(screen).component?.className)
    }
}
