/*
 * Sets up a synchronous test WorkManager, publishes the sync manager and signs in against the stub
 * AppServer. It then drives the registered network callbacks through a loss and a return. Finally
 * it finds the unique one-time sync work, lets its initial delay pass through the test driver, and
 * checks that the work succeeds and the coupons were requested.
 */
package de.ralmetra.app.android.business.sync

import android.net.ConnectivityManager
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
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/** When the network comes back, the app syncs with its servers: the Application's network callback enqueues the sync work. */
@RunWith(RobolectricTestRunner::class)
class SyncOnNetworkReturnTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    // The test WorkManager is process-wide: later tests get the app's own again.
    @After fun dropTestWorkManager() {
        WorkManagerTestInitHelper.closeWorkDatabase()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theNetworkComingBackRunsTheSync() {
        // SynchronousExecutor runs work on the calling thread instead of a background pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        publishSyncManager()
        signIn(server)
        // Requests made so far, so the check below looks only at those sent after the network came
        // back.
        val before = server.seen().size
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Each callback registered with the shadow ConnectivityManager sees the active network
        // lost, then available again.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!); it.onAvailable(cm.activeNetwork!!) }

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("rsm_sync_worker_one_time_work_request").get().single()
        // The test driver treats the work's initial delay as passed, so the work can run without
        // waiting.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
        val state = idleUntil { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.takeIf { it.isFinished } }

        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The account's coupon route must appear among the requests sent after the network
        // returned.
        assertTrue("the coupons were synced", "GET /coupon.ws/coupons/100000004711" in server.seen().drop(before))
    }
}
