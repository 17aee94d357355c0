package de.ralmetra.start

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import de.melvafen.melvafen_android_sdk.base.TestKeyStoreProvider
import java.io.File
import stubs.servers.app.AppServer
import stubs.servers.receipts.ReceiptsServer
import stubs.servers.scanandgo.ScanAndGoServer
import stubs.servers.stories.StoriesServer

/**
 * The program's start, as its host does it: Robolectric creates the Application that the manifest
 * names and launches the launcher Activity (or the Activity, or the deep link, given as
 * -Dstart.target), then this writes a PNG of the screen and prints the texts it shows. The
 * stand-in servers of stubs/servers run meanwhile on this machine's loopback, at the ports that
 * the app's base-URL settings name (the app's own APIs through its mock-URL setting, set before the
 * Application is created).
 * It is run by build/start.sh; it is no test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    companion object {
        private val servers = mutableListOf<() -> Unit>()
        private val appServer = AppServer()
        private val scanAndGoServer = ScanAndGoServer()

        @BeforeClass @JvmStatic
        fun startServers() {
            servers += listOf(StoriesServer.serveOn(appServer).start().pointAppHere()::stop, ReceiptsServer().start()::stop, scanAndGoServer.start()::stop)
        }

        @AfterClass @JvmStatic
        fun stopServers() {
            (appServer.received + scanAndGoServer.received).forEach { println("start: the app called $it") }
            servers.forEach { it() }
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("start: application ${app.javaClass.name}")
        // A crash on another thread is printed, as Android's default handler does.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("start: crash on ${thread.name}: ${e.stackTraceToString()}") }
        // The device's key store, which the receipts SDK's keys are made in (the host has none).
        TestKeyStoreProvider.install()
        // Google Play services' FCM registration, which Firebase Messaging's push token comes from.
        PlayServicesStandIn.install()
        // The device's emoji font, which EmojiCompat takes from the system's font provider (the host has none): the start
        // bundles the host's default typeface as that font, as the tests do (its emoji metadata is empty), before the
        // stories row's initializer asks whether EmojiCompat is loaded.
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onLoaded(MetadataRepo.create(Typeface.DEFAULT)) }) {})
        // A device creates the manifest's content providers at the start; Robolectric leaves them out, so they are
        // created here as a device orders them, highest android:initOrder first (Firebase's before androidx.startup's, which
        // runs the app's initializers: logging, tracking, scan & go, sync).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }.forEach { provider ->
            runCatching {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
            }.onFailure { println("start: provider ${provider.name} failed: $it ${it.cause ?: ""}") }
        }
        // The scan & go SDK's server setting (as its debug server settings write it) points at the stand-in.
        LorrilixSettings.from(app).putString(com.lorrilix.core.R.string.settings_server_url, scanAndGoServer.baseUrl)
        // The SDK's setup (run by the initializers above) has built its API caller on the default server already; as
        // the SDK's environment switch does, the caller takes the new setting.
        APICallerProvider.apiCaller.resetBaseUrl(LorrilixSettings.from(app).serverUrl)
        val target = System.getProperty("start.target").orEmpty().ifEmpty { "launcher" }
        val intent = when {
            target == "launcher" -> app.packageManager.getLaunchIntentForPackage(app.packageName)
            target.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.packageName)
            else -> Intent().setClassName(app.packageName, target)
        }
        val component = intent?.component?.className
            ?: intent?.let { app.packageManager.resolveActivity(it, 0)?.activityInfo?.name }
        if (component == null) {
            println("start: no Activity of the manifest takes $target")
            return
        }
        val missing = listOfNotNull(
            manifestApplication().takeIf { it != null && !loads(it) },
            component.takeIf { !loads(it) },
        )
        if (missing.isNotEmpty()) {
            missing.forEach { println("start: missing from the compiled set: $it") }
            return
        }
        var activity = launch(intent!!.setClassName(app, component))
        println("start: ${activity.javaClass.name}")
        // As the device would, the screen that the shown one starts (splash -> main) is shown next.
        repeat(3) {
            val next = nextStarted(activity) ?: return@repeat
            activity = launch(next)
            println("start: then ${activity.javaClass.name}")
        }
        val root = activity.window.decorView
        val png = File(System.getProperty("start.png", "target/start/screen.png")).absoluteFile
        png.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen written to $png")
        texts(root).forEach { println("text: $it") }
    }

    /** The Activity that the given one starts within ten seconds (its work runs on other threads too), or null. */
    private fun nextStarted(activity: Activity): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun manifestApplication(): String? =
        Regex("""<application[^>]*?android:name="([^"]+)"""")
            .find(File(System.getProperty("start.manifest", "../../src/main/AndroidManifest.xml")).readText())
            ?.groupValues?.get(1)

    private fun loads(name: String) = runCatching { Class.forName(name) }.isSuccess

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
