package de.ralmetra.app.android.ui.dorrilia

import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationFragment
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToDorriliaParticipation
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.tracking.models.EmptyTrackingContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Loyalty game job "participate": the participation screen, as the app opens it for the game's coupon, shows that coupon once its terms are loaded, and taking part joins the game at the lottery service. */
@RunWith(RobolectricTestRunner::class)
class DorriLiaParticipationTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun participationShowsTheGamesCouponAndTakingPartJoinsIt() {
        val app = RuntimeEnvironment.getApplication()
        signIn(server)
        runBlocking {
            // the programme's notes (its privacy policy) and the game's, as the app's legal-notes sync stores them
            deps().legalNoteManager().fetchAndSaveLegalNotes("374", Trigger.Undefined)
            deps().legalNoteManager().fetchAndSaveLegalNotes("77", Trigger.Undefined)
            // the game's coupon as a page's coupon component fetches it (the full coupon sync leaves lotteries out)
            deps().couponManager().couponRepository.watchCoupons(listOf(CouponId("lottery-77"))).first()
        }
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        activity.navigationController.navController.navigateToDorriliaParticipation("lottery-77", EmptyTrackingContext.EMPTY)
        val screen = idleUntil {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? DorriLiaParticipationFragment
        }

        // the content once the game's coupon and its terms are bound
        val content = idleUntil { screen.contentView?.takeIf { it.couponTitle.text.isNotEmpty() } }
        content.participationButton.performClick()
        idleUntil { true.takeIf { "POST /lottery.ws/join" in server.seen() } }
        assertEquals(listOf("Lucky bag", app.getString(R.string.dorrilia_ticketCountFormatted, 1)), listOf(content.couponTitle.text.toString(), content.couponCount.text.toString()))
        // joined: the game's own screen, the participation screen taken off the back stack
        val nav = activity.navigationController.navController
        idleUntil { nav.currentDestination?.takeIf { it.id == R.id.dorrilia } }
        assertEquals(null, runCatching { nav.getBackStackEntry(R.id.dorrilia_participation) }.getOrNull())
    }
}
