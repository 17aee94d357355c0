/*
 * Answers questions about the device and the app from one injected object: battery, location,
 * Wi-Fi, Bluetooth, network, permissions, version data and stored consent. It implements World and
 * each of its facets, and the facet properties return this same instance. System services are
 * fetched lazily on first use, and the battery, connectivity and version properties query the
 * system again on each read.
 */
package de.ralmetra.app.android.di

import de.ralmetra.app.android.ui.system.World

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.wifiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import de.ralmetra.app.core.consent.impl.dataStore
import de.ralmetra.app.core.consent.isGranted

class Current @Inject constructor(
    @ApplicationContext private val context: Context,
) : World,
    World.App,
    World.Permission,
    World.Connection,
    World.Battery,
    World.Consents {

    override val appContext: Context = context.applicationContext

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
     * children, and work runs on the Default dispatcher.
     */
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Each manager is looked up only on first access, so building this object touches no system
     * service.
     */
    private val wifiManager = lazy { context.wifiManager }
    private val connectivityManager =
        lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    private val locationManager = lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    private val bluetoothManager = lazy { context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }
    private val storeWifi = lazy { context.getString(R.string.wifi) }

    override fun localeTag(): String = java.util.Locale.getDefault().toLanguageTag()

    /**
     * Every facet property returns this, so callers reach the same instance whichever facet they
     * ask for.
     */
    override val app: World.App = this

    override val permission: World.Permission = this

    override val connection: World.Connection = this

    override val battery: World.Battery = this

    override fun consents(): World.Consents = this

    /**
     * GUESS: the alert shown without it is about ad personalization, so the newsletter reads the
     * stored consent of the advertising-id service (the one GoogleAdIdImpl reads).
     */
    override fun isNewsletterAllowed(): Boolean =
        runBlocking { context.dataStore.data.first() }.getStateFor("bt_jt1NyYZ29ex").isGranted()

    override val isCharging: Boolean
        get() {
            // Registering a null receiver for the sticky battery broadcast just returns its last
            // intent, and without one the device counts as not charging.
            val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // A full battery still on the charger counts as charging.
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
            return isCharging
        }

    override val batteryLevel: Float
        get() {
            // Without a battery broadcast, the level is reported as full.
            val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return 1f

            with(intent) {
                val level = getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = getIntExtra(BatteryManager.EXTRA_SCALE, -1)

                // Level divided by scale gives a fraction, so 45 of 100 gives 0.45, and a missing
                // extra (-1) falls back to 1.
                return if (level != -1 && scale != -1) level.toFloat() / scale.toFloat() else 1f
            }
        }

    override val isGpsEnabled: Boolean
        get() = locationManager.value.isProviderEnabled(LocationManager.GPS_PROVIDER)

    override val isWifiEnabled: Boolean
        get() = wifiManager.value.isWifiEnabled

    override val isWifiConnected: Boolean
        get() = wifiManager.value.connectionInfo?.supplicantState == SupplicantState.COMPLETED

    override val isInternetAvailable: Boolean
        get() =
            with(connectivityManager.value) {
                // A missing active network or missing capabilities leave this null, which the ==
                // true check turns into false.
                getNetworkCapabilities(activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } == true

    /**
     * Returns the connection only when fine location is granted and the SSID equals the store name
     * in double quotes, the form WifiInfo uses for UTF-8 names, so a store name Shop matches only
     * "Shop" with quotes.
     */
    override val wifiInfo: WifiInfo?
        get() = wifiManager.value.connectionInfo?.let { wifi ->
            if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION) &&
                wifi.ssid == "\"${storeWifiName}\""
            ) {
                wifi
            } else {
                null
            }
        }

    override val storeWifiName: String
        get() = storeWifi.value

    /**
     * The first permission is appended to the others, each is checked, and reduce ANDs the
     * results, so one denial gives false, and the list is never empty, so reduce cannot throw.
     */
    override fun hasPermissions(permission: String, vararg furtherPermissions: String): Boolean =
        furtherPermissions.toMutableList().also { it.add(permission) }
            .map { singlePermission ->
                ContextCompat.checkSelfPermission(context, singlePermission) == PERMISSION_GRANTED
            }.reduce { acc, currentValue -> acc && currentValue }

    override val canScanBluetooth: Boolean
        get() {
            // From Android 12 (S) Bluetooth scanning has its own permission, while older versions
            // need fine location.
            val permission = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    Manifest.permission.BLUETOOTH_SCAN
                }
                else -> {
                    Manifest.permission.ACCESS_FINE_LOCATION
                }
            }
            // Scanning also needs Bluetooth and GPS switched on.
            return isBluetoothEnabled && isGpsEnabled && hasPermissions(permission)
        }

    override val isBluetoothEnabled: Boolean
        get() = bluetoothManager.value.adapter?.isEnabled == true

    override val appVersionName: String
        get() = try {
            // A null versionName or a missing package both give an empty string.
            context.packageManager.getPackageInfo(
                context.packageName,
                0,
            ).versionName ?: ""
        } catch (exception: PackageManager.NameNotFoundException) {
            ""
        }

    override val osVersion: String
        get() = context.getString(R.string.google_platform, Build.VERSION.RELEASE)

    override val appVersionCode: Long
        get() = try {
            context.packageManager.getPackageInfo(
                context.packageName,
                0,
            ).let { packageInfo ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toLong()
                }
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            0L
        }

    /**
     * Fills the user_agent resource with the version name and the version code as text, read again
     * on every access.
     */
    override val userAgent get() = context.getString(R.string.user_agent, appVersionName, "$appVersionCode")
}
