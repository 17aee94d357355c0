package androidx.activity.compose

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.material.TextKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import com.urbanairship.Airship
import com.urbanairship.UALog
import com.urbanairship.actions.SetAttributesAction
import com.urbanairship.android.layout.display.DisplayArgs
import com.urbanairship.android.layout.environment.State
import com.urbanairship.android.layout.ui.BannerLayout
import com.urbanairship.automation.DateRange
import com.urbanairship.automation.ExecutionWindow
import com.urbanairship.automation.ExecutionWindowResult
import com.urbanairship.automation.engine.n
import com.urbanairship.contacts.ContactKt
import com.urbanairship.contacts.ContactOperation
import com.urbanairship.contacts.EmailRegistrationOptions
import com.urbanairship.contacts.SmsRegistrationOptions
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity
import de.ralmetra.app.persistence.model.ShoppingListPositionEntity
import java.util.Date
import java.util.TimeZone
import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.collections.MapsKt
import kotlin.comparisons.ComparisonsKt
import kotlin.jvm.functions.Function2
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public class f_2 : Function2<Any?, Any?, Any?> {

    /**
     * Selects which branch of invoke runs. It is fixed at construction, so one instance always
     * does the same thing.
     */
    @JvmField
    public val a: Int

    // The argument is ignored; this always selects case 0.
    public constructor(modifierSize: Int) {
        a = 0
    }

    /**
     * The first argument becomes the case number directly, and tag is not read.
     */
    public constructor(arity: Int, tag: Byte) {
        a = arity
    }

    public constructor(drawWithContentNode: DragAndDropSourceNode) {
        a = 1
    }

    @Suppress("RETURN_VALUE_NOT_USED", "UNCHECKED_CAST")
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        0 -> {
            val composer = p1 as Composer
            (p2 as Int)
            ReportDrawnKt.a(composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        1 -> {
            p1 as DragAndDropStartTransferScope
            p2 as Offset
            throw NullPointerException()
        }
        2 -> {
            p1 as SaverScope
            val state = p2 as CarouselPagerState
            // The scroll offset is clamped to [-0.5, 0.5] before saving, so an offset of 0.8 is
            // saved as 0.5.
            CollectionsKt.V(
                arrayOf<Any?>(
                    state.a(),
                    state.o().coerceIn(-0.5f, 0.5f),
                    (state.K as SnapshotMutableStateImpl<*>).value,
                )
            )
        }
        3 -> {
            p1 as SaverScope
            val state = p2 as CarouselState
            val pagerState = state.a
            CollectionsKt.V(arrayOf<Any?>(state.a.a(), pagerState.o(), pagerState.q()))
        }
        4 -> {
            val scope = p1 as SaverScope
            val style = p2 as PlatformParagraphStyle
            CollectionsKt.l(
                arrayOf<Any?>(
                    style.a,
                    SaversKt.a(EmojiSupportMatch(style.b), Savers_androidKt.b, scope),
                )
            )
        }
        5 -> {
            p1 as SaverScope
            (p2 as EmojiSupportMatch).value
        }
        6 -> {
            p1 as SaverScope
            (p2 as LineBreak).a
        }
        7 -> {
            val scope = p1 as SaverScope
            val motion = p2 as TextMotion
            CollectionsKt.l(
                arrayOf<Any?>(
                    SaversKt.a(TextMotion.Linearity(motion.a), Savers_androidKt.e, scope),
                    motion.b,
                )
            )
        }
        8 -> {
            p1 as SaverScope
            (p2 as TextMotion.Linearity).a
        }
        9 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // The low two bits of flags feed p. When p reports false, nothing is emitted and F is
            // called instead.
            if (!composer.p(flags and 1, (flags and 3) != 2)) {
                composer.F()
            }
            Unit
        }
        10 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.p(flags and 1, (flags and 3) != 2)) {
                TextKt.c(null, 0L, 0L, 0L, 0L, 0, false, 0, null, null, composer, 6)
            } else {
                composer.F()
            }
            Unit
        }
        11 -> {
            p1 as AnimatedContentTransitionScope<*>
            (p2 as Int)
            ContentTransform(
                EnterExitTransitionKt.c(AnimationSpecKt.c(1.0f, 1600.0f, null, 4), 2),
                EnterExitTransitionKt.f(null, 0.7f, 5),
            )
        }
        12 -> {
            val editor = p1 as SetAttributesAction.AttributeActionArgs.Editor
            val map = p2 as JsonMap?
            var actions: Collection<Any?> = emptyList()
            if (map != null) {
                val entries = map.a
                val setValue = MapsKt.o(entries).get("set") as JsonValue?
                val setActions: Collection<Any?> = if (setValue != null) {
                    setValue.s().map { entry ->
                        val raw = entry.value.a
                        val value: SetAttributesAction.AttributeActionArgs.Value = when (raw) {
                            is String -> SetAttributesAction.AttributeActionArgs.Value.StringValue(raw)
                            is Number -> SetAttributesAction.AttributeActionArgs.Value.NumberValue(raw)
                            is Date -> SetAttributesAction.AttributeActionArgs.Value.DateValue(raw)
                            else -> throw IllegalArgumentException("Unsupported value type: $raw")
                        }
                        SetAttributesAction.AttributeActionArgs.Set(editor, entry.key, value)
                    }
                } else {
                    actions
                }
                val removeValue = MapsKt.o(entries).get("remove") as JsonValue?
                if (removeValue != null) {
                    // Removals replace the empty list here, so they come first in the result.
                    actions = (CollectionsKt.M0(removeValue.r().a) as Iterable<JsonValue>).map {
                        SetAttributesAction.AttributeActionArgs.Remove(editor, it.t())
                    }
                }
                // Set actions are appended after removals, giving the order removes then sets.
                actions = CollectionsKt.f0(actions, setActions)
            }
            actions
        }
        13 -> {
            val context = p1 as Context
            val args = p2 as DisplayArgs
            BannerLayout(context, args).a()
            Unit
        }
        14 -> {
            val address = p1 as String
            val options = p2 as EmailRegistrationOptions
            val contact = Airship.e()
            // When this check fails, only a warning is logged and no registration is queued.
            if (!ContactKt.d(contact.f)) {
                UALog.w(null, n(22) as Function0<String>)
            } else {
                // The operation is queued before h.e() is called, so that call runs with it
                // already in the queue.
                contact.j.f(ContactOperation.RegisterEmail(address, options))
                contact.h.e()
            }
            Unit
        }
        15 -> {
            val msisdn = p1 as String
            val options = p2 as SmsRegistrationOptions
            val contact = Airship.e()
            // When this check fails, only a warning is logged and no SMS registration is queued.
            if (!ContactKt.d(contact.f)) {
                UALog.w(null, n(21) as Function0<String>)
            } else {
                contact.j.f(ContactOperation.RegisterSms(msisdn, options))
                contact.h.e()
            }
            Unit
        }
        // Two pagers count as equal when their j fields match, and other pager fields are ignored.
        16 -> (p1 as State.Pager).let { it.j == (p2 as State.Pager).j }
        17 -> (p1 as Boolean).and(p2 as Boolean)
        18 -> (p1 as Boolean).or(p2 as Boolean)
        19 -> {
            val window = p1 as ExecutionWindow
            val date = p2 as Date
            // Date ranges are resolved in the device's default time zone, so a change of zone can
            // change the result.
            val zone = TimeZone.getDefault()
            // Of the exclusions containing the date, the one that ends first.
            val activeExclusion: DateRange? = window.b
                ?.mapNotNull { it.c(date, zone) }
                ?.filter { it.a(date) }
                ?.minByOrNull { it.b }
            // An active exclusion wins over any inclusion. The retry delay combines one second
            // with the time left until that exclusion ends, for example 5000 ms when it ends 5 s
            // after date.
            if (activeExclusion != null) {
                ExecutionWindowResult.Retry(
                    ComparisonsKt.d(
                        1.toDuration(DurationUnit.SECONDS),
                        (activeExclusion.b.time - date.time).toDuration(DurationUnit.MILLISECONDS),
                    )
                )
            } else {
                // The inclusion that starts first.
                val nextInclusion: DateRange? = window.a
                    ?.mapNotNull { it.c(date, zone) }
                    ?.minByOrNull { it.a }
                // The task runs now when there are no inclusions, or when the earliest-starting
                // one already contains date. Otherwise the delay combines one second with the time
                // until that inclusion starts.
                if (nextInclusion != null && !nextInclusion.a(date)) {
                    ExecutionWindowResult.Retry(
                        ComparisonsKt.d(
                            1.toDuration(DurationUnit.SECONDS),
                            (nextInclusion.a.time - date.time).toDuration(DurationUnit.MILLISECONDS),
                        )
                    )
                } else {
                    ExecutionWindowResult.Now
                }
            }
        }
        20 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.p(flags and 1, (flags and 3) != 2)) {
                androidx.compose.material3.TextKt.b(
                    StringResources_androidKt.c(composer, 2132018737), null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                )
            } else {
                composer.F()
            }
            Unit
        }
        21 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.p(flags and 1, (flags and 3) != 2)) {
                IconKt.a(PainterResources_androidKt.a(composer, 2131231295), null, null, 0L, composer, 56, 12)
            } else {
                composer.F()
            }
            Unit
        }
        22 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.p(flags and 1, (flags and 3) != 2)) {
                androidx.compose.material3.TextKt.b(
                    StringResources_androidKt.c(composer, 2132017748), null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                )
            } else {
                composer.F()
            }
            Unit
        }
        23 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.p(flags and 1, (flags and 3) != 2)) {
                IconKt.a(PainterResources_androidKt.a(composer, 2131231309), null, null, 0L, composer, 56, 12)
            } else {
                composer.F()
            }
            Unit
        }
        24 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.p(flags and 1, (flags and 3) != 2)) {
                androidx.compose.material3.TextKt.b(
                    StringResources_androidKt.c(composer, 2132017695), null, 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                )
            } else {
                composer.F()
            }
            Unit
        }
        25 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.p(flags and 1, (flags and 3) != 2)) {
                IconKt.a(PainterResources_androidKt.a(composer, 2131231405), null, null, 0L, composer, 56, 12)
            } else {
                composer.F()
            }
            Unit
        }
        26 -> {
            val entity = p1 as ShoppingListAuditTrailObjectEntity
            val title = p2 as String
            ShoppingListAuditTrailObjectEntity.copyWithDefaults(entity, false, title, 255)
        }
        27 -> {
            val entity = p1 as ShoppingListPositionEntity
            val title = p2 as String
            // Every field is copied from entity except the last, which is replaced by title.
            ShoppingListPositionEntity(
                entity.id,
                entity.productId,
                entity.name,
                entity.brand,
                entity.quantity,
                entity.note,
                entity.shoppingListId,
                entity.origin,
                entity.sortIndex,
                entity.sortDate,
                title,
            )
        }
        28 -> {
            val entity = p1 as ShoppingListHistoryItemEntity
            val title = p2 as String
            ShoppingListHistoryItemEntity.copyWithDefaults(entity, title, null, null, null, 0, null, null, 509)
        }
        else -> {
            // Any case number outside 0..28 lands here and returns Unit without using its
            // arguments.
            p1 as Density
            p2 as IntSize
            Unit
        }
    }
}
