package de.ralmetra.tracking.retailmedia

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.page.PageFragment
import de.ralmetra.app.android.ui.startup.TrackingInitializer
import de.ralmetra.app.android.ui.system.composeNodes
import de.ralmetra.app.android.ui.system.composeTexts
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.servers.app.AppServer
import stubs.servers.app.TrackingArea

/**
 * Retail media (the tracking's Ktor calls): a sponsored teaser of a CMS page, once the page shows it, reports its
 * ad impression with the teaser's tracking token (and its shown products theirs) to the retail-media API that the
 * tracking's start points at.
 */
@RunWith(RobolectricTestRunner::class)
class RetailMediaTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private var main: ActivityController<MainActivity>? = null

    /** The page goes first (its shimmer is an endless animation), then the frames run again as the clock goes. */
    @After
    fun restore() {
        main?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
        resumeComposeDispatcher()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        forgetFetchedRemoteConfig()
    }

    @Test
    fun aShownSponsoredTeaserReportsItsImpression() {
        // the start's tracking initializer (with Firebase's provider, as a device runs them) gives the retail-media API its URL
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        TrackingInitializer().create(app)
        signInAs4711()
        // the teaser's images shimmer while they load (an endless animation): frames come only as the clock moves on
        ShadowChoreographer.setPaused(true)
        publishSyncManager()
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntentForTab(app, null, R.id.to_page).putExtra("page", "/nagellack")).setup()
        val host = main!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val page = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PageFragment }

        // Compose lays out on a draw pass, which Robolectric doesn't make. The teaser's impression comes, and (each call
        // on its own coroutine, in either order) its first product card's, shown with it, with the teaser's token.
        idleWithClockUntil {
            composeNodes(page.requireView(), layout = true)
            TrackingArea.of(server).retailMedia().takeIf {
                TrackingArea.AdCall("i.gif", "rmt-nails-1", null) in it && TrackingArea.AdCall("i.gif", "rmt-nails-1", "4066447000066") in it
            }
        }
        assertTrue(composeTexts(page.requireView()).toString(), "Gesponsert: Nagellack" in composeTexts(page.requireView()))
    }
}
