package de.ralmetra.app.android.ui.system

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.StoredRemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import kotlin.time.Clock

/**
 * Writes a fresh remote config into the app's own store, so the maintenance check of every
 * MaintenanceAwareActivity answers from it (no fetch) with [maintenance] as given. A test that opens such
 * a screen without it leaves a refresh behind whose store write runs its transform on the main thread:
 * Robolectric drops that at the test's end and the store stays locked for every later test in the JVM.
 */
fun seedRemoteConfig(context: Context, maintenance: Boolean = false) =
    storeRemoteConfig(context, StoredRemoteConfig(Clock.System.now(), RemoteConfig.defaults.copy(maintenance = RemoteConfig.Maintenance(maintenance, false))))

/**
 * Replaces the app's stored remote config. The write runs off the main thread while the main looper keeps running:
 * a refresh still in flight (its transform runs on the main thread) holds the store until then.
 */
internal fun storeRemoteConfig(context: Context, config: StoredRemoteConfig, reopened: Boolean = false) {
    val write = CoroutineScope(Dispatchers.IO).async { context.store.updateData { config } }
    try {
        idleUntil { write.takeIf { it.isCompleted } }
    } catch (locked: IllegalStateException) {
        // An earlier test's screen left the process's store locked: its refresh's transform, posted to the main looper,
        // was dropped at that test's end. The app gets a fresh store (on this test's files) in its place.
        if (reopened) throw locked
        write.cancel()
        replaceRemoteConfigStore()
        return storeRemoteConfig(context, config, reopened = true)
    }
    runBlocking { write.await() }
}

/**
 * The app's next use of its remote-config store opens a fresh one. The app's remote config repository, built with the
 * Application, keeps reading the store it found then: a test whose screen must read the config it stores calls this in
 * @BeforeClass (before its Applications are made), so that a store an earlier test left locked is not theirs.
 */
internal fun replaceRemoteConfigStore() {
    val delegate = Class.forName("de.ralmetra.app.core.remoteconfig.impl.RsmRemoteConfigRepositoryKtKt")
        .getDeclaredField("store\$delegate").apply { isAccessible = true }.get(null)
    delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
}

/**
 * Idles the main looper until [value] gives a result: the app's coroutines on its IO dispatcher
 * (DataStore reads) hand their results back to the main thread. Fails after [seconds] s. Compose's dispatcher
 * is put back to work first ([resumeComposeDispatcher]).
 */
fun <T : Any> idleUntil(seconds: Long = 10, value: () -> T?): T {
    val end = System.nanoTime() + seconds * 1_000_000_000L
    resumeComposeDispatcher()
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.nanoTime() < end) { "nothing came within $seconds s" }
        Thread.yield()
    }
}

/**
 * Idles the main looper with its clock moving on in 100 ms steps (screens that wait for animations or for more taps)
 * until [value] gives a result; fails after 30 s. Compose's dispatcher is put back to work first.
 */
fun <T : Any> idleWithClockUntil(value: () -> T?): T {
    val end = System.nanoTime() + 30_000_000_000L
    resumeComposeDispatcher()
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        value()?.let { return it }
        check(System.nanoTime() < end) { "nothing came within 30 s" }
        Thread.sleep(5)
    }
}

/** The next Activity that [activity] started (waiting for it as [idleUntil] does). */
fun nextStarted(activity: Activity): Intent = idleUntil { shadowOf(activity).nextStartedActivity }

/** The texts that the visible TextViews under [view] show. */
fun texts(view: android.view.View): List<String> = when {
    view.visibility != android.view.View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** [view] and every view under it. */
fun views(view: android.view.View): List<android.view.View> =
    listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Where [view] stands on the screen. */
fun screenRect(view: android.view.View): android.graphics.Rect =
    IntArray(2).also(view::getLocationOnScreen).let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

/** Asserts that each of [views] but the last shows, wholly above the next. */
fun assertOneUnderAnother(views: List<android.view.View>) = views.map(::screenRect).zipWithNext().forEach { (above, below) ->
    org.junit.Assert.assertTrue("$above $below", !above.isEmpty && above.bottom <= below.top)
}

/**
 * The semantics nodes of the Compose content under [view] (no compose ui-test in the build); [layout] lays each
 * Compose root out first (Compose lays out on a draw pass, which Robolectric doesn't make).
 */
fun composeNodes(view: android.view.View, layout: Boolean = false): List<androidx.compose.ui.semantics.SemanticsNode> {
    fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> =
        (v as? androidx.compose.ui.platform.ViewRootForTest)?.let(::listOf)
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
    fun nodes(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
    return roots(view).onEach { if (layout) it.measureAndLayoutForTest() }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts that the Compose content under [view] shows (its semantics tree). */
fun composeTexts(view: android.view.View): List<String> =
    composeNodes(view)
        .flatMap { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty() }
        .map { it.text }

/**
 * Compose's AndroidUiDispatcher is one per thread for the whole JVM; Robolectric drops the main looper's queue at
 * each test's end, and with it a dispatch the dispatcher had posted, whose "scheduled" flags then stay set: no later
 * composition runs its effects (LaunchedEffect, collectors) in this JVM. Posts the dispatcher's callback again, as a
 * device's looper would have run it.
 */
fun resumeComposeDispatcher() {
    val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.CurrentThread[kotlin.coroutines.ContinuationInterceptor]
        as androidx.compose.ui.platform.AndroidUiDispatcher
    fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }
    val callback = field("dispatchCallback").get(dispatcher)
    if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("handler").get(dispatcher) as android.os.Handler).post(callback as Runnable)
    if (field("scheduledFrameDispatch").getBoolean(dispatcher)) dispatcher.choreographer.postFrameCallback(callback as android.view.Choreographer.FrameCallback)
}
