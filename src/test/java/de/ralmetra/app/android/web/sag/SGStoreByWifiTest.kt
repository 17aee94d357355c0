package de.ralmetra.app.android.web.sag

import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.scanandgo.SGViewModel
import de.ralmetra.app.android.ui.scanandgo.SGViewModel.SGHomeViewState
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Scan & go's store detection by Wi-Fi (SGHomeFragment): the store of the access points seen opens, unknown ones fail. */
@RunWith(RobolectricTestRunner::class)
class SGStoreByWifiTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun theStoreOfAnAccessPointSeenIsDetectedAndUnknownOnesFail() {
        seedRemoteConfig(RuntimeEnvironment.getApplication())
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[SGViewModel::class.java]

        model.loadByWifi(listOf("00:11:22:33:44:55", "3C:A6:2F:47:12:01"))
        assertEquals("4712", idleUntil { (model.viewState.value as? SGHomeViewState.StoreDetectedByWifi)?.storeId })
        model.loadByWifi(listOf("00:11:22:33:44:55"))
        idleUntil { model.viewState.value as? SGHomeViewState.DetectStoreByWifiFailed }
    }
}
