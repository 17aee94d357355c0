package de.ralmetra.app.android.core

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import de.ralmetra.app.android.R

/**
 * Browser using Custom Tabs.
 */
class Browser(private val context: Context) {
    companion object {

    }

    private var session: CustomTabsSession? = null

    /**
     * Lazy, so the package query runs once per Browser. It is null when no browser offers the
     * service; then nothing is bound, and openUri still starts the intent.
     */
    private val packageToUseForCustomTabs: String? by lazy {
        val packageManager = context.getPackageManager()
        val capableResolves = packageManager.queryIntentActivities(
            Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null)),
            0
        )
        var preferredPackage: String? = null
        // Takes the first browsable activity, in the order the query returns, whose package also
        // exposes the Custom Tabs service.
        loop@ for (resolve in capableResolves) {
            val serviceName = Intent()
            serviceName.setAction("android.support.customtabs.action.CustomTabsService")
            val packageName = resolve.activityInfo.packageName
            serviceName.setPackage(packageName)
            if (packageManager.resolveService(serviceName, 0) != null) {
                preferredPackage = packageName
                break@loop
            }
        }
        preferredPackage
    }

    private val defaultColorSchemeParams: CustomTabColorSchemeParams
    private val customTabsIntent: CustomTabsIntent
    init {
        defaultColorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(BaseActivity_MembersInjector.getThemeColor(context, R.attr.colorPrimary))
                .build()
        customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(defaultColorSchemeParams)
            .setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_back_black))
            .setStartAnimations(context, R.anim.activity_left_to_right_in, R.anim.activity_right_to_left_out)
            .setExitAnimations(context, R.anim.activity_left_to_right_in, R.anim.activity_right_to_left_out)
            .build()
        val packageName = packageToUseForCustomTabs
        if (packageName != null) {
            CustomTabsClient.bindCustomTabsService(context, packageName, object : CustomTabsServiceConnection() {
                override fun onServiceDisconnected(name: ComponentName?) {
                    // Cleared so that openUrls queues urls again until a new connection is made.
                    session = null
                }

                override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                    // Pending urls are sent and cleared only when a session is obtained; otherwise
                    // they stay queued.
                    client.warmup(0L)
                    session = client.newSession(null)?.also { preferred ->
                        pendingUrls.forEach { url ->
                            preferred.mayLaunchUrl(Uri.parse(url), null, null)
                        }
                        pendingUrls.clear()
                    }
                }
            })
        }
    }

    private val pendingUrls = mutableListOf<String>()
    /**
     * Open a given url in a custom tab.
     *
     * @param uri
     * Url to be used.
     */
    fun openUri(uri: Uri) {
        // The one shared intent is reused, so each call overwrites the data of the previous one.
        customTabsIntent.intent.setData(uri)
        ContextCompat.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle)
    }

    /**
     * Open a given url in a custom tab.
     *
     * @param url
     * Url to be used.
     */
    fun openUrl(url: String) {
        openUri(Uri.parse(url))
    }

    /**
     * Open a given url in a custom tab, or with [external] through the system, so that an
     * installed app that handles the url (a social network's) takes it; without one the custom
     * tab opens.
     */
    fun open(url: String, external: Boolean = false) {
        if (external) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return
            } catch (exception: ActivityNotFoundException) {
                // falls through to the custom tab
            }
        }
        openUrl(url)
    }

    /**
     * Open a given url in a given package.
     *
     * @param url
     * Url to be used.
     */
    fun openInPackage(url: String, packageName: String, fallbackUrl: String?) {
        val openDeepLinkIntent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(url))
            .setPackage(packageName)
        try {
            context.startActivity(openDeepLinkIntent)
        } catch (exception: ActivityNotFoundException) {
            // If the package is not installed, fallbackUrl is opened in a custom tab, or the url
            // itself when fallbackUrl is null.
            openUri(fallbackUrl?.let { Uri.parse(it) } ?: Uri.parse(url)) // Open external browser if package is not installed
        }
    }

    /**
     * Open a given PDF document in external PDF applications.
     *
     * @param url
     * Url of the PDF document.
     */
    fun openPdf(url: String) {
        val uri = Uri.parse(url)
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/pdf"))
        } catch (exception: ActivityNotFoundException) {
            // With no app to view the PDF, the url is shown in a custom tab instead.
            openUri(uri)
        }
    }

    /**
     * Tells the browser that the given urls may be launched, so it can prefetch them.
     * Urls given before the session is connected are kept until it is.
     *
     * @param url
     * Url to be used.
     * @param moreUrls
     * Further urls to be used.
     */
    fun openUrls(url: String, vararg moreUrls: String) {
        // A set drops duplicates, so a url given twice is hinted or queued only once.
        mutableSetOf(url).apply { addAll(moreUrls) }
            .forEach { url ->
                session?.mayLaunchUrl(Uri.parse(url), null, null) ?:
                    pendingUrls.add(url)
            }
    }
}
