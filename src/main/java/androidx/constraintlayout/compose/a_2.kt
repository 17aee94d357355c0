package androidx.constraintlayout.compose

import android.content.Context
import android.view.Display
import android.view.View
import android.widget.Toast

import androidx.compose.material3.t_2
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

import com.fentavio.peltedor.exoplayer2.common.util.ListenerSet
import com.fentavio.peltedor.exoplayer2.common.util.Log
import com.fentavio.peltedor.exoplayer2.common.util.Util
import com.fentavio.peltedor.exoplayer2.core.analytics.AnalyticsListener
import com.fentavio.peltedor.exoplayer2.core.video.VideoFrameReleaseHelper
import com.fentavio.peltedor.exoplayer2.extractor.extractor.BinarySearchSeeker
import com.fentavio.peltedor.exoplayer2.extractor.extractor.FlacStreamMetadata
import com.fentavio.peltedor.exoplayer2.extractor.extractor.mp4.FragmentedMp4Extractor
import com.fentavio.peltedor.exoplayer2.extractor.extractor.mp4.Track
import com.datadog.android.okhttp.trace.TracingInterceptor
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.urbanairship.android.layout.environment.DefaultViewEnvironment
import com.urbanairship.android.layout.ui.ThomasBannerView
import com.urbanairship.android.layout.util.Factory
import com.urbanairship.android.layout.view.LinearLayoutView
import com.urbanairship.android.layout.view.ModalView
import com.urbanairship.android.layout.widget.CheckableViewAdapter
import com.urbanairship.android.layout.widget.ClippableFrameLayout
import com.urbanairship.android.layout.widget.PagerRecyclerView
import com.urbanairship.android.layout.widget.ShapeButton
import com.urbanairship.webkit.AirshipWebChromeClient
import com.wdullaer.materialdatetimepicker.GravitySnapHelper

import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.business.sync.SyncManagerKt
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.ui.babywelt.children.ChildListMapper
import de.ralmetra.app.android.ui.babywelt.children.SaveChildDisplay
import de.ralmetra.app.android.ui.babywelt.children.SaveChildPresenter
import de.ralmetra.app.android.ui.dorrilia.DorriLiaConsumer
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.app.browser.RsmUriHandlerKt
import de.ralmetra.app.integration.dorsalin.HandleDorsalinInAppMessageAction
import de.ralmetra.app.web.lottery.model.LotteryClaimDto
import de.ralmetra.toolbox.android.text.StringsKt

import io.opentracing.propagation.TextMapInject
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver

import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

import okhttp3.Request

import timber.log.Timber

