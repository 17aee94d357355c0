/*
 * Tests the sync extensions on lists of SyncComponent: sync, which takes a SyncConfiguration, and
 * startSync, which takes a SyncMode. Before each test the SyncManager is published through App
 * Startup. Tests then mark the network online through Robolectric's shadows and store account
 * hashes, as both conditions gate a sync. A fake component's runSync only increments a counter, so
 * each check sees whether the interval, forced mode or an error kept it from running.
 */
package de.ralmetra.app.android.business.sync

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.startup.SyncManagerInitializer
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.web.account.model.AccountDto
import io.reactivex.Completable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The sync rules of SyncManagerKt, on the SyncManager the app's start publishes (SyncManagerInitializer). */
@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dependencies = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)

    @Before
    fun publishTheSyncManager() {
        // App Startup's provider runs this initializer on a device; the test host does not create providers.
        AppInitializer.getInstance(app).initializeComponent(SyncManagerInitializer::class.java)
    }

    /**
     * Gives the active network the internet capability. Without it, sync fails with
     * NoInternetConnectionException, as the last test shows.
     */
    private fun goOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Both fake components use this counter. JUnit builds a new test instance for each test, so it
     * starts at 0 every time.
     */
    private var runs = 0
    private val component = object : SyncComponent {
        // Completable.fromAction counts only when subscribed, so runs reflects syncs that ran, not
        // Completables that were built.
        override fun runSync(ignoreIntervals: Boolean, syncSource: SyncSource) = Completable.fromAction { runs++ }
        // Its last-sync time is stored under its name, in a store that outlives one test.
        private val name = "TestComponent" + System.nanoTime()
        override fun getName() = name
    }
    /**
     * ACTIVE mode respects intervals, and with consumeErrors false, failures reach blockingAwait
     * as exceptions.
     */
    private val strict = SyncConfiguration(mode = SyncMode.ACTIVE, consumeErrors = false)

    @Test
    fun aComponentSyncsOncePerIntervalUnlessForced() {
        goOnline()
        // An account with hashes counts as logged in, which sync requires.
        runBlocking { dependencies.accountInfo().saveAccountHashes(AccountDto("42", "account-hash", "cashpoint-hash")) }

        listOf(component).sync(strict, SyncSource.Deeplink).blockingAwait()
        listOf(component).sync(strict, SyncSource.Deeplink).blockingAwait()
        // The second ACTIVE sync falls within the interval stamped by the first, so only the first
        // runs.
        assertEquals(1, runs)

        // FORCE runs the component despite the stamped interval, which makes 2.
        listOf(component).startSync(SyncMode.FORCE, SyncSource.Deeplink).blockingAwait()
        assertEquals(2, runs)
    }

    @Test
    fun aComponentSyncsAgainOnceItsIntervalHasPassedThoughSyncsCameBetween() {
        goOnline()
        runBlocking { dependencies.accountInfo().saveAccountHashes(AccountDto("42", "account-hash", "cashpoint-hash")) }
        val everyThreeSeconds = object : SyncComponent {
            override fun runSync(ignoreIntervals: Boolean, syncSource: SyncSource) = Completable.fromAction { runs++ }
            override fun getSyncIntervalMillis() = 3_000L
            private val name = "IntervalComponent" + System.nanoTime()
            override fun getName() = name
        }

        // syncs 2 s apart: the second comes within the interval of the first, the third after it
        repeat(3) {
            if (it > 0) Thread.sleep(2_000)
            listOf(everyThreeSeconds).sync(strict, SyncSource.Deeplink).blockingAwait()
        }
        // At 4 s the last run is 4 s old, longer than the 3 s interval, so it runs. Had the
        // skipped sync at 2 s reset the stamp, only 2 s would have passed and this would be 1.
        assertEquals(2, runs)
    }

    @Test
    fun syncFailsOfflineOrWithoutAccountOrComponentsUnlessErrorsAreConsumed() {
        // Before goOnline the network lacks the internet capability, so the network check fails.
        assertThrows(SyncException.NoInternetConnectionException::class.java) {
            listOf(component).sync(strict, SyncSource.Deeplink).blockingAwait()
        }
        goOnline()
        // Logged out (the sandbox's key-value store may still hold another test's login).
        runBlocking { dependencies.accountInfo().saveAccountHashes(AccountDto()) }
        // Online now, but the empty hashes make the account check fail.
        assertThrows(SyncException.NoValidAccountException::class.java) {
            listOf(component).sync(strict, SyncSource.Deeplink).blockingAwait()
        }
        // An empty component list is an error of its own.
        assertThrows(SyncException.NoSyncComponentsException::class.java) {
            emptyList<SyncComponent>().sync(strict, SyncSource.Deeplink).blockingAwait()
        }
        // With consumeErrors true, the logged-out failure ends as a normal completion, yet the
        // component still never runs, so runs stays 0.
        listOf(component).sync(SyncConfiguration(consumeErrors = true), SyncSource.Deeplink).blockingAwait()
        assertEquals(0, runs)
    }
}
