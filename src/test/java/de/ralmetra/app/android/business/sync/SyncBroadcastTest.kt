package de.ralmetra.app.android.business.sync

import de.ralmetra.app.android.ui.home.clearKeyValueStore
import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.publishSyncManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/** An internal build syncs on a broadcast (SyncBroadcastReceiver, declared in the manifest): the sync work runs in the mode it names. */
@RunWith(RobolectricTestRunner::class)
class SyncBroadcastTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    // The test WorkManager is process-wide: later tests get the app's own again. So is the key-value store, where the
    // sync stamps each component's last run: a later test's own sync would skip them for their interval.
    @After fun dropTestWorkManager() {
        WorkManagerTestInitHelper.closeWorkDatabase()
        WorkManagerImpl.setDelegate(null)
        clearKeyValueStore()
    }

    @Test
    fun aSyncBroadcastRunsTheSyncInItsMode() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        publishSyncManager()
        signIn(server)
        val before = server.seen().size

        app.sendBroadcast(Intent("de.ralmetra.app.android.SYNC").setPackage(app.packageName).putExtra("sync_mode", "FORCE"))

        val work = idleUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("broadcast_sync").get().singleOrNull() }
        val state = idleUntil { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // FORCE runs every component whatever its interval: the coupons and the campaign content among them
        val sent = server.seen().drop(before)
        assertTrue(sent.toString(), "GET /coupon.ws/coupons/100000004711" in sent && "GET /campaign.ws/content" in sent)
    }
}
