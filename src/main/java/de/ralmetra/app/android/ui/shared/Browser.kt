/*
 * Opens web addresses in a Custom Tab styled with a themed toolbar color, a back-arrow close icon
 * and slide animations. On construction it picks a browser package that both handles http VIEW
 * intents and offers the Custom Tabs service, then binds to that service. Once connected, the
 * callback warms up the client, opens a session and prefetches any URIs that mayLaunchUrls queued
 * before a session existed. The session field and the pending set are shared between the
 * connection callbacks and the public methods. The companion openUri creates a short-lived
 * instance, launches the URI and then unbinds.
 */
package de.ralmetra.app.android.ui.shared

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.runtime.internal.StabilityInferred
import de.ralmetra.app.android.R

@StabilityInferred(parameters = 0)
class Browser(
        private val context: Context,
) {

    companion object {

        fun openUri(
                context: Context,
                uri: Uri,
        ) {
            val browser = Browser(context)
            try {
                browser.launchUri(uri)
            } finally {
                // The finally block releases the connection made in init even if launchUri throws.
                browser.unbind()
            }
        }

        fun openUrl(
                context: Context,
                url: String,
        ) {
            openUri(context, Uri.parse(url))
        }
    }

    private val customTabsIntent = CustomTabsIntent.Builder()
            .apply {
                // OR-ing with 0xff000000 forces the alpha byte to 0xff, so a resolved color of
                // 0x00336699 becomes 0xff336699.
                setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                                // Force an opaque toolbar color.
                                .setToolbarColor(
                                        Colors.resolveThemeColor(R.attr.state_web_browser_bg_theme, context) or 0xff000000.toInt()
                                )
                                .build()
                )
                setCloseButtonIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_arrow_backward))
                setStartAnimations(context, R.anim.slide_in, R.anim.hold)
                setExitAnimations(context, R.anim.hold, R.anim.slide_out)
            }
            .build()

    /**
     * Null until the service connects, and null again after a disconnect; mayLaunchOrQueue relies
     * on this to decide between prefetching and queueing.
     */
    private var customTabsSession: CustomTabsSession? = null

    /**
     * A set, so a URI requested several times before connection is queued and prefetched only
     * once.
     */
    private val pendingUris: MutableSet<Uri> = mutableSetOf()

    /**
     * Assigned only when binding succeeds, so unbind never unbinds a connection that was not
     * bound.
     */
    private var boundConnection: CustomTabsServiceConnection? = null

    /**
     * Evaluated on first access in init. It is null when no VIEW handler also resolves the Custom
     * Tabs service, and in that case no binding is attempted.
     */
    private val packageToUseForCustomTabs: String? by lazy {
        val packageManager = context.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null))
        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
        var packageNameToUse: String? = null
        // The first matching package in queryIntentActivities order wins; later candidates are not
        // checked.
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            val packageName = info.activityInfo.packageName
            serviceIntent.setPackage(packageName)
            // Check if this package also resolves the Custom Tabs service.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packageNameToUse = packageName
                break
            }
        }
        packageNameToUse
    }

    init {
        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                    name: ComponentName,
                    client: CustomTabsClient,
            ) {
                client.warmup(0L)
                // newSession can return null. In that case the pending URIs stay queued and the
                // session field is set to null.
                val session = client.newSession(null)
                if (session != null) {
                    pendingUris.forEach { uri ->
                        session.mayLaunchUrl(uri, null, null)
                    }
                    pendingUris.clear()
                }
                customTabsSession = session
            }

            override fun onServiceDisconnected(name: ComponentName) {
                customTabsSession = null
            }
        }
        // Inside run, this is the chosen package name.
        packageToUseForCustomTabs?.run {
            if (CustomTabsClient.bindCustomTabsService(context, this, connection)) {
                boundConnection = connection
            }
        }
    }

    private fun launchUri(uri: Uri) {
        customTabsIntent.launchUrl(context, uri)
    }

    private fun unbind() {
        boundConnection?.let(context::unbindService)
        boundConnection = null
    }

    fun openUrl(url: String) {
        launchUri(Uri.parse(url))
    }

    /**
     * Tries to open the URL in the given app. If no activity in that package handles it, the
     * fallback URL (or the original URL when the fallback is null) opens in a Custom Tab instead.
     */
    fun openUrlInPackage(
            url: String,
            `package`: String,
            fallbackUrl: String?,
    ) {
        val uri = Uri.parse(url)
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = uri
                setPackage(`package`)
            })
        } catch (e: ActivityNotFoundException) {
            launchUri(fallbackUrl?.let(Uri::parse) ?: uri)
        }
    }

    fun mayLaunchUrls(
            url: String,
            vararg urls: String,
    ) {
        // A linked set keeps the call order and drops repeats: ("a", "b", "a") becomes [a, b].
        val urisToLaunch = linkedSetOf(Uri.parse(url))
        urisToLaunch += urls.map(Uri::parse)

        mayLaunchOrQueue(urisToLaunch)
    }

    /**
     * mayLaunchUrl returns a Boolean, so the Elvis branch runs only when there is no session. A
     * session that returns false does not queue the URI.
     */
    private fun mayLaunchOrQueue(uris: LinkedHashSet<Uri>) = uris.forEach { uri ->
        customTabsSession?.mayLaunchUrl(uri, null, null)
            ?: pendingUris.add(uri)
    }
}
