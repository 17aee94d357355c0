package androidx.navigationevent.compose

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.navigation3.scene.SceneInfo
import androidx.navigationevent.NavigationEventInfo
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpecKt
import androidx.work.impl.utils.WorkForegroundUpdater
import com.google.android.gms.maps.GoogleMap
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.orderhistory.OrderDetails
import de.ralmetra.app.android.models.orderhistory.RebuyProduct
import de.ralmetra.app.android.ui.orderhistory.AddToCartEvent
import de.ralmetra.app.android.ui.profile.address.AddressEditFragment
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.handleActionTarget
import de.ralmetra.tracking.models.TrackingContext
import java.util.UUID
import kotlin.jvm.internal.Ref

// Runs one of several captured actions, selected by kind, over the four captured values.
class d(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Any kind outside 0 to 7 falls through to the path branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = first as NavigationEventState
                val addedSceneInfo = second as SceneInfo<*>
                val backInfo = third as List<NavigationEventInfo>
                val forwardInfo = fourth as List<NavigationEventInfo>
                // Writes the current, back and forward values that b_2 later reads into its
                // handler.
                state.c.value = addedSceneInfo
                state.b.value = backInfo
                state.d.value = forwardInfo
                return Unit
            }

            1 -> {
                val updater = first as WorkForegroundUpdater
                val uuid = second as UUID
                val info = third as ForegroundInfo
                val context = fourth as Context
                val workSpecId = uuid.toString()
                val spec = updater.c.j(workSpecId)
                // A missing spec, or one for which spec.b.a() holds, throws before any foreground
                // info is stored or the service is started.
                if (spec == null || spec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // The foreground info is stored under the spec id before the service is told about
                // it.
                updater.b.a(workSpecId, info)
                val id = WorkSpecKt.a(spec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", info.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.b)
                intent.putExtra("KEY_NOTIFICATION", info.c)
                // The service receives the spec id and generation from WorkSpecKt.a(spec), not
                // only the raw UUID string.
                intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId)
                intent.putExtra("KEY_GENERATION", id.generation)
                context.startService(intent)
                return null
            }

            2 -> {
                val dialog = first as AddToCartEvent.ShowDialog
                val addWithOrder = second as (RebuyProduct, Any?) -> Unit
                val details = third as OrderDetails
                val addProduct = fourth as (RebuyProduct) -> Unit
                val product = dialog.product
                // Only the withOrder path passes the order number along with the product.
                if (dialog.withOrder) {
                    addWithOrder.invoke(product, details.orderNumber)
                } else {
                    addProduct.invoke(product)
                }
                return Unit
            }

            3 -> {
                val fragment = first as AddressEditFragment
                val gender = second as Gender
                val firstName = third as String?
                val lastName = fourth as String?
                fragment.requireBinding().genderSelector.setValueFromRaw(gender)
                fragment.requireBinding().firstNameInput.editText?.setText(firstName)
                fragment.requireBinding().lastNameInput.editText?.setText(lastName)
                return Unit
            }

            4 -> {
                val handled = first as Ref.BooleanRef
                val mapRef = second as Ref.ObjectRef<*>
                val onMapReady = third as androidx.compose.material3.b_2
                val view = fourth as View
                // The flag is set even when no map is present yet, so the run counts as handled
                // while onMapReady is skipped.
                handled.element = true
                val map = mapRef.element as GoogleMap?
                if (map != null) {
                    onMapReady.invoke(map, view)
                }
                return Unit
            }

            5 -> {
                val behavior = first as CouponTrackingBehavior
                val coupon = second as Coupon
                val trackingContext = third as () -> TrackingContext
                val onClick = fourth as (Coupon) -> Unit
                // Tracking comes before the click callback, and the tracking context is built at
                // click time, not when this object was created.
                behavior.trackCouponClick(coupon, trackingContext.invoke())
                onClick.invoke(coupon)
                return Unit
            }

            6 -> {
                val behavior = first as PageTrackingBehavior
                val trackingContext = second as TrackingContext
                val content = third as PageComponent.RelatedContent
                val handler = fourth as ActionTargetHandler
                // The click is tracked even when the content has no action target.
                behavior.trackRelatedContentClick(trackingContext)
                val target = content.actionTarget
                if (target != null) {
                    handleActionTarget(target, handler)
                }
                return Unit
            }

            7 -> {
                val firstState = first as MutableState<Boolean>
                val secondState = second as MutableState<Boolean>
                val thirdState = third as MutableState<Boolean>
                val fourthState = fourth as MutableState<Boolean>
                // True only when the second state is true and the other three are false, e.g.
                // false, true, false, false gives true.
                return !(firstState.value || !secondState.value || thirdState.value || fourthState.value)
            }

            else -> {
                val measure = first as PathMeasure
                val path = second as Path
                val start = third as Animatable<*, *>
                val end = fourth as Animatable<*, *>
                val segment = AndroidPath_androidKt.a()
                measure.b(path, false)
                // Both values from e() are fractions of the path length; a 200-long path with 0.25
                // and 0.75 yields the segment from 50 to 150.
                val from = measure.length * (start.e() as Number).toFloat()
                measure.a(from, measure.length * (end.e() as Number).toFloat(), segment)
                return segment
            }
        }
    }
}
