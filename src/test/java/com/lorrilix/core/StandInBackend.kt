package com.lorrilix.core

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.servers.scanandgo.ScanAndGoServer

/**
 * Starts the scan & go backend's stand-in on a free port and points the SDK at it through its server
 * setting, as the debug server settings and the SDK's environment switch do; then runs the SDK's setup
 * and starts with an empty cart.
 */
object StandInBackend {

    fun start(): ScanAndGoServer {
        // On a device Retrofit hands answers to the main thread; it tells a device by java.vm.name "Dalvik". Its
        // Platform is set up once per sandbox, so the tests run in their own (@Config instrumentedPackages).
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        val server = ScanAndGoServer(0).start()
        val app = RuntimeEnvironment.getApplication()
        // The app is in the foreground with location and Bluetooth on, as when the user shops.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.enable()
        LorrilixSettings.from(app).putString(R.string.settings_server_url, server.baseUrl)
        LorrilixCoreSetup.doSetup(app, "https://scanandgo.example/chronosear/rest/") {}
        // Setup applies the setting once per process; a later change is applied as the environment switch does.
        APICallerProvider.apiCaller.resetBaseUrl(LorrilixSettings.from(app).serverUrl)
        CartRepositoryProvider.repository.clearCart()
        shadowOf(Looper.getMainLooper()).idle()
        return server
    }

    /** Runs the main looper, its clock moving on, until the condition holds (answers from the server arrive on it). */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
