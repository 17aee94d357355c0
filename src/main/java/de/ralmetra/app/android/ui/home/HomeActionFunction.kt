/*
 * Bundles many small, unrelated zero-argument actions into one function object. invoke branches on
 * the kind fixed at construction, casts target to the type that branch expects and returns that
 * branch's result. Branch 1 returns Unit after its side effects on a MainActivity, and branch 10
 * returns Unit after disposing. The other branches compute and return a value. Callers must pair
 * each kind with a target of the matching type.
 */
package de.ralmetra.app.android.ui.home

import android.os.Build
import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.mutableIntStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.analytics.data.AnalyticsDatabase_Impl
import com.urbanairship.analytics.data.EventDao_Impl
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.rating.AppRatingActivity
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel
import de.ralmetra.app.android.ui.shared.view.Gallery
import de.ralmetra.app.feature.campaign.DorriLiaProgressInfoModel
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.pages.ui.component.DispatchingLambda
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl
import okhttp3.Handshake
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.internal.ResourceFileSystem
import okio.internal.openZip
import java.io.File
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Runs one of several small actions on [target], selected by [kind].
 */
class HomeActionFunction(
    val target: Any,
    val kind: Int,
) : () -> Any? {

    @OptIn(ExperimentalTime::class)
    override fun invoke(): Any? {
        // Any kind outside 0 to 19 falls through to the DorriLia conversion. A target whose type
        // doesn't match its kind throws ClassCastException.
        return when (this.kind) {
            // True once the scroll position has left the top, where the value is 0.
            0 -> {
                (target as ScrollState).value > 0
            }
            // Resets the alert flag, sets up push or asks for notification permission, may open
            // the rating screen, then replays stored open-screen reminders.
            1 -> {
                val target = this.target as MainActivity
                target.alertShown.set(false)
                if (!target.badgeRefreshPending) {
                    // Below API 33 notifications need no runtime permission; 0 is
                    // PackageManager.PERMISSION_GRANTED. Push is then initialized, and
                    // badgeRefreshPending keeps later calls from initializing it again.
                    if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(target, "android.permission.POST_NOTIFICATIONS") == 0) {
                        val pushManager2 = target.pushManager
                        pushManager2.initialize()
                        target.badgeRefreshPending = true
                    } else if (target.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        target.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    }
                }
                val appRatingController = target.appRatingController
                val preferences = appRatingController.preferences
                val currentTimeMillis = Clock.System.now().toEpochMilliseconds()
                // A missing key defaults to now, so the strict check below fails on this call: now
                // 1000 gives next time 1000, and 1000 > 1000 is false.
                val getNextTime = preferences.getLong("app rating show next time", currentTimeMillis)
                // The prompt needs fewer than 3 earlier shows, a passed next time and at least 3
                // recorded events; for example, show count 2 with events count 3 and a past next
                // time opens it.
                if (preferences.getInt("app rating show count", 0) < 3 && currentTimeMillis > getNextTime && preferences.getInt("app rating events count", 0) >= 3) {
                    target.startActivity(AppRatingActivity.createIntent(target))
                }
                // Each reminder is checked on its own, so several stored reminders cause several
                // navigations in enum order.
                for (openScreenReminder in OpenScreenReminder.entries) {
                    val reminderController = target.reminderController
                    val navigationController = target.navigationController
                    // For example, the CART entry uses the key "reminder_CART".
                    val reminderKey = "reminder_" + openScreenReminder.name
                    val reminderPreferences = reminderController.preferences
                    if (reminderPreferences.contains(reminderKey)) {
                        when (openScreenReminder) {
                            OpenScreenReminder.CHECKOUT -> navigationController.navigate(MainNavDirections.toCheckout())
                            OpenScreenReminder.CART -> navigationController.navigate(MainNavDirections.toCart())
                            OpenScreenReminder.MY_PURCHASES -> navigationController.navigate(MainNavDirections.toPurchases())
                        }
                        // Removing the key after navigating makes each stored reminder fire only
                        // once.
                        reminderPreferences.edit().remove(reminderKey).apply()
                    }
                }
                Unit
            }
            2 -> {
                (target as Gallery.Indicator).findViewById<View>(R.id.dots_selector)
            }
            // Gives the orientation for a LinearLayoutManager or any subclass of it, and -1 for
            // any other layout manager or none, since null is never a LinearLayoutManager.
            3 -> {
                val layoutManager = (target as RecyclerView).layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.orientation
                } else {
                    -1
                }
            }
            4 -> {
                (target as View).context
            }
            5 -> {
                // Any ProductAddToCartModel that is not Purchasable throws here; otherwise a new
                // Compose int state starts at its amount.
                val data = target as ProductAddToCartModel
                mutableIntStateOf((data as ProductAddToCartModel.Purchasable).amount)
            }
            6 -> {
                val viewModel = target as AttentiveViewModel
                AttentiveViewModel.SyncHandler(viewModel)
            }
            7 -> {
                (target as Array<*>).iterator()
            }
            8 -> {
                (target as Iterable<*>).iterator()
            }
            9 -> {
                target
            }
            // Swaps in the empty marker and disposes whatever was held before, so a later call
            // finds only the marker; a null previous value is skipped.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (target as AtomicReference<Disposable?>).getAndSet(EmptyDisposable.INSTANCE)?.dispose()
                Unit
            }
            11 -> {
                "Unexpected end of input: yet to parse " + (target as NumberSpanParserOperation<*>).b()
            }
            12 -> {
                "Unexpected end of input: yet to parse '" + (target as PlainStringParserOperation<*>).string + "'"
            }
            13 -> {
                val serializer = this.target as PolymorphicSerializer<*>
                // The descriptor's elements are built by DispatchingLambda with kind 24; the
                // serializer's base class is then attached as context.
                buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, builder = DispatchingLambda(serializer, 24))
                    .withContext(serializer.baseClass)
            }
            14 -> {
                val descriptor = target as SerialDescriptorImpl
                // The hash covers the descriptor together with its type parameter descriptors.
                descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
            }
            15 -> {
                val objectSerializer = this.target as ObjectSerializer<*>
                // An object-kind descriptor named "kotlin.Unit", whose elements come from
                // DispatchingLambda with kind 25.
                buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT, builder = DispatchingLambda(objectSerializer, 25))
            }
            16 -> {
                val analyticsDatabase_Impl = target as AnalyticsDatabase_Impl
                EventDao_Impl(analyticsDatabase_Impl)
            }
            17 -> {
                target as List<*>
            }
            18 -> {
                val peerCertificates = (target as Handshake).peerCertificates
                // Each peer certificate is cast to X509Certificate; a certificate of any other
                // type throws.
                peerCertificates.map { certificate -> certificate as X509Certificate }
            }
            19 -> {
                // Collects the (file system, root) pairs in which class path resources can be
                // looked up: plain directories first, then jar archives.
                val resourceFileSystem = target as ResourceFileSystem
                val classLoader = resourceFileSystem.classLoader
                val zipSystem = resourceFileSystem.systemFileSystem
                val resources = classLoader.getResources("")
                val collection = ArrayList<Pair<FileSystem, Path>>()
                for (url in Collections.list(resources)) {
                    // Only file: URLs are kept; each becomes a root on the system file system.
                    val result: Pair<FileSystem, Path>? = if (url.protocol != "file") {
                        null
                    } else {
                        val filePath = File(url.toURI()).toOkioPath()
                        zipSystem to filePath
                    }
                    if (result != null) {
                        collection.add(result)
                    }
                }
                // Each jar on the class path is found through its manifest entry.
                val manifestResources = classLoader.getResources("META-INF/MANIFEST.MF")
                val collection2 = ArrayList<Pair<FileSystem, Path>>()
                for (url2 in Collections.list(manifestResources)) {
                    val urlString = url2.toString()
                    var result2: Pair<FileSystem, Path>? = null
                    if (urlString.startsWith("jar:file:")) {
                        // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", the "!" index bounds the
                        // substring, which gives "file:/a/b.jar"; URLs without "!" are skipped.
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            // Drop the "jar:" prefix and everything from the entry separator on.
                            val uri = URI.create(urlString.substring(4, suffixStart))
                            val zipPath2 = File(uri).toOkioPath()
                            // The jar is opened as its own zip file system, searched from its
                            // root.
                            result2 = openZip(zipPath2, zipSystem, okio.internal.a_2(0)) to ResourceFileSystem.ROOT
                        }
                    }
                    if (result2 != null) {
                        collection2.add(result2)
                    }
                }
                // Directory roots come before jar roots in the returned list.
                collection + collection2
            }
            else -> {
                // Builds the progress model from a DorriLia campaign.
                DorriLiaProgressInfoModel.Companion.fromDorriLia(target as CollectionCampaign.DorriLia)
            }
        }
    }
}
