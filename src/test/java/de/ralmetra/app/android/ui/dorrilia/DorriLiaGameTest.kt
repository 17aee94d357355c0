package de.ralmetra.app.android.ui.dorrilia

import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.DorriLiaViewState
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.AfterClass
import de.ralmetra.app.android.ui.coupon.signIn
import org.junit.BeforeClass
import org.junit.Test
import stubs.servers.app.AppServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Loyalty game job "load it": the game screen as the app's global action opens it. */
@RunWith(RobolectricTestRunner::class)
class DorriLiaGameTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    // Picasso's provider, which a device creates from the manifest at the start (the host creates none): the fallback's AppclusiveView takes Picasso
    private val app = RuntimeEnvironment.getApplication().also { Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) }

    @Test
    fun gameOpenedWithoutIdFailsWithoutRetryAndShowsTheGeneralError() {
        signIn(server)
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        MainNavigationController.postDirections(MainNavDirections.toDorrilia())
        val game = idleUntil {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? DorriLiaFragment
        }

        assertFalse(idleUntil { game.viewModel.viewState.value as? DorriLiaViewState.LoadingFailure }.retryable)
        assertEquals(app.getString(R.string.error_general), ShadowToast.getTextOfLatestToast())
    }
}
