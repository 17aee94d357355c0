package androidx.constraintlayout.compose

import android.graphics.Bitmap
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.PutDataMapRequest
import de.ralmetra.app.android.business.device.DeviceManager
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
// The kinds that were callbacks of the libraries (SQLite open helper factory, MaterialButton
// corner listener, Firebase components, Crashlytics and Remote Config deferred handlers, Firebase
// Sessions event encoder, the Airship worker, ConstraintLayout's dp conversion) are left to those
// libraries, which build their own.
@Suppress("UNCHECKED_CAST")
class b_2(val target: Any, val kind: Int) :
    Consumer<Any?>,
    Function<Any?, Any?> {

    override fun accept(o: Any?) {
        // Any kind not listed falls to DeeplinkActionDispatcher, so a kind paired with a different
        // target type throws ClassCastException.
        when (kind) {
            2 -> (target as DeviceManager).cachedDevice = o as DeviceDto?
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
            14 -> (target as BehaviorSubject<List<*>>).onNext(o as List<*>)
            // Kinds 15, 18, 19 and 23 to 26 hand the value to a Kotlin function.
            15, 18, 19, 23, 24, 25, 26 -> (target as (Any?) -> Any?).invoke(o)
            28 -> (target as DeeplinkTrackingEncoder).invoke(o as Any)
            else -> (target as DeeplinkActionDispatcher).invoke(o)
        }
    }

    override fun apply(o: Any): Any? {
        // Any kind not listed hands the value to a Kotlin function and casts its result to
        // SingleSource; kind and target must match.
        return when (kind) {
            13 -> (target as (Any?) -> Any?).invoke(o) as Int?
            16 -> (target as ActivationsCallback).invoke(o) as CompletableSource?
            17 -> (target as ActivationsCallback).invoke(o) as SingleSource<*>?
            20 -> (target as (Any?) -> Any?).invoke(o) as CompletableSource?
            21 -> (target as ContentObserver).invoke(o as Throwable) as CompletableSource?
            22 -> (target as (Any?) -> Any?).invoke(o) as Coupon?
            else -> (target as (Any?) -> Any?).invoke(o) as SingleSource<*>?
        }
    }
}
