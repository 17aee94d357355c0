/*
 * Packs four composable calls into one Function2, and kind chooses which one runs. Kind 0 replays
 * AnimatedImage, kind 2 replays TextWithLinks and any other kind replays BannerCard, each with its
 * saved arguments and flags. Kind 1 instead lays out a padded row: an optional leading slot, a
 * title text and an optional trailing slot. Each constructor fixes kind and fills the shared
 * Object and int fields in its own order, and invoke casts them back by the same mapping. A
 * constructor and its switch case must therefore change together.
 */
package de.ralmetra.app.feature.pages.ui.common;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import de.ralmetra.app.android.models.content.Banner;
import de.ralmetra.designsystem.core.atom.TextWithLinksKt;
import de.ralmetra.designsystem.core.molecule.BannerCardKt;
import de.ralmetra.designsystem.core.molecule.BannerTrackingBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableSet;

public final class CommonContentLambda implements Function2 {

    // 0: animated image, 1: header row, 2: text with links, 3: banner card
    public final int kind;
    /**
     * Kind 0: the image model; kind 1: the row's PaddingValues; kind 2: the set of links in the
     * title; kind 3: the Banner.
     */
    public final Object subject;
    /**
     * Kind 1: the leading slot, which may be null; kinds 0, 2 and 3: the Modifier.
     */
    public final Object modifierOrLeading;
    /**
     * Kind 0: the content description; kinds 1 and 2: the title; kind 3: the click handler.
     */
    public final Object textOrOnClick;
    /**
     * Kind 1: the text overflow value; other kinds: the saved change flags, which invoke ORs with
     * 1.
     */
    public final int flagsOrOverflow;
    /**
     * Kind 1: the maximum line count; other kinds: the default-argument mask, passed on unchanged.
     */
    public final int defaultsOrMaxLines;
    /**
     * Kind 0: the ContentScale; kinds 1 and 2: the TextStyle; kind 3: the close-click handler.
     */
    public final Object styleOrOnClose;
    /**
     * Kind 0: the Painter; kind 1: the trailing slot, which may be null; kind 2: the link-click
     * handler; kind 3: the BannerTrackingBehavior.
     */
    public final Object trailingOrExtra;

