/*
 * Renders one of several Compose content blocks, chosen by lambdaId: a review rating summary,
 * product flags, an overflow menu button, an address text, tracking-console filter chips or
 * legal-note flags. Any other id instead passes an element of a buffered channel on for handling.
 * Each composable branch casts the three captured values to the types it needs. It reads the
 * Composer from p2 and an Int of flags from p3, and it renders only when the shouldExecute gate
 * passes; otherwise it skips the group. Branches 2, 4 and 5 cache their click handlers in
 * remembered slots, so each can reuse a handler across recompositions.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import de.ralmetra.app.android.domain.product.BiocideAlertContent
import de.ralmetra.app.android.models.orderhistory.Address
import de.ralmetra.app.android.models.orderhistory.LegalNote
import de.ralmetra.app.android.models.orderhistory.StoreDelivery
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSummary
import de.ralmetra.app.feature.product.ui.ProductFlagsKt
import de.ralmetra.designsystem.core.atom.ProductFlagKt
import de.ralmetra.designsystem.orderhistory.OrderIconContent
import de.ralmetra.designsystem.util.FormattersKt
import de.ralmetra.designsystem.util.ModifierExtKt
import de.ralmetra.tracking.console.ui.EventTypeInvoker
import de.ralmetra.tracking.console.ui.TrackingConsoleFragment
import de.ralmetra.tracking.event.Event
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.BufferedChannelKt
import kotlinx.coroutines.internal.OnUndeliveredElementKt
import kotlinx.coroutines.selects.SelectInstance

/**
 * Several content lambdas merged into one class; [lambdaId] selects the body that
 * [invoke] runs and how the three captured values are read.
 */
class ProductReviewsContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val lambdaId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the id-5 legal-note variant with the arguments reordered: the function goes into
     * second and the tag into third. Branch 5 reads them back in that order, so swapping them here
     * would make its casts throw ClassCastException.
     */
    constructor(list: ImmutableList<*>, tag: String, function: Function1<*, *>) : this(list, function, tag, 5)

    /**
     * No branch reads p1. Branches 0 to 5 need p2 to be a Composer and p3 an Int, or the casts
     * throw. The fallback branch ignores p2 and p3 and works only on the captured values.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This value is read once. Every cache check below compares the slot read by composer.rememberedValue()
        // against it: when they match, a new value is built and stored with q so later passes
        // reuse it.
        val empty = Composer.Empty
        when (lambdaId) {
            0 -> {
                // Rating summary item of the reviews list
                val summary = first as ProductReviewsSummary
                val function = second as Function1<*, *>
                val filter = third as ProductRatingFilter
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Worked example of the gate's first argument: with intValue 16, 16 and 0x11 is
                // 16, so false is passed; with 17 the result is 17, so true is passed. The low bit
                // goes in as the second argument. Branches 1 to 5 use the same gate, and when it
                // fails they skip the group so the earlier output stays.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val modifier = PaddingKt.j(Modifier, 0.0f, 32.0f, 0.0f, 0.0f, 13)
                    // The summary, callback and filter are passed through unchanged, so this item
                    // redraws only from what the caller captured when the lambda was built.
                    ProductReviewsRatingSummaryViewKt.ProductReviewsRatingSummaryView(
                        summary, function, PaddingKt.a(16.0f, 0.0f, 2), modifier,
                        filter, null, composer, 200064, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Product flags inside a flow row
                val overview = first as ProductOverview
                val flags = second as ProductOverview.Flags
                val function = third as Function2<*, *, *>
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The flag items come from overview.flagItems, while the separately captured
                    // flags value and the callback are passed next to them.
                    ProductFlagsKt.ProductFlags(overview.flagItems, flags, function, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Overflow menu button of the top app bar
                val function = first as Function4<*, *, *, *>?
                val s = second as String
                val s1 = third as String
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // A null function emits nothing and touches no remembered slot, so the slot
                    // layout of this group differs between the null and non-null cases.
                    if (function != null) {
                        val os = arrayOfNulls<Any>(0)
                        // The first slot caches the initializer lambda that creates
                        // mutableStateOf(false), so the same instance goes to RememberSaveableKt.d
                        // on every pass, together with the empty key array os.
                        var o3 = composer.rememberedValue()
                        if (o3 === empty) {
                            o3 = { androidx.compose.runtime.mutableStateOf(false) }
                            composer.updateRememberedValue(o3)
                        }
                        val mutableState = RememberSaveableKt.d(os, o3 as Function0<*>, composer, 48) as MutableState<*>
                        val alignment = Alignment.Companion.a
                        val modifier = SizeKt.q(Modifier, alignment)
                        val policy = BoxKt.d(alignment, false)
                        val hashCode = composer.compoundKeyHash
                        val map = composer.currentCompositionLocalMap
                        val modifier1 = ComposedModifierKt.d(composer, modifier)
                        val factory = ComposeUiNode.Companion.b
                        // The node setup from here on must stay paired with composer.endNode() at
                        // the end of this branch. The button and menu emitted in between become
                        // children of this node.
                        if (composer.applier == null) {
                            ComposablesKt.a()
                        }
                        composer.startReusableNode()
                        // A new node is created only while composing for the first time; on later
                        // passes the existing node is reused, and the Updater calls write the
                        // policy, locals map, key hash and modifier into it.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.d(composer, policy, ComposeUiNode.Companion.f)
                        Updater.d(composer, map, ComposeUiNode.Companion.e)
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                        Updater.c(composer, ComposeUiNode.Companion.h)
                        Updater.d(composer, modifier1, ComposeUiNode.Companion.d)
                        // The open handler is rebuilt whenever the state object is reported as
                        // changed; the close handler below follows the same rule but is built with
                        // variant 8 instead of 7.
                        val z1 = composer.changed(mutableState)
                        var o4 = composer.rememberedValue()
                        if (z1 || o4 === empty) {
                            o4 = androidx.compose.foundation.text.contextmenu.provider.d(mutableState, 7)
                            composer.updateRememberedValue(o4)
                        }
                        IconButtonKt.b(
                            o4 as Function0<*>, null, false, null, null, null,
                            ComposableLambdaKt.b(-800625146, BiocideAlertContent(s1, 1), composer), composer, 1572864,
                            62
                        )
                        // Reading the state's value during composition means that toggling it
                        // recomposes this block and passes the new Boolean as the menu's first
                        // argument.
                        val booleanValue = mutableState.value as Boolean
                        val z2 = composer.changed(mutableState)
                        var o5 = composer.rememberedValue()
                        if (z2 || o5 === empty) {
                            o5 = androidx.compose.foundation.text.contextmenu.provider.d(mutableState, 8)
                            composer.updateRememberedValue(o5)
                        }
                        // The menu container's test tag is s plus "__menu_container"; for s equal
                        // to "top_bar" it becomes "top_bar__menu_container". The menu body
                        // receives both the captured function and the same state.
                        AndroidMenu_androidKt.a(
                            booleanValue, o5 as Function0<*>,
                            ModifierExtKt.withTestTag(
                                BackgroundKt.b(Modifier, MaterialTheme.a(composer).p, RectangleShapeKt.a),
                                s + "__menu_container"
                            ), 0L, null, null, null, 0L, 0.0f, 0.0f,
                            ComposableLambdaKt.b(
                                -69517153,
                                androidx.compose.foundation.contextmenu.g_2(6, function, mutableState), composer
                            ),
                            composer, 0
                        )
                        // Closes the node that startReusableNode opened, after which the Box
                        // children are complete.
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Invoice and delivery address text of an expandable card
                val address = first as Address
                val address1 = second as Address
                val status = third as StoreDelivery.StoreDeliveryStatus?
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // This outer replace group wraps the text building, so the two inner groups of
                    // the SHIPPED check always have the same parent.
                    composer.startReplaceGroup(74119168)
                    val builder = AnnotatedString.Builder()
                    // The first address is formatted with one string resource and the second with
                    // another, and a blank line (two newlines) separates them.
                    builder.d(FormattersKt.formatAddress(address, StringResources_androidKt.c(composer, 2132017713), composer))
                    builder.append('\n')
                    builder.append('\n')
                    builder.d(FormattersKt.formatAddress(address1, StringResources_androidKt.c(composer, 2132017380), composer))
                    // Only a SHIPPED status appends the extra line. A null or any other status
                    // takes the else path, which opens and closes an empty group under a different
                    // key, so the two outcomes never share one group.
                    if (status == StoreDelivery.StoreDeliveryStatus.SHIPPED) {
                        composer.startReplaceGroup(2138186739)
                        builder.append('\n')
                        builder.append('\n')
                        builder.e(StringResources_androidKt.c(composer, 2132018871))
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2138320318)
                        composer.endReplaceGroup()
                    }
                    // The text is taken from the builder only after all appends, so it holds both
                    // addresses and, when shipped, the extra line.
                    val text = builder.i()
                    composer.endReplaceGroup()
                    TextKt.c(
                        text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer,
                        0, 0, 524286
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Event type filter chips of the tracking console
                val map = first as ImmutableMap<*, *>
                val function = second as Function1<*, *>
                val fragment = third as TrackingConsoleFragment?
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // One chip is emitted per map entry, in the map's iteration order; an empty
                    // map emits no chips. A key that is not an Event.Type, or a value that is not
                    // a Boolean, throws ClassCastException.
                    for (entry in map.entries) {
                        val key = entry.key as Event.Type
                        val booleanValue = entry.value as Boolean
                        // Each chip's test tag is "filter_button_" followed by the enum constant's
                        // name, so each event type gets a distinct tag.
                        val modifier = ModifierExtKt.withTestTag(Modifier, "filter_button_" + key.name)
                        // Boolean or does not short-circuit, so composer.changed(function) and
                        // composer.d(key.ordinal) both run on every pass. The EventTypeInvoker is
                        // rebuilt when either call returns true or the slot is still empty.
                        val z1 = composer.changed(function) or composer.d(key.ordinal)
                        var o3 = composer.rememberedValue()
                        if (z1 || o3 === empty) {
                            o3 = EventTypeInvoker(function, key)
                            composer.updateRememberedValue(o3)
                        }
                        // The entry's Boolean reaches the chip only through the OrderIconContent
                        // lambda, while the fragment and key feed the other content lambda.
                        ChipKt.a(
                            o3 as Function0<*>,
                            ComposableLambdaKt.b(
                                -263397057,
                                androidx.compose.foundation.text.selection.q(fragment, key), composer
                            ),
                            modifier, false,
                            ComposableLambdaKt.b(-66026020, OrderIconContent(booleanValue, 1), composer), null, null,
                            null, null, composer, 24624
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Clickable legal note flags inside a flow row
                val iterable = first as ImmutableList<*>
                val s = third as String
                val function = second as Function1<*, *>
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // One ProductFlag is rendered per list element, so an empty list renders
                    // nothing. Any element that is not a LegalNote throws ClassCastException.
                    for (element in iterable) {
                        val legalNote = element as LegalNote
                        val impl = ComposableLambdaKt.b(
                            355184568,
                            androidx.compose.foundation.text.selection.q(legalNote, 27), composer
                        )
                        val text = legalNote.text
                        // The tag joins s and the note id with an underscore; for s "legal" and id
                        // 3 it is "legal_3".
                        val tag = s + "_" + legalNote.id
                        // Both changed calls always run because or does not short-circuit. The
                        // cached click handler is rebuilt when either the function or this note is
                        // reported as changed.
                        val z1 = composer.changed(function) or composer.changed(legalNote)
                        var o3 = composer.rememberedValue()
                        if (z1 || o3 === empty) {
                            o3 = com.urbanairship.permission.d(27, function, legalNote)
                            composer.updateRememberedValue(o3)
                        }
                        val onClick = o3 as Function0<*>
                        // The remembered handler is passed as the onClick argument of
                        // clickableWithTestTag, together with the tag built above.
                        ProductFlagKt.ProductFlag(
                            impl, text,
                            ModifierExtKt.clickableWithTestTag(
                                Modifier, tag, false, null, null, null, onClick,
                                composer, 6, 126
                            ), composer, 6
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Hands an undelivered element of a buffered channel back to its handler
                val channel = second as BufferedChannel<*>
                val instance = third as SelectInstance<*>
                // The handler runs only when first is not the very object BufferedChannelKt.l; it
                // receives channel.b, the element and the select instance's context.
                if (first !== BufferedChannelKt.l) {
                    OnUndeliveredElementKt.a(channel.b, first, instance.context)
                }
            }
        }
        // Every branch ends here and returns Unit, so callers get no result from this function.
        return Unit
    }
}