// Shared callback implementation; [a] selects the behaviour and [b] holds the captured target.
class a_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: Any?
) : CorePixelDp,
    Function<Any?, Any?>,
    ListenerSet.Event<Any?>,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    BinarySearchSeeker.SeekTimestampConverter,
    com.google.common.base.Function<Any?, Any?>,
    TextMapInject,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    Continuation<Any?, Any?>,
    Factory<Any?>,
    OnApplyWindowInsetsListener,
    ShapeButton.OnCheckedChangeListener,
    GravitySnapHelper.SnapListener,
    HandleDorsalinInAppMessageAction,
    Consumer<Any?>,
    BiFunction<Any?, Any?, Any?> {

    /**
     * Each call builds a new client from the environment's a; nothing is cached.
     */
    override fun a(): Any? {
        val environment = b as DefaultViewEnvironment
        val instance = AirshipWebChromeClient(environment.a)
        return instance
    }

    override fun accept(o: Any?) {
        when (a) {
            28 -> {
                (b as DorriLiaConsumer).invoke(o)
            }
            // The display receives a(false) first, then a title chosen from the throwable.
            27 -> {
                val presenter = b as SaveChildPresenter
                val throwable = o as Throwable
                (presenter.a as SaveChildDisplay).a(false)
                val title = presenter.r(throwable)
                // One specific id from r() goes to g1 and every other id goes to Q; both get the
                // text s() returns for that same id.
                if (title == 2132018662) {
                    (presenter.a as SaveChildDisplay).g1(title, presenter.s(title))
                } else {
                    (presenter.a as SaveChildDisplay).Q(title, presenter.s(title))
                }
            }
            24 -> {
                (b as com.urbanairship.iam.adapter.banner.a_2).invoke(o)
            }
            else -> {
                (b as t_2).invoke(o)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        val value = b
        when (a) {
            23 -> {
                return (value as CouponResultMapper).invoke(o)
            }
            // The extractor is only type-checked; the track is returned as it came in.
            6 -> {
                value as FragmentedMp4Extractor
                return o as Track
            }
            21 -> {
                val syncManager = SyncManagerKt.a
                return (value as com.urbanairship.iam.adapter.banner.a_2).invoke(o)
            }
            1 -> {
                val response = (value as LegalNoteManager).l(o as String)
                return response
            }
            // The copy keeps points, replaces the list with o, and sets the third field to null.
            2 -> {
                val dto = value as LotteryClaimDto
                val result = LotteryClaimDto(dto.points, o as List<Nothing>, null)
                return result
            }
            else -> {
                return (value as ChildListMapper).invoke(o)
            }
        }
    }

    override fun b(key: String, value: String?) {
        val builder = this.b as Request.Builder
        val datadogHeadersFilter = TracingInterceptor.j
        // Every key is passed to g first, but only the four tracing header names below are written
        // back; any other key is never added.
        builder.g(key)
        when (key) {
            "x-datadog-origin",
            "x-datadog-parent-id",
            "x-datadog-tags",
            "x-datadog-trace-id" -> builder.a(key, value)
        }
    }

    override fun c(l: Long): Long {
        val metadata = b as FlacStreamMetadata
        // The result is l times e divided by 1,000,000, clamped to 0..j-1; for example l =
        // 2,000,000 with e = 44,100 gives 88,200 if j is larger.
        val positionUs = Util.k(l * metadata.e / 1000000L, 0L, metadata.j - 1L)
        return positionUs
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val target = b
        when (a) {
            15 -> {
                val ref = target as Ref.ObjectRef<Any?>
                val companion = ThomasBannerView.l
                // Insets are forwarded only when they differ from the last ones stored in ref, so
                // repeated identical insets are returned without dispatching again.
                if (ref.a != insets) {
                    ref.a = insets
                    return ViewCompat.e(view, insets)
                }
                return insets
            }
            16 -> {
                val group = target as LinearLayoutView
                val companion = LinearLayoutView.i
                // Every child receives these built insets instead of the incoming ones, and the
                // same value is returned to the caller.
                val insetsBuilder = WindowInsetsCompat.Builder()
                insetsBuilder.b(519, Insets.e)
                val zero = insetsBuilder.a()
                val count = group.getChildCount()
                for (i in 0 until count) {
                    val child = group.getChildAt(i)
                    ViewCompat.e(child, zero)
                }
                return zero
            }
            17 -> {
                val layout = target as ClippableFrameLayout
                val companion = ModalView.d
                return ViewCompat.e(layout, insets)
            }
            else -> {
                val group = target as PagerRecyclerView
                val companion = PagerRecyclerView.h
                // The incoming insets go to each child unchanged and are returned as they came.
                val recyclerCount = group.getChildCount()
                for (i in 0 until recyclerCount) {
                    val child = group.getChildAt(i)
                    ViewCompat.e(child, insets)
                }
                return insets
            }
        }
    }

    override fun e(context: Context?, uriString: String?) {
        val handler = b as DeeplinkHandler
        try {
            // A null or unparsable string leads to the error toast, not to an exception.
            val parsedUri = if (uriString != null) StringsKt.b(uriString) else null
            if (parsedUri != null) {
                // Only the app's own scheme goes to the deeplink handler; every other scheme opens
                // through RsmUriHandler.
                if (parsedUri.scheme == "ralmetra") {
                    val uri = parsedUri
                    handler.b(context, uri).a(ConsumerSingleObserver<Any?>(Functions.d, Functions.e))
                } else {
                    val uri = parsedUri
                    val uriHandler = RsmUriHandler(context)
                    RsmUriHandlerKt.c(uriHandler, uri)
                }
            } else {
                Toast.makeText(context, 2132018409, 1).show()
            }
        } catch (exception: Exception) {
            Timber.Forest.f(exception, "Failed to handle in-app message action URI: %s", uriString)
            Toast.makeText(context, 2132018409, 1).show()
        }
    }

    override fun f(view: View?): Boolean {
        val handle = b as BottomSheetDragHandleView
        val companion = BottomSheetDragHandleView.e
        val behavior = handle.a
        // With no behavior the command reports false, meaning it was not handled.
        if (behavior == null) return false

        val checked = behavior.b
        // From state 4 or 3, b decides between the other of the two and 6; from any other state,
        // handle.b picks 3 or 4.
        var nextState = 6
        val currentState = behavior.N

        if (currentState == 4) {
            if (checked) nextState = 3
        } else if (currentState == 3) {
            if (checked) nextState = 4
        } else {
            nextState = if (handle.b) 3 else 4
        }
        behavior.c(nextState)
        return true
    }

    override fun g(button: ShapeButton?, checked: Boolean) {
        (b as CheckableViewAdapter.OnCheckedChangeListener).b(checked)
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(): Any? {
        when (a) {
            10 -> {
                (b as Uploader).i.a()
                return null
            }
            9 -> {
                return (b as EventStore).p()
            }
            8 -> {
                return (b as ClientHealthMetricsStore).d()
            }
            else -> {
                val initializer = b as WorkInitializer
                // c.a is called with 1 for every context returned by l0(), in iteration order.
                for (context in initializer.b.l0() as Iterable<TransportContext>) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    fun i(display: Display?) {
        val helper = b as VideoFrameReleaseHelper
        if (display != null) {
            // For a 60 Hz display this gives 1e9 / 60 = 16,666,666 ns, and l becomes 80 percent of
            // that, 13,333,332.
            helper.k = (1.0e9 / display.refreshRate).toLong()
            helper.l = helper.k * 80L / 100L
        } else {
            Log.g("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Both fields get the same sentinel when no display is available, so they are never
            // left holding an old rate.
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

    override fun invoke(o: Any?) {
        o as AnalyticsListener
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?, u: Any?): Any? {
        return (b as Function2<Any?, Any?, Any?>).invoke(t, u)
    }

    /**
     * The task's result is ignored; only the callable's return value is passed on.
     */
    override fun then(task: Task<Any?>): Any? {
        return (b as Callable<*>).call()
    }

    /**
     * a is always 3 here; the event time is not kept.
     */
    constructor(time: AnalyticsListener.EventTime?, b: List<*>?) : this(3, b)

    /**
     * The target comes first, so the argument order is reversed relative to the primary
     * constructor.
     */
    constructor(target: Any?, i: Int) : this(i, target)
}
