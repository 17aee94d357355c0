package androidx.compose.foundation.gestures

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import app.ui.clicks.CartUpdateTask
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.ui.login.LoginInputView
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.CollectionCampaignId
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.campaign.ui.CollectionCampaignCardTrackingBehavior
import de.ralmetra.app.feature.campaign.ui.LoyaltyCampaignCardTrackingBehaviour
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.tracking.models.TrackingContext
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref
import kotlinx.datetime.internal.format.parser.AssignableField
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

/**
 * [a] selects the body. The four-argument constructor stores its values in order into [b], [c] and
 * [d]. The three-argument one always uses kind 3.
 */
class f_2 : () -> Any? {
    @JvmField val a: Int
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(b: LoginInputView, c: Function0<*>, function: Function2<*, *, *>) {
        a = 3
        this.b = b
        this.c = c
        d = function
    }

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        a = i
        b = o
        c = o1
        d = o2
    }

    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                val node = b as ContentInViewNode
                val state = c as UpdatableAnimationState
                val spec = d as BringIntoViewSpec
                val queue = node.t
                // Resumes the newest requests as long as their bounds are already fully visible.
                while (true) {
                    val requests = queue.a
                    var size = requests.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val rect = (requests.a[size] as ContentInViewNode.Request).a_4.invoke() as Rect?
                    val visible = if (rect == null) {
                        // A request with no bounds counts as visible, so it never blocks the loop.
                        true
                    } else {
                        ContentInViewNode.C2(node, rect, 0L, 0L, 3)
                    }
                    // Stops at the first request that is not visible. That request and every
                    // earlier one stay queued.
                    if (!visible) {
                        break
                    }
                    // The entry at the last index, the one just checked, is resumed with Unit.
                    val pending = queue.a
                    (pending.l(pending.c - 1) as ContentInViewNode.Request).b.resumeWith(Result.success(Unit))
                }
                // The flag is cleared only when [s] yields bounds that pass the same visibility
                // check.
                if (node.u) {
                    val rect = node.s.invoke() as Rect?
                    if (rect != null && ContentInViewNode.C2(node, rect, 0L, 0L, 3)) {
                        node.u = false
                    }
                }
                state.e = ContentInViewNode.B2(node, spec, 0L)
                Unit
            }

            1 -> {
                val node = b as BringIntoViewResponderNode
                val rect = BringIntoViewResponderNode.B2(node, c as NodeCoordinator, d as Function0<*>)
                // With no rect, [o] is not called and the result is null.
                if (rect != null) node.o.w1(rect) else null
            }

            2 -> {
                val awaiter = b as AwaiterQueue.Awaiter
                val queue = c as AwaiterQueue
                val ref = d as Ref.IntRef
                awaiter.a()
                val counter = queue.c
                // The generation is read once. The compare-and-set retries whenever another thread
                // changed the counter in between. Bits 27 to 30 hold the generation. With
                // generation 2, 0x10000005 becomes 0x10000004, and any other generation leaves the
                // value unchanged.
                val generation = ref.element
                // Decrements the count only while the stored generation still matches.
                do {
                    val current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == generation) current - 1 else current))
                Unit
            }

            3 -> {
                val view = b as LoginInputView
                val function = c as Function0<*>
                val callback = d as Function2<*, *, *>
                // The task runs later on the view's UI thread, not within this call.
                view.post(CartUpdateTask(view, function, callback))
                Unit
            }

            4 -> {
                val behavior = b as CollectionCampaignCardTrackingBehavior
                val chance = c as CollectionCampaign.DorriLia
                val context = d as TrackingContext
                val id = chance.id
                CollectionCampaignId.of(id)
                behavior.trackClick(id, context)
                Unit
            }

            5 -> {
                val behavior = b as CollectionCampaignCardTrackingBehavior
                val lottery = c as CollectionCampaign.LegoLottery
                val function = d as Function0<*>
                val id = lottery.id
                CollectionCampaignId.of(id)
                // The tracking context is fetched from [d] at click time, unlike kind 4, which was
                // given it when constructed.
                behavior.trackClick(id, function.invoke() as TrackingContext)
                Unit
            }

            6 -> {
                val behaviour = b as LoyaltyCampaignCardTrackingBehaviour
                val summary = c as LoyaltyCampaignSummary
                val function = d as Function0<*>
                behaviour.trackClick(summary.id, function.invoke() as TrackingContext)
                Unit
            }

            7 -> {
                val function = b as Function3<Any?, Any?, Any?, *>
                val carousel = c as PageComponent.ProductCarousel
                val carousel1 = d as PageComponent.ProductCarousel
                // The id and title come from [c], while the tracking comes from [d].
                function.invoke(carousel.id, carousel.title, carousel1.tracking)
                Unit
            }

            8 -> {
                val overview = b as ProductOverview
                val function = c as Function1<ProductOverview, *>
                val function1 = d as Function1<ProductOverview, *>
                // Selected products go to [c] and all others to [d].
                if (overview.isSelected) {
                    function.invoke(overview)
                } else {
                    function1.invoke(overview)
                }
                Unit
            }

            9 -> {
                val function = b as Function2<Any?, Any?, *>
                val overview = c as ProductOverview
                val state: IntState = d as MutableIntState
                // The state is read when the lambda runs, not when it is created.
                function.invoke(overview, state.a())
                Unit
            }

            10 -> {
                val anchor = b as Anchor?
                val writer = c as SlotWriter
                val context = d as OperationErrorContext
                // Without an anchor, the trace is built from the writer's current position.
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }
                val trace = ComposeStackTraceBuilderKt.a(writer, null, writer.t, null)
                val frame = CollectionsKt.T(trace) as ComposeStackTraceFrame?
                var lineNumber: Int? = null
                if (frame != null) {
                    lineNumber = frame.c
                }
                var frames = context.b(lineNumber)
                // Only runs when a line number was found and the context returned frames. The new
                // frame keeps fields a and b and takes the found line number.
                if (lineNumber != null && !frames.isEmpty()) {
                    val replaced = CollectionsKt.F(frames) as ComposeStackTraceFrame
                    val rest = CollectionsKt.y(1, frames)
                    frames = CollectionsKt.f0(rest, CollectionsKt.U(ComposeStackTraceFrame(replaced.a, replaced.b, lineNumber)))
                }
                ComposeStackTrace(CollectionsKt.f0(frames, trace))
            }

            11 -> {
                // Values are joined through string templates, so a null value appears as "null".
                val field = d as AssignableField
                "Attempting to assign conflicting values '" + b + "' and '" + c + "' to field '" +
                    field.name + "'"
            }

            else -> {
                val pinner = b as CertificatePinner
                val handshake = c as Handshake
                val address = d as Address
                // Throws NullPointerException when the pinner's [b] is null.
                val cleaner = pinner.b!!
                val certificates = handshake.a()
                cleaner.a(address.h.d, certificates)
            }
        }
    }
}
