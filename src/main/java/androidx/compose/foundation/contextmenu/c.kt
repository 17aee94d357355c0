/*
 * Bundles three composable bodies into one three-argument function class, c. Its integer field a
 * picks which body invoke runs, and fields b through e hold the values that body captured. Each
 * constructor fixes the field layout for its kind, and invoke casts the fields back to those
 * types, so what a field means depends wholly on a. Kind 0 draws a labelled context-menu item.
 * Kind 2 lays out a sheet with an optional top bar, a drag handle and padded content, and every
 * other kind renders bank-transfer payment details. Every path takes the Composer as its second
 * argument and the change bits as its third, and returns Unit.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.LayoutDirection

import com.google.android.gms.oss.licenses.v2.MiscUtils
import de.ralmetra.app.android.models.orderhistory.BankTransferDetails
import de.ralmetra.designsystem.core.molecule.DragHandle
import de.ralmetra.designsystem.core.molecule.PaddedBoxContent
import de.ralmetra.designsystem.core.molecule.TableView
import de.ralmetra.designsystem.orderhistory.BankTransferClickAction
import de.ralmetra.designsystem.orderhistory.OrderDetailsTableContent
import de.ralmetra.designsystem.util.rsmClickable
import de.ralmetra.designsystem.util.testTag

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Fields b through e have no fixed type and only gain meaning in the invoke branch chosen by a. A
 * non-null value stored under the wrong kind fails with a ClassCastException when invoke casts it.
 */
