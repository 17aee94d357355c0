package de.ralmetra.app.android.ui.shared.deeplink

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity
import de.ralmetra.app.android.ui.settings.SettingsActivity
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.splash.SplashScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ralmetra://… links through the DeeplinkHandler of the app's graph (as the splash screen's view model holds it). */
@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {

    private val splash = Robolectric.buildActivity(SplashScreen::class.java, SplashScreen.Intents.createIntent(RuntimeEnvironment.getApplication())).create().get()
    private val handler = ViewModelProvider(splash)[SplashScreenViewModel::class.java].deeplinkHandler

    private fun open(link: String): Boolean = handler.resolveUri(splash, Uri.parse(link)).blockingGet()

    @Test
    fun linksOpenTheirScreens() {
        assertEquals(true, open("ralmetra://more"))
        val more = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, more.component?.className)
        assertEquals(R.id.more_tab, more.getIntExtra("selected_tab_id", 0))

        assertEquals(true, open("ralmetra://settings"))
        assertEquals(SettingsActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertEquals(true, open("ralmetra://settings/newsletters"))
        assertEquals(NewsletterActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun unknownHostsSchemesAndPathsOpenNothing() {
        assertEquals(false, open("ralmetra://nowhere"))
        assertEquals(false, open("https://more"))
        assertEquals(false, open("ralmetra://settings/nowhere"))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
