package androidx.constraintlayout.compose

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.animation.core.k
import androidx.compose.foundation.pager.i
import androidx.compose.foundation.text.input.internal.h_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.navigation.fragment.c
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.work.ListenableWorker
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.urbanairship.UALog
import com.urbanairship.job.AirshipWorker
import com.urbanairship.job.JobDispatcher
import com.urbanairship.job.JobInfo
import com.urbanairship.job.JobResult
import com.urbanairship.job.WorkUtils
import com.urbanairship.job.a_2
import com.urbanairship.json.JsonException
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.android.business.lottery.LotteryManager
import de.ralmetra.app.android.business.sync.ActivationsCallback
import de.ralmetra.app.android.business.sync.ContentObserver
import de.ralmetra.app.android.business.wear.WearableSync
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkActionDispatcher
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkTrackingEncoder
import de.ralmetra.app.web.device.model.DeviceDto
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.util.Optional

/**
 * Shared callback adapter; [kind] selects the behaviour applied to [target].
 */
class b_2(val target: Any, val kind: Int) :
    CorePixelDp,
    SupportSQLiteOpenHelper.Factory,
    Consumer<Any?>,
    MaterialShapeDrawable.OnCornerSizeChangeListener,
    ComponentFactory<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<ListenableWorker.Result>,
    Function<Any?, Any?> {

    override fun a(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Rebuilds the configuration against the wrapped context.
        val builder = SupportSQLiteOpenHelper.Configuration.Companion.a(target as Context)
        // Only b and c come from the incoming configuration; every other field of it is dropped.
        builder.b = configuration.b
        builder.c = configuration.c
        // d and e are always forced to true, whatever the caller passed.
        builder.d = true
        builder.e = true
        return FrameworkSQLiteOpenHelperFactory().a(builder.a())
    }

    override fun accept(o: Any?) {
        // Any kind not listed falls to DeeplinkActionDispatcher, so a kind paired with a different
        // target type throws ClassCastException.
        when (kind) {
            2 -> (target as DeviceManager)._cachedDevice = o as DeviceDto?
            3 -> LotteryManager.updateLotteries(target as LotteryManager, o as List<*>?)
            12 -> {
                val sync = target as WearableSync
                val optional = o as Optional<*>
                // An empty Optional and a null bitmap both end in a log line and nothing is sent.
                if (!optional.isPresent) {
                    Timber.d("asset was null, not sent")
                } else {
                    val bitmap = optional.get() as Bitmap?
                    val asset: Asset?
                    if (bitmap == null) {
                        Timber.d("qr bitmap was null, no asset created")
                        asset = null
                    } else {
                        val stream = ByteArrayOutputStream()
                        // PNG is lossless, so the quality argument of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        asset = Asset.createFromBytes(stream.toByteArray())
                    }
                    if (asset == null) {
                        Timber.d("asset was null, not sent")
                    } else {
                        // The current time changes the payload on every send, so a repeated QR
                        // bitmap still yields a changed data item.
                        val request = PutDataMapRequest.create("/qr")
                        request.dataMap.putAsset("de.ralmetra.key.qr", asset)
                        request.setUrgent()
                        request.dataMap.putLong("current time", System.currentTimeMillis())
                        val dataRequest = request.asPutDataRequest()
                        // Urgency is set on both the map request and the built data request.
                        dataRequest.setUrgent()
                        sync.dataClient.putDataItem(dataRequest)
                    }
                }
            }
            14 -> (target as BehaviorSubject<List<*>?>).onNext(o as List<*>?)
            15 -> (target as k).invoke(o)
            18 -> (target as h_2).invoke(o)
            19 -> (target as k).invoke(o)
            23 -> (target as k).invoke(o)
            24 -> (target as c).invoke(o)
            25 -> (target as h_2).invoke(o)
            26 -> (target as c).invoke(o)
            28 -> (target as DeeplinkTrackingEncoder).invoke(o)
            else -> (target as DeeplinkActionDispatcher).invoke(o)
        }
    }

    override fun apply(o: Any?): Any? {
        // Any kind not listed is cast to c and its result to SingleSource; kind and target must
        // match.
        return when (kind) {
            10 -> {
                val event = o as SessionEvent
                // The encoded event is returned as UTF-8 bytes.
                val encoded = SessionEvents.b.b(event)
                Log.d("FirebaseSessions", "Session Event Type: " + event.a.name)
                encoded.toByteArray(Charsets.UTF_8)
            }
            13 -> (target as c).invoke(o) as Int?
            16 -> (target as ActivationsCallback).invoke(o) as CompletableSource?
            17 -> (target as ActivationsCallback).invoke(o) as SingleSource<*>?
            20 -> (target as i).invoke(o) as CompletableSource?
            21 -> (target as ContentObserver).invoke(o) as CompletableSource?
            22 -> (target as c).invoke(o) as Coupon?
            else -> (target as c).invoke(o) as SingleSource<*>?
        }
    }

    override fun b(f: Float) {
        val button = target as MaterialButton
        // The result truncates toward zero, for example 20f * 0.11 = 2.2, giving 2.
        val offset = (f * 0.11f).toInt()
        // The button is updated and redrawn only when the offset changes, not on every corner size
        // callback.
        if (button.u != offset) {
            button.u = offset
            button.j()
            button.invalidate()
        }
    }

    /**
     * The container is ignored, so every request gets the same target instance.
     */
    override fun c(container: ComponentContainer): Any? = target

    /**
     * Runs the job described by the worker's input data. The returned jobInfo only serves as the
     * future's debug tag; the result arrives through the completer.
     */
    override fun d(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        val worker: ListenableWorker = target as AirshipWorker
        val jobInfo: JobInfo? = try {
            WorkUtils.a(worker.inputData)
        } catch (e: JsonException) {
            UALog.e(e, "Failed to parse jobInfo.")
            null
        }
        // Input that cannot be parsed ends in Failure at once and never reaches the dispatcher.
        if (jobInfo == null) {
            return completer.a(ListenableWorker.Result.Failure())
        }
        val id = worker.id
        val runAttemptCount = worker.runAttemptCount
        UALog.v("Running job: $jobInfo, work Id: $id run attempt: $runAttemptCount")
        val dispatcher = JobDispatcher.Companion.a(worker.applicationContext)
        val attempt = runAttemptCount.toLong()
        val callback = androidx.window.layout.b_2(completer, 2)
        UALog.v("Running job: $jobInfo, run attempt: $attempt")
        val delay = dispatcher.d(jobInfo)
        if (delay.isPositive()) {
            // Rate limited: report failure and reschedule after the delay.
            callback.accept(JobResult.FAILURE)
            dispatcher.b(jobInfo, delay)
        } else {
            // An empty set skips straight to handing the job to dispatcher.b.
            for (s in jobInfo.h as HashSet<String>) {
                dispatcher.c.d(s)
            }
            dispatcher.b.a(jobInfo, a_2(jobInfo, attempt, dispatcher, callback))
        }
        return jobInfo
    }

    /**
     * Converts dp to pixels, for example density 2.75 times 16 gives 44.
     */
    override fun e(f: Float): Float = (target as State).k.density * f

    override fun f(provider: Provider<Any?>) {
        when (kind) {
            6 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                Logger.a.b("Crashlytics native component now available.", null)
                // Stores the provided component once the deferred dependency resolves.
                proxy.b.set(provider.get() as CrashlyticsNativeComponent)
            }
            else -> {
                val listener = target as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).a(listener)
                Logger.a.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    /**
     * A continuation runs whether the task succeeded or failed, so the runnable always runs and
     * the result is always null.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as Runnable).run()
        return Tasks.forResult<Any?>(null)
    }

    /**
     * The incoming value is ignored, and the task always succeeds with the held response.
     */
    override fun then(o: Any?): Task<Any?> {
        val response = target as ConfigFetchHandler.FetchResponse
        return Tasks.forResult<Any?>(response)
    }
}
