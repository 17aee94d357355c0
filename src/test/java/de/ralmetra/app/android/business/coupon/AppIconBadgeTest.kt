package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.ui.home.clearKeyValueStore
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/** The app icon's badge (AppIconBadgeHandler, as the coupon sync refreshes it): the count of the coupons loaded since it was last reset. */
@RunWith(RobolectricTestRunner::class)
class AppIconBadgeTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The key-value store keeps the badge's last reset (and the account), process-wide. */
    @Before @After
    fun freshStore() = clearKeyValueStore()

    @Test
    fun theCouponSyncShowsTheCountOfNewCouponsOnTheBadge() {
        val app = RuntimeEnvironment.getApplication()
        // a launcher that takes badge counts (ShortcutBadger's default broadcast)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("android.intent.action.BADGE_COUNT_UPDATE"),
            ResolveInfo().apply {
                resolvePackageName = "launcher.example"
                activityInfo = ActivityInfo().apply { packageName = "launcher.example"; name = "launcher.example.Badges" }
            })
        signIn(server)

        // the coupons tab's pull-to-refresh sync
        deps().walletManager().runSync(true, SyncSource.CouponsPullToRefresh).blockingAwait()

        val badge = idleUntil { shadowOf(app).broadcastIntents.lastOrNull { it.`package` == "launcher.example" } }
        assertEquals(app.packageName, badge.getStringExtra("badge_count_package_name"))
        // the account's four coupons, all loaded by this sync, none seen or redeemed yet
        assertEquals(4, badge.getIntExtra("badge_count", -1))
    }
}
