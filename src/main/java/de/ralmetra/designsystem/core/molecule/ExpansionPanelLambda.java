/*
 * Draws an expandable panel: a column holding a clickable header row, followed by a block shown
 * through AnimatedVisibilityKt.c while the Boolean in expandedState is true. The header row
 * carries optional leadingContent, the subtitle text and a chevron turned by the float in
 * rotationAngle. The shown block is an ExpandedContentLambda that wraps content with the captured
 * colours and padding. The click handler is built from the same expandedState that drives the
 * animated block, so header and body share one MutableState.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import de.ralmetra.android.ui.designsystem.icons.ChevronDownKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExpansionPanelLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final long contentColor;
    public final PaddingValues contentPadding;
    public final long containerColor;
    /**
     * Must hold a Boolean, because invoke casts its value to Boolean for AnimatedVisibilityKt.c;
     * any other type throws ClassCastException.
     */
    public final MutableState expandedState;
    public final Function3 leadingContent;
    public final String subtitle;
    public final String title;
    /**
     * Its value must be a Number; its floatValue is handed to RotateKt.a for the chevron on each
     * run.
     */
    public final State rotationAngle;

    public ExpansionPanelLambda(String title, MutableState expandedState, Function3 leadingContent, String subtitle,
            State rotationAngle, long contentColor, long containerColor, PaddingValues contentPadding,
            ComposableLambdaImpl content) {
        this.title = title;
        this.expandedState = expandedState;
        this.leadingContent = leadingContent;
        this.subtitle = subtitle;
        this.rotationAngle = rotationAngle;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = (Integer) o2;
        // The body runs only when shouldExecute accepts whether the low two bits of changed differ
        // from 2, together with the lowest bit; otherwise skipToGroupEnd is called and nothing is
        // emitted.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int columnKeyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap columnLocalMap = composer.n();
            Modifier.Companion modifierCompanion = Modifier.Companion.a;
            Modifier columnModifier = ComposedModifierKt.d(composer, modifierCompanion);
            Function0 factory = ComposeUiNode.Companion.b;
            // If composer.j() returns null the method never continues: invalidApplier is called
            // and, should it return, throw null raises NullPointerException.
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(factory);
            } else {
                composer.o();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.d(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.e;
            Updater.d(composer, columnLocalMap, setLocalMap);
            Integer boxedKeyHash = columnKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.g;
            Updater.a(composer, boxedKeyHash, setKeyHash);
            Function1 initNode = ComposeUiNode.Companion.h;
            Updater.c(composer, initNode);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.d(composer, columnModifier, setModifier);
            Arrangement.SpacedAligned spacing = Arrangement.g(8);
            Modifier fillWidth = SizeKt.c(modifierCompanion, 1.0F);
            // A new handler, built from expandedState and 10, is created and stored with
            // composer.q only when composer.y() returns Composer.Companion.a; on other passes the
            // value y returned is cast and used, and no new handler is constructed.
            Object remembered = composer.y();
            Object empty = Composer.Companion.a;
            MutableState expandedState = this.expandedState;
            if (remembered == empty) {
                remembered = new androidx.compose.foundation.text.contextmenu.provider.d(expandedState, 10);
                composer.q(remembered);
            }
            Function0 onClick = (Function0) remembered;
            String title = this.title;
            State expanded = expandedState;
            // title is passed only to taggedClickable, while the text drawn in the row is
            // subtitle, so changing title does not change the visible label.
            Modifier headerModifier = PaddingKt.f(ModifierExtKt.taggedClickable(fillWidth, title, false, null, null,
                    null, onClick, composer, 100663302, 126), 12);
            RowMeasurePolicy rowPolicy = RowKt.a(spacing, Alignment.Companion.k, composer, 54);
            int rowKeyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap rowLocalMap = composer.n();
            Modifier rowModifier = ComposedModifierKt.d(composer, headerModifier);
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(factory);
            } else {
                composer.o();
            }
            // The row reuses the factory and setter functions fetched for the column; its key
            // hash, setKeyHash and initNode go to MiscUtils.setUpdaterContent, where the column
            // made separate Updater.a and Updater.c calls.
            Updater.d(composer, rowPolicy, setMeasurePolicy);
            Updater.d(composer, rowLocalMap, setLocalMap);
            com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(rowKeyHash, composer, setKeyHash, composer, initNode);
            Updater.d(composer, rowModifier, setModifier);
            Function3 leadingContent = this.leadingContent;
            // leadingContent is optional: when it is null only N is called with one constant;
            // otherwise N is called with another constant and the lambda then runs with
            // RowScopeInstance.a. Both paths end in the same H call.
            if (leadingContent == null) {
                composer.N(-1693827917);
            } else {
                composer.N(222455054);
                Integer leadingChanged = 6;
                leadingContent.invoke(RowScopeInstance.a, composer, leadingChanged);
            }
            composer.H();
            TextStyle textStyle = MaterialTheme.b(composer).d;
            Modifier textModifier = RowScope.a(modifierCompanion, 1.0F);
            TextKt.b(subtitle, textModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                    composer, 0, 0, 131068);
            // The chevron's angle is read from rotationAngle during this run, so it follows that
            // State; contentDescription is null for this icon.
            IconKt.b(ChevronDownKt.getChevronDown(), null,
                    RotateKt.a(modifierCompanion, ((Number) this.rotationAngle.getValue()).floatValue()), 0L, composer,
                    48, 8);
            // There are two r calls, one after the row's children and one after the animated
            // block, matching the two D calls above.
            composer.r();
            // The animated body is a fresh ExpandedContentLambda wrapped by ComposableLambdaKt.b
            // under a fixed key. It takes contentColor before containerColor, and because both are
            // longs it would also compile with them swapped.
            AnimatedVisibilityKt.c((Boolean) expanded.getValue(), null, EnterExitTransitionKt.b(null, 15),
                    EnterExitTransitionKt.h(null, 15), null,
                    ComposableLambdaKt.b(1420803318,
                            new ExpandedContentLambda(this.contentColor, this.containerColor, this.contentPadding,
                                    content),
                            composer),
                    composer, 1600518, 18);
            composer.r();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