class c private constructor(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The argument order differs from the field order: first lands in b and text in c. With kind
     * 3, for example, b, c, d and e become first, text, second and third. This is the layout the
     * bank-transfer branch reads, with b as BankTransferDetails and c as the amount String.
     */
    constructor(
        kind: Int,
        text: String,
        first: Any?,
        second: Any?,
        third: Any?
    ) : this(kind, first, text, second, third)

    /**
     * Always sets kind 2, storing padding in b, direction in c, the nullable top bar in d and the
     * content in e, the fields the sheet branch reads them back from.
     */
    constructor(
        padding: PaddingValues,
        topBar: Function3<*, *, *, *>?,
        direction: LayoutDirection,
        content: ComposableLambdaImpl
    ) : this(2, padding, direction, topBar, content)

    /**
     * Always sets kind 0, storing the label provider in b, the item content in d and the click
     * callback in e.
     */
    constructor(
        labelProvider: Function2<*, *, *>,
        scope: ContextMenuScope,
        itemContent: Function3<*, *, *, *>,
        onClick: Function0<*>
    ) : this(0, labelProvider, scope, itemContent, onClick)

    /**
     * Dispatches on a. Only kind 0 reads p1, as the ContextMenuColors, while p2 and p3 are always
     * the Composer and the change bits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // The alignment feeds both Box measure policies of kind 2, and baseModifier starts every
        // modifier chain in kind 2 and the bank-transfer branch.
        val alignment: BiasAlignment = Alignment.Companion.a
        val baseModifier = Modifier.Companion.a
        when (a) {
            0 -> {
                val labelProvider = b as Function2<Composer, Int, String>
                val itemContent = d as Function3<*, *, *, *>
                val onClick = e as Function0<*>
                val colors = p1 as ContextMenuColors
                val composer = p2 as Composer
                var changed = p3 as Int
                // The branch computes bits 1 and 2 itself only when the mask 6 finds them clear.
                // It sets 4 if composer.M(colors) returns true, else 2, so changed = 0 with M true
                // becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.M(colors)) 4 else 2
                }
                // The second argument is false only when the masked bits equal 18 exactly. For
                // changed = 4, 4 and 0x13 is 4, so the test is true and the item is drawn;
                // otherwise only composer.F() runs.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // The label is produced on every pass through this branch, before the blank
                    // check, so the provider runs inside the current composition.
                    val label = labelProvider.invoke(composer, 0)
                    // isBlank is true for an empty string or one holding only whitespace, so both
                    // "" and "   " reach the message below.
                    if (label.isBlank()) {
                        InlineClassHelperKt.c("Label must not be blank")
                    }
                    // The colors' bits move up to where this call expects them. With changed = 4,
                    // 4 shl 9 is 2048 (0x800), which survives the 0x1c00 mask, and bits outside 1
                    // to 3 are dropped.
                    `ComposableSingletons$ContextMenuUiKt`.a.i(
                        Modifier.Companion.a,
                        label,
                        true,
                        colors,
                        itemContent,
                        onClick,
                        composer,
                        changed shl 9 and 0x1c00
                    )
                } else {
                    composer.F()
                }
            }

            // Kind 1 was ui-tooling's preview body, which that library builds and holds.
            2 -> {
                // Reads the fields in the layout set by the kind-2 constructor: b is the padding,
                // c the direction, d the nullable top bar and e the content lambda.
                val padding = b as PaddingValues
                val topBar = d as Function3<*, *, *, *>?
                val direction = c as LayoutDirection
                val content = e as ComposableLambdaImpl
                val composer = p2 as Composer
                val changed = p3 as Int
                // The mask here is 0x11. For changed = 16 the masked value is 16, the argument is
                // false and only composer.F() runs; for changed = 17 it is 17 and the sheet is
                // laid out.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The outer node is a Box whose policy, local map, key hash and materialized
                    // modifier are all read before the node is opened at composer.D().
                    val modifier: Modifier = SizeKt.c(baseModifier, 1.0f)
                    val policy: MeasurePolicy = BoxKt.d(alignment, false)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.n()
                    val materialized: Modifier = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // When composer.j() returns null, the branch throws NullPointerException right
                    // after ComposablesKt.a(), so no node is started.
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.D()
                    // composer.f() chooses between composer.E(constructor) and composer.o().
                    // Either way the Updater calls that follow run in a fixed order: policy, local
                    // map, key hash, node check, modifier.
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.d(composer, policy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.d(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, compositeKeyHash, setKeyHash)
                    val nodeCheck = ComposeUiNode.Companion.h
                    Updater.c(composer, nodeCheck)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.d(composer, materialized, setModifier)
                    // The two paths pass different group keys to composer.N, and each closes with
                    // composer.H(), so the group structure stays balanced whether or not a top bar
                    // is present.
                    if (topBar == null) {
                        composer.N(212155972)
                        composer.H()
                    } else {
                        composer.N(212155973)
                        // The top bar is drawn inside SurfaceKt.a through PaddedBoxContent, which
                        // gets the same padding and direction as the sheet content below.
                        SurfaceKt.a(
                            SizeKt.c(baseModifier, 1.0f), null, 0L, 0L, 0.0f, 3f, null,
                            ComposableLambdaKt.b(-1305953862, PaddedBoxContent(padding, direction, topBar, 0), composer),
                            composer, 12779526, 94
                        )
                        composer.H()
                    }
                    // DragHandle follows the optional top bar inside the outer node, and
                    // composer.r() then closes that node, so the sheet content below is its
                    // sibling, not its child.
                    DragHandle(composer, 6)
                    composer.r()

                    // sheet content, padded and kept clear of the window insets
                    val sheetModifier: Modifier = PaddingKt.e(baseModifier, padding).d1(WindowInsetsPadding_androidKt.a(baseModifier))
                    // The second node repeats the outer node's sequence and reuses the same
                    // constructor and setters. Its key hash and node check, however, go through
                    // MiscUtils.setUpdaterContent instead of separate Updater.a and Updater.c
                    // calls.
                    val sheetPolicy: MeasurePolicy = BoxKt.d(alignment, false)
                    val sheetKeyHash = composer.l().hashCode()
                    val sheetLocalMap: PersistentCompositionLocalMap = composer.n()
                    val sheetMaterialized: Modifier = ComposedModifierKt.d(composer, sheetModifier)
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.o()
                    }
                    Updater.d(composer, sheetPolicy, setMeasurePolicy)
                    Updater.d(composer, sheetLocalMap, setLocalMap)
                    MiscUtils.setUpdaterContent(sheetKeyHash, composer, setKeyHash, composer, nodeCheck)
                    Updater.d(composer, sheetMaterialized, setModifier)
                    // content receives BoxScopeInstance.a as its scope, the Composer, and 6 as its
                    // change bits.
                    content.invoke(BoxScopeInstance.a, composer, 6)
                    composer.r()
                    // A composer.N and composer.H pair with nothing between them follows the
                    // closed sheet node.
                    composer.N(120501579)
                    composer.H()
                } else {
                    composer.F()
                }
            }

            else -> {
                // Any kind other than 0 and 2 lands here. b is read as BankTransferDetails, c as
                // the amount string, and d and e as callbacks for the note row and the table.
                val details = b as BankTransferDetails
                val amount = c as String
                val onNoteClick = d as Function1<*, *>
                val onTableClick = e as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Only PAYMENT_RECEIVED and AWAITING_PAYMENT render; any other status ends in
                    // the exception thrown from MiscUtils.noWhenBranchError.
                    when (details.status) {
                        BankTransferDetails.Status.PAYMENT_RECEIVED -> {
                            composer.N(-858857524)
                            // A single text from a string resource with amount as its only format
                            // argument, passed through testTag as payment_received_text.
                            TextKt.b(
                                StringResources_androidKt.b(2132018398, arrayOf<Any?>(amount), composer),
                                testTag(baseModifier, "payment_received_text"),
                                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140
                            )
                            composer.H()
                        }

                        BankTransferDetails.Status.AWAITING_PAYMENT -> {
                            composer.N(-858531590)
                            TextKt.b(
                                StringResources_androidKt.b(2132018394, arrayOf<Any?>(amount), composer),
                                testTag(baseModifier, "payment_awaiting_text"),
                                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140
                            )
                            // The same 16f value sizes all five spacers in this branch, so one
                            // number sets the gap between every section.
                            val spacing = 16f
                            SpacerKt.a(composer, SizeKt.d(baseModifier, spacing))
                            TextKt.b(
                                StringResources_androidKt.c(composer, 2132018393),
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                            )
                            SpacerKt.a(composer, SizeKt.d(baseModifier, spacing))
                            // The table's rows come from OrderDetailsTableContent, which captures
                            // details and onTableClick, so table clicks go to e, not d.
                            TableView(
                                4,
                                "bank_data_table",
                                null,
                                4,
                                0.0f,
                                ComposableLambdaKt.b(1670246032, OrderDetailsTableContent(details, onTableClick), composer),
                                composer,
                                1597878,
                                40
                            )
                            SpacerKt.a(composer, SizeKt.d(baseModifier, spacing))
                            TextKt.b(
                                StringResources_androidKt.c(composer, 2132018395),
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                            )
                            SpacerKt.a(composer, SizeKt.d(baseModifier, spacing))
                            val arrangement: Arrangement.SpacedAligned = Arrangement.g(8f)
                            val modifier: Modifier = SizeKt.c(baseModifier, 1.0f)
                            // remembered click handler for the note-to-payee row
                            val invalid = composer.M(onNoteClick) or composer.M(details)
                            var onClick = composer.y()
                            if (invalid || onClick == Composer.Companion.a) {
                                onClick = BankTransferClickAction(onNoteClick, details, 0)
                                composer.q(onClick)
                            }
                            // The clickable modifier wraps the full-width modifier before it
                            // becomes the Row node's modifier, so the whole row takes the click,
                            // not just the icon.
                            val rowModifier: Modifier = rsmClickable(
                                modifier,
                                "payment_awaiting_note_to_payee",
                                false,
                                null,
                                null,
                                null,
                                onClick as Function0<*>,
                                composer,
                                54,
                                126
                            )
                            // Row children are spaced by the 8f arrangement and aligned by
                            // Alignment.Companion.k. The node then follows the same
                            // open-and-update sequence as the Box nodes of kind 2.
                            val policy: RowMeasurePolicy = RowKt.a(arrangement, Alignment.Companion.k, composer, 54)
                            val compositeKeyHash = composer.l().hashCode()
                            val localMap: PersistentCompositionLocalMap = composer.n()
                            val materialized: Modifier = ComposedModifierKt.d(composer, rowModifier)
                            val constructor = ComposeUiNode.Companion.b
                            if (composer.j() == null) {
                                ComposablesKt.a()
                                throw NullPointerException()
                            }
                            composer.D()
                            if (composer.f()) {
                                composer.E(constructor)
                            } else {
                                composer.o()
                            }
                            Updater.d(composer, policy, ComposeUiNode.Companion.f)
                            Updater.d(composer, localMap, ComposeUiNode.Companion.e)
                            Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                            Updater.c(composer, ComposeUiNode.Companion.h)
                            Updater.d(composer, materialized, ComposeUiNode.Companion.d)
                            // details.noteToPayee is shown as given, with no check for an empty
                            // value.
                            TextKt.b(
                                details.noteToPayee,
                                testTag(RowScope.a(baseModifier, 1.0f), "payment_awaiting_note_to_payee_text"),
                                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140
                            )
                            IconKt.a(
                                PainterResources_androidKt.a(composer, 2131231401),
                                StringResources_androidKt.c(composer, 2132017608),
                                SizeKt.j(baseModifier, 20f),
                                0L,
                                composer,
                                392,
                                8
                            )
                            // composer.r() closes the row node, so the spacer and final text below
                            // sit outside it.
                            composer.r()
                            SpacerKt.a(composer, SizeKt.d(baseModifier, spacing))
                            TextKt.b(
                                StringResources_androidKt.c(composer, 2132018396),
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                            )
                            composer.H()
                        }

                        else -> throw MiscUtils.noWhenBranchError(composer, -581893562)
                    }
                } else {
                    composer.F()
                }
            }
        }
        // Every branch, including those that only call composer.F(), returns Unit as the Function3
        // result.
        return Unit
    }
}
