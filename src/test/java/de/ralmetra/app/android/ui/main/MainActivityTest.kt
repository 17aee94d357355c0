package de.ralmetra.app.android.ui.main

import de.ralmetra.app.android.ui.home.clearKeyValueStore
import android.os.Looper
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ralmetra.app.android.ui.system.texts
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.rating.AppRatingActivity
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.nextStarted
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.toolbox.storage.kvs.AndroidKeyValueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/**
 * The main screen: the bottom navigation's tabs, run by MainNavigationController. Its resume checks
 * (legals, badges) reach the app's APIs at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        lateinit var server: AppServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppServer(0).start().pointAppHere() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The badges' flags are in the app's key-value store, which outlives a test in this JVM: a fresh install's. */
    @Before @After
    fun freshStore() = clearKeyValueStore()

    private fun launch(tab: MainNavigationController.Tab? = null): MainActivity {
        // A fresh config without maintenance in the app's store: the resume checks run at once. The tabs are Compose.
        seedRemoteConfig(app)
        resumeComposeDispatcher()
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, tab)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheTabsAndOpensTheTabTheIntentNames() {
        val activity = launch(MainNavigationController.Tab.MORE)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!

        assertEquals(
            listOf(R.string.tab_start, R.string.tab_coupons, null, R.string.tab_shopping, R.string.tab_more).map { it?.let(app::getString).orEmpty() },
            bar.menu.children.map { it.title.toString() }.toList(),
        )
        assertEquals(R.id.more_tab, activity.navigationController.navController.currentDestination?.id)
        assertEquals(R.id.more_tab, bar.selectedItemId)
        // every tab shows its label, and each its own icon
        assertEquals(listOf(R.string.tab_start, R.string.tab_coupons, R.string.tab_shopping, R.string.tab_more).map(app::getString), texts(bar))
        assertEquals(4, bar.menu.children.mapNotNull { it.icon?.constantState }.toSet().size)
    }

    @Test
    fun choosingATabNavigatesThereAndCountsARatingEvent() {
        val activity = launch()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(R.id.start_tab, activity.navigationController.navController.currentDestination?.id)

        bar.selectedItemId = R.id.more_tab
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.more_tab, activity.navigationController.navController.currentDestination?.id)
        assertEquals(1, activity.appRatingController.preferences.getInt("app rating events count", 0))
    }

    @Test
    fun goingBackToAScreenOpenedAfterTheStartSelectsTheTabItWasLeftOn() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val activity = launch(MainNavigationController.Tab.MORE)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        val main = shadowOf(Looper.getMainLooper())

        // a campaign's details from the more tab, then a message's coupons tab on top of them
        activity.navigationController.navigate(MainNavDirections.toCampaignDetails(7L))
        main.idle()
        activity.navigationController.navigateFromIntent(MainActivity.createIntent(app, MainNavigationController.Tab.COUPONS))
        main.idle()
        assertEquals(R.id.coupons_tab, bar.selectedItemId)

        activity.onBackPressedDispatcher.onBackPressed()
        main.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        main.idle()
        assertEquals(R.id.more_tab, activity.navigationController.navController.currentDestination?.id)
        assertEquals(R.id.more_tab, bar.selectedItemId)
    }

    @Test
    fun aStoredCouponsBadgeShowsOnItsTab() {
        val activity = launch(MainNavigationController.Tab.MORE)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        assertEquals(null, bar.getBadge(R.id.coupons_tab))

        // the flag the coupon screen stores for the tab's badge, then its request to show the badges again
        runBlocking { AndroidKeyValueStore(app, Dispatchers.IO).putBoolean("tab_badge_coupons", true) }
        EventBus.getDefault().post(UpdateTabBadgesEvent())
        idleUntil { bar.getBadge(R.id.coupons_tab) }
    }

    @Test
    fun ratingPromptOpensOnceEnoughTabChangesAreCounted() {
        EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).appRatingController().preferences.edit()
            .putInt("app rating events count", 3).putLong("app rating show next time", 0L).commit()

        val activity = launch(MainNavigationController.Tab.MORE)

        assertEquals(AppRatingActivity::class.java.name, nextStarted(activity).component?.className)
    }
}