    /**
     * Sets kind 0; each argument lands in the field that case 0 reads back for the same parameter
     * of AnimatedImage.
     */
    public CommonContentLambda(Object model, Modifier modifier, String contentDescription, ContentScale contentScale, Painter painter, int changed, int defaults) {
        this.kind = 0;
        this.subject = model;
        this.modifierOrLeading = modifier;
        this.textOrOnClick = contentDescription;
        this.styleOrOnClose = contentScale;
        this.trailingOrExtra = painter;
        this.flagsOrOverflow = changed;
        this.defaultsOrMaxLines = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Cases 0 and 2 and the default case ignore the incoming flags and replay their call with
        // the saved flags OR 1, so a saved 4 becomes 5. Case 1 uses the incoming flags to decide
        // whether anything is drawn.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flagsOrOverflow | 1);
                AnimatedImageKt.AnimatedImage(this.subject, (Modifier) this.modifierOrLeading, (String) this.textOrOnClick, (ContentScale) this.styleOrOnClose, (Painter) this.trailingOrExtra, composer, flags, this.defaultsOrMaxLines);
                return Unit.INSTANCE;
            case 1:
                Composer rowComposer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                // Draws only when the gate accepts the low bit and the result of (changed & 3) !=
                // 2. For changed 2 the second input is false, and the else branch calls F instead
                // of drawing.
                if (rowComposer.p(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    // The padding comes from the kind-1 constructor and is applied on top of a
                    // bare Modifier, not on a caller-supplied one.
                    Modifier paddedModifier = PaddingKt.e(companion, (PaddingValues) this.subject);
                    RowMeasurePolicy measurePolicy = RowKt.a(Arrangement.a_4, Alignment.Companion.k, rowComposer, 48);
                    int hashCode = Long.hashCode(rowComposer.l());
                    PersistentCompositionLocalMap localMap = rowComposer.n();
                    Modifier materializedModifier = ComposedModifierKt.d(rowComposer, paddedModifier);
                    ComposeUiNode.k0.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // If j() returns null, ComposablesKt.a() runs and null is thrown, so nothing
                    // below it executes.
                    if (rowComposer.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    rowComposer.D();
                    if (rowComposer.f()) {
                        rowComposer.E(nodeFactory);
                    } else {
                        rowComposer.o();
                    }
                    // The measure policy, local map, key hash and modifier computed above are
                    // written in here, after the E or o step has run.
                    Updater.d(rowComposer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.d(rowComposer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(rowComposer, hashCode, ComposeUiNode.Companion.g);
                    Updater.c(rowComposer, ComposeUiNode.Companion.h);
                    Updater.d(rowComposer, materializedModifier, ComposeUiNode.Companion.d);
                    // A null leading slot draws nothing. Both branches pass their own constant to
                    // N and then meet at the same H call. A non-null slot is invoked with 0 as its
                    // flags, before the title, so it comes first in the row.
                    Function2 leading = (Function2) this.modifierOrLeading;
                    if (leading == null) {
                        rowComposer.N(-1429655395);
                    } else {
                        rowComposer.N(-46117916);
                        leading.invoke(rowComposer, 0);
                    }
                    rowComposer.H();
                    // The title sits between the two slots. Overflow, max lines and style come
                    // from the kind-1 fields, and the other text arguments are fixed zeros, nulls
                    // and false.
                    TextKt.b((String) this.textOrOnClick, RowScopeInstance.a.b(companion, 1.0f, false), 0L, 0L, null, null, 0L, null, null, 0L, this.flagsOrOverflow, false, this.defaultsOrMaxLines, 0, null, (TextStyle) this.styleOrOnClose, rowComposer, 0, 0, 110588);
                    // Same pattern as the leading slot: null draws nothing, and otherwise the
                    // trailing slot runs with 0 flags after the title.
                    Function2 trailing = (Function2) this.trailingOrExtra;
                    if (trailing == null) {
                        rowComposer.N(-1429452035);
                    } else {
                        rowComposer.N(-46111356);
                        trailing.invoke(rowComposer, 0);
                    }
                    rowComposer.H();
                    // Runs only after the leading slot, title and trailing slot have all been
                    // emitted.
                    rowComposer.r();
                } else {
                    rowComposer.F();
                }
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedObject).intValue();
                // Kind 2 passes the title first and then the links, modifier, style and link
                // handler, reading each from the field its constructor filled.
                TextWithLinksKt.TextWithLinks((String) this.textOrOnClick, (ImmutableSet) this.subject, (Modifier) this.modifierOrLeading, (TextStyle) this.styleOrOnClose, (Function1) this.trailingOrExtra, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.flagsOrOverflow | 1), this.defaultsOrMaxLines);
                return Unit.INSTANCE;
            default:
                ((Integer) changedObject).intValue();
                // Only the Banner constructor sets a kind other than 0, 1 or 2 (it sets 3), so
                // only that object reaches this case.
                BannerCardKt.BannerCard((Banner) this.subject, (Function1) this.textOrOnClick, (Function1) this.styleOrOnClose, (Modifier) this.modifierOrLeading, (BannerTrackingBehavior) this.trailingOrExtra, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.flagsOrOverflow | 1), this.defaultsOrMaxLines);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 3. onClick goes into textOrOnClick and onCloseClick into styleOrOnClose, the two
     * fields the default case casts to Function1.
     */
    public CommonContentLambda(Banner banner, Function1 onClick, Function1 onCloseClick, Modifier modifier, BannerTrackingBehavior trackingBehavior, int changed, int defaults) {
        this.kind = 3;
        this.subject = banner;
        this.textOrOnClick = onClick;
        this.styleOrOnClose = onCloseClick;
        this.modifierOrLeading = modifier;
        this.trailingOrExtra = trackingBehavior;
        this.flagsOrOverflow = changed;
        this.defaultsOrMaxLines = defaults;
    }

    /**
     * Sets kind 1. It takes no Modifier or change flags, so the two int fields carry the overflow
     * value and max lines instead, and leading and trailing may be null.
     */
    public CommonContentLambda(PaddingValues paddingValues, Function2 leading, String title, int overflow, int maxLines, TextStyle textStyle, Function2 trailing) {
        this.kind = 1;
        this.subject = paddingValues;
        this.modifierOrLeading = leading;
        this.textOrOnClick = title;
        this.flagsOrOverflow = overflow;
        this.defaultsOrMaxLines = maxLines;
        this.styleOrOnClose = textStyle;
        this.trailingOrExtra = trailing;
    }

    /**
     * Sets kind 2. The link set goes into subject and the title into textOrOnClick, matching the
     * casts in case 2.
     */
    public CommonContentLambda(String title, ImmutableSet linksInTitle, Modifier modifier, TextStyle textStyle, Function1 onLinkClick, int changed, int defaults) {
        this.kind = 2;
        this.textOrOnClick = title;
        this.subject = linksInTitle;
        this.modifierOrLeading = modifier;
        this.styleOrOnClose = textStyle;
        this.trailingOrExtra = onLinkClick;
        this.flagsOrOverflow = changed;
        this.defaultsOrMaxLines = defaults;
    }
}
