package de.ralmetra.app.android.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import android.content.Context
import android.view.View
import de.ralmetra.android.ui.designsystem.ButtonsKt
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults
import de.ralmetra.app.android.ui.cart.CartSwitchFunction1
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.RsmThemeKt
import de.ralmetra.designsystem.core.molecule.RsmModalBottomSheetKt
import de.ralmetra.designsystem.util.ModifierExtKt

/**
 * Mode 0 wraps a mode 1 instance of this class in RsmTheme. Any other mode builds the sheet body
 * itself.
 */
class FreeCouponSheetContent(
    private val fragment: FreeCouponSheetFragment,
    private val mode: Int,
) : Function2<Any?, Any?, Unit> {


    public override fun invoke(arg0: Any?, arg1: Any?) {
        when (mode) {
            0 -> {
                arg0 as Composer
                arg1 as Int
                // The second argument is false only when the low two bits of arg1 are 0b10. When p
                // returns false, nothing is composed and F() is called instead.
                if (arg0.shouldExecute(0x0 != (arg1 and 0x3 xor 0x2), arg1 and 0x1)) {
                    val timeProvider = fragment.timeProvider
                    RsmThemeKt.RsmTheme(
                        timeProvider, null, ComposableLambdaKt.b(
                            723696675, FreeCouponSheetContent(fragment, 1), arg0
                        ), arg0, 0x180, 0x2
                    )
                    return
                }
                arg0.skipToGroupEnd()
            }

            else -> {
                arg0 as Composer
                arg1 as Int
                if (arg0.shouldExecute(0x0 != (arg1 and 0x3 xor 0x2), arg1 and 0x1)) {
                    // The same layout is built in both branches of the mode check, each guarded by
                    // this p test.
                    val emptyModifier = Modifier.Companion

                    // Outer box filling the sheet width
                    val boxModifier = SizeKt.c(emptyModifier, 1f)
                    val boxPolicy = BoxKt.d(Alignment.Companion.a, false)
                    val keyHash = arg0.compoundKeyHash
                    val localMap = arg0.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.d(arg0, boxModifier)
                    val constructor = ComposeUiNode.Companion.b
                    // A null j() throws after ComposablesKt.a(), so no node below is created
                    // without it.
                    if (arg0.applier == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    arg0.startReusableNode()
                    if (arg0.inserting) {
                        arg0.createNode(constructor)
                    } else {
                        arg0.useNode()
                    }
                    // The box node is set up in this order: measure policy, local map, key hash,
                    // node check, modifier. The column below repeats the order, so keep both in
                    // step.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.d(arg0, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.d(arg0, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(arg0, keyHash, setKeyHash)
                    val nodeCheck = ComposeUiNode.Companion.h
                    Updater.c(arg0, nodeCheck)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.d(arg0, materializedModifier, setModifier)

                    // Padded column holding the sheet content
                    val padding = 48f
                    // Full width, with 48 on three sides and 32 on the fourth.
                    val pad1 = PaddingKt.i(
                        SizeKt.c(emptyModifier, 1f), padding, padding, padding, 32f
                    )
                    val columnPolicy = ColumnKt.a(
                        Arrangement.c, Alignment.Companion.n, arg0, 48
                    )
                    val keyHash2 = arg0.compoundKeyHash
                    val localMap2 = arg0.currentCompositionLocalMap
                    val materializedModifier2 = ComposedModifierKt.d(arg0, pad1)
                    if (arg0.applier == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    arg0.startReusableNode()
                    if (arg0.inserting) {
                        arg0.createNode(constructor)
                    } else {
                        arg0.useNode()
                    }
                    Updater.d(arg0, columnPolicy, setMeasurePolicy)
                    Updater.d(arg0, localMap2, setLocalMap)
                    // Passes the key hash and node check that the box hands to Updater.a and
                    // Updater.c.
                    com.google.android.gms.oss.licenses.v2.a_2.l(keyHash2, arg0, setKeyHash, arg0, nodeCheck)
                    Updater.d(arg0, materializedModifier2, setModifier)

                    // Animation view
                    val lottie = ModifierExtKt.componentTag(
                        SizeKt.d(SizeKt.c(emptyModifier, 1f), 180f),
                        "freeCouponSheetLottieAnimationView"
                    )
                    // The view factory is built once. Only when y() returns the empty marker is a
                    // new CartSwitchFunction1(27) created and stored with q; later passes reuse
                    // the stored one.
                    val cArg10 = arg0.rememberedValue()
                    val emptySlot = Composer.Empty
                    var cArg11 = cArg10
                    if (cArg10 == emptySlot) {
                        val cArg13 = CartSwitchFunction1(
                            27
                        )
                        arg0.updateRememberedValue(cArg13)
                        cArg11 = cArg13
                    }
                    @Suppress("UNCHECKED_CAST")
                    AndroidView_androidKt.a(
                        cArg11 as Function1<Context, View>,
                        lottie,
                        null, arg0, 0x6, 0x4
                    )

                    // Headline
                    val h1 = StringResources_androidKt.c(arg0, 2132017841)
                    val titleStyle = MaterialTheme.b(arg0).d
                    TextKt.b(
                        h1,
                        ModifierExtKt.componentTag(emptyModifier, "freeCouponSheetTitle"),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0x0,
                        false,
                        0x0,
                        0x0,
                        null,
                        titleStyle,
                        arg0,
                        0x0,
                        0x0,
                        131068
                    )

                    // Body text
                    val h2 = StringResources_androidKt.c(arg0, 2132017840)
                    val bodyStyle = MaterialTheme.b(arg0).k
                    // Only the 8 is given, so the body text sits 8 below the title.
                    val pad2 = PaddingKt.j(emptyModifier, 0f, 8f, 0f, 0f, 0xd)
                    TextKt.b(
                        h2,
                        ModifierExtKt.componentTag(pad2, "freeCouponSheetText"),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0x0,
                        false,
                        0x0,
                        0x0,
                        null,
                        bodyStyle,
                        arg0,
                        0x0,
                        0x0,
                        131068
                    )

                    // Primary CTA
                    val h3 = StringResources_androidKt.c(arg0, 2132017842)
                    // A new FreeCouponSheetNavigation(fragment, 0) is stored when A(fragment)
                    // returns true or the slot is empty; otherwise the stored one is reused.
                    val hp = arg0.changedInstance(fragment)
                    val cArg16 = arg0.rememberedValue()
                    var cArg17 = cArg16
                    if (hp || cArg16 == emptySlot) {
                        val cArg18 = FreeCouponSheetNavigation(
                            fragment, 0
                        )
                        arg0.updateRememberedValue(cArg18)
                        cArg17 = cArg18
                    }
                    val pad3 = PaddingKt.j(emptyModifier, 0f, 24f, 0f, 0f, 0xd)
                    // 24 above the primary button, and no narrower than
                    // RsmButtonDefaults.minWidth.
                    val bt3 = SizeKt.n(pad3, RsmButtonDefaults.minWidth)
                    @Suppress("UNCHECKED_CAST")
                    ButtonsKt.RsmButton(
                        h3,
                        cArg17 as Function0<Unit>,
                        bt3,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        "freeCouponSheetGoToCouponButton",
                        arg0,
                        0x0,
                        0x180,
                        0xff8
                    )

                    // Secondary CTA
                    val h4 = StringResources_androidKt.c(arg0, 2132017839)
                    val pad4 = PaddingKt.j(emptyModifier, 0f, 12f, 0f, 0f, 0xd)
                    val bg = RsmButtonDefaults.textButtonColors(RsmColor.Onyx, RsmColor.Fog, arg0, 2)
                    val ts = TextStyle.a(
                        arg0.consume(TextKt.a) as TextStyle, 0L, 0L, null, null, 0L, 0L, null, null, 16773119
                    )
                    // Same reuse rule as the primary button, but with mode 1 for the dismiss
                    // action.
                    val hq = arg0.changedInstance(fragment)
                    val cArg19 = arg0.rememberedValue()
                    var cArg21 = cArg19
                    if (hq || cArg19 == emptySlot) {
                        val cArg22 = FreeCouponSheetNavigation(
                            fragment, 1
                        )
                        arg0.updateRememberedValue(cArg22)
                        cArg21 = cArg22
                    }
                    @Suppress("UNCHECKED_CAST")
                    ButtonsKt.RsmTextButton(
                        h4,
                        cArg21 as Function0<Unit>,
                        pad4,
                        false,
                        false,
                        bg,
                        null,
                        null,
                        ts,
                        "freeCouponSheetDismissButton",
                        arg0,
                        0x180,
                        0x30,
                        0x3d8
                    )
                    // DragHandle is emitted after the first r() and before the second, matching
                    // the column and box opened above in reverse order.
                    arg0.endNode()
                    RsmModalBottomSheetKt.DragHandle(
                        arg0, 0x6
                    )
                    arg0.endNode()
                    return
                }
                arg0.skipToGroupEnd()
            }
        }
    }
}
