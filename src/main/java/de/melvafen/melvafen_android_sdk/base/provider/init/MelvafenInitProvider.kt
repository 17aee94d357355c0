/*
 * Runs SDK setup when Android creates this content provider. onCreate first installs a crash
 * handler that logs and then passes the crash on to the previous handler. Given a context, it then
 * initialises the receipt, token and auth providers and subscribes itself to EventBus, so any
 * AuthChangeEvent clears the receipt database. Next it copies the client id and the base URL from
 * the app's meta-data into ApiConfig. CachedFileProvider is initialised last.
 */
package de.melvafen.melvafen_android_sdk.base.provider.init

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import de.melvafen.melvafen_android_sdk.base.config.internal.ApiConfig
import de.melvafen.melvafen_android_sdk.base.extensions.applicationInfo.getDeprecatedApplicationInfo
import de.melvafen.melvafen_android_sdk.base.models.event.AuthChangeEvent
import de.melvafen.melvafen_android_sdk.base.provider.AuthProvider
import de.melvafen.melvafen_android_sdk.base.provider.ReceiptProvider
import de.melvafen.melvafen_android_sdk.base.provider.TokenProvider
import de.melvafen.melvafen_android_sdk.base.provider.file.CachedFileProvider

import kotlin.system.exitProcess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MelvafenInitProvider : ContextProvider() {

    private fun iniExceptionHandler() {
        // Captured before it is replaced, so the previous handler still receives every crash
        // afterwards.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread: Thread?, throwable: Throwable ->
            val fromSDKWrapper =
                throwable.stackTrace.firstOrNull { it.className.contains("de.melvafen.melvafen_android_sdk") }

            // Logs the crash as SDK-originated only when the topmost frame is inside the SDK
            // package. For example, an exception thrown in app code with SDK frames lower down
            // finds a match that is not first, so nothing is logged here.
            if (fromSDKWrapper?.equals(throwable.stackTrace.first()) == true) {
                Log.e(
                    "[Melvafen SDK]",
                    "Uncaught exception! App crashed."
                )
            }

            Log.e("[Melvafen SDK]", "Uncaught exception handler triggered.")

            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable)
            } else {
                // With no prior handler, the process is ended with status 1.
                exitProcess(1)
            }
        }
    }

    /**
     * [ReceiptProvider.init]
     * [TokenProvider.init]
     * [AuthProvider.init]
     * */
    private fun initMelvafenBaseModules(context: Context) {
        // ReceiptProvider is initialised before the EventBus listener is registered, because that
        // listener's handler calls ReceiptProvider.clearDatabase.
        ReceiptProvider.init(context)
        TokenProvider.init(context)
        AuthProvider.init(context)
        registerEventBusListener()
        initMelvafenCustomerId(context)
        initMelvafenUrlMode(context)
        CachedFileProvider.init(context)
    }

    /**
     * Reads the melvafen client id from the application's meta-data
     * */
    @Suppress("DEPRECATION")
    private fun initMelvafenCustomerId(context: Context) {

        // update ApiConfig#melvafenClientId
        val melvafenClientId =
            context.getDeprecatedApplicationInfo().metaData?.getString("melvafen_client_id") ?: return

        // Reached only when both the meta-data bundle and the key exist; otherwise
        // ApiConfig.melvafenClientId keeps its current value.
        ApiConfig.melvafenClientId = melvafenClientId

    }

    /**
     * Reads the base url from the application's meta-data, from which the SDK fetches Receipt data
     * */
    private fun initMelvafenUrlMode(context: Context) {

        // On API 33 (TIRAMISU) and above, the flags go through ApplicationInfoFlags, since the
        // int-flags overload is deprecated there.
        @Suppress("DEPRECATION")
        val appInfo =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            }

        // A missing bundle or key returns early and leaves ApiConfig.baseUrl unchanged. The
        // version path is appended directly, so a value ending in "/" such as "base/" gives
        // "base/api/v4/"; without the slash the segments run together.
        val baseUrl = appInfo.metaData?.getString("melvafen_base_url") ?: return

        // update ApiConfig#baseUrl
        ApiConfig.baseUrl = "${baseUrl}api/v4/"

    }

    /**
     * Register events that get posted by [EventBus] and instantly clears database if [AuthChangeEvent] was posted.
     * */
    private fun registerEventBusListener() {
        // Registering this instance is what lets its @Subscribe method receive posted events.
        EventBus.getDefault().register(this)
    }

    /**
     * POSTING runs the handler synchronously on whichever thread posts the event, so the database
     * is cleared before post returns.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAuthChangeEvent(event: AuthChangeEvent) {
        ReceiptProvider.clearDatabase()
    }

    override fun onCreate(): Boolean {
        // Installed before the context check, so crashes are handled even when module
        // initialisation is skipped.
        iniExceptionHandler()
        val context = context
        if (context == null) {
            Log.e("[MelvafenSDK]", "Failed to initialize MelvafenSDK Base Modules")
            // Returning false reports that the provider failed to start, and none of the SDK
            // modules are initialised.
            return false
        }
        initMelvafenBaseModules(context)
        return true
    }
}
