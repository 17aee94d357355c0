package de.ralmetra.app.web.device

import androidx.preference.PreferenceManager
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.web.device.model.DeviceDto
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Device registration at start: DeviceManager's update (as the push setup runs it) against the account stand-in's device.ws. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val devices = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).deviceManager()

    @Test
    fun aNewDeviceIsRegisteredUnderItsKeptIdentifierAndMayRegister() {
        // blockingGet waits on the test thread for the single result; the cast gives the equality
        // check its expected type.
        val device = devices.updateDevice(true).blockingGet() as DeviceDto

        assertEquals(DeviceDto(isAnonymousAccountAllowed = true, isRegistrationAllowed = true), device)
        // in the test environment the identifier is made once and kept in the preferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // The two preference parts are joined in the same order in which the request path is
        // expected to carry them.
        val id = prefs.getString("debug_identifier_android_id", null) + prefs.getString("debug_identifier_build_serial", null)
        assertEquals(40, id.length)
        // The request path must carry the whole 40-character identifier.
        assertTrue(synchronized(server) { "GET /device.ws/devices/$id" in server.received })
    }

    @Test
    fun aBlockedDeviceIsToldItMayNotRegister() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("debug_identifier_android_id", "blocked-device-").putString("debug_identifier_build_serial", "0001").commit()

        assertEquals(DeviceDto(isAnonymousAccountAllowed = false, isRegistrationAllowed = false), devices.updateDevice(true).blockingGet())
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
