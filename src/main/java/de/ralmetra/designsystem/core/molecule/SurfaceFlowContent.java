/*
 * Lays out a header followed by a flow of content and footer inside a surface, using one class for
 * two stages. Mode 0 emits a surface with a rounded shape and passes a new mode-1 instance,
 * sharing header, content and footer, as its content. Any other mode opens an outer box node, then
 * a column node inside it, invokes header, emits a flow layout whose item lambda wraps content and
 * footer, and closes both nodes. Both stages skip when the Composer reports no work.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceFlowContent implements Function2 {
    public final int mode;

    public final ComposableLambdaImpl header;
    public final Function2 content;
    public final ComposableLambdaImpl footer;

    public SurfaceFlowContent(ComposableLambdaImpl header, Function2 content, ComposableLambdaImpl footer, int mode) {
        this.mode = mode;
        this.header = header;
        this.content = content;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        switch (mode) {
        case 0: {
            Composer composer = (Composer) value;
            // value2 must be an Integer change mask; the test below fails only when the two low
            // bits are 10 in binary, e.g. 2, and bit 0 is passed as the second argument.
            int changed = ((Integer) value2).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                RoundedCornerShape shape = RoundedCornerShapeKt.a(4);

                // The surface content is a mode-1 copy of this object, so the box, column and flow
                // below run inside the surface.
                SurfaceKt.a(SizeKt.c(Modifier.Companion.a, 1.0f), shape, 0L, 0L, 0.0f, 0.0f,
                        null, ComposableLambdaKt.b(-1580024455,
                                new SurfaceFlowContent(header, content, footer, 1), composer),
                        composer,
                        12582918 ,
                        124);
            } else {
                composer.skipToGroupEnd();
            }
        }
            break;
        default: {
            Composer composer = (Composer) value;
            int changed = ((Integer) value2).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // outer padded box
                Modifier paddedModifier = PaddingKt.f(Modifier.Companion.a, 24);
                // The box's measure policy, key hash, locals and materialized modifier are all
                // obtained before the node starts, then applied after createNode or useNode.
                MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.a, false);
                int keyHash = Long.hashCode(composer.l());
                PersistentCompositionLocalMap localMap = composer.n();
                Modifier materializedModifier = ComposedModifierKt.d(composer, paddedModifier);
                ComposeUiNode.k0.getClass();
                Function0 constructor = ComposeUiNode.Companion.b;
                // With no applier, invalidApplier is called and throw null raises a
                // NullPointerException if it returns, so nothing below runs.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // Only a first composition creates the node; later passes reuse it, and the
                // setters refresh its policy, locals, key hash and modifier.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // The setters are kept in locals because the column node below is configured with
                // the same ones.
                Function2 policySetter = ComposeUiNode.Companion.f;
                Updater.d(composer, boxPolicy, policySetter);
                Function2 localsSetter = ComposeUiNode.Companion.e;
                Updater.d(composer, localMap, localsSetter);
                Function2 keyHashSetter = ComposeUiNode.Companion.g;
                Updater.a(composer, keyHash, keyHashSetter);
                Function1 nodeUpdate = ComposeUiNode.Companion.h;
                Updater.c(composer, nodeUpdate);
                Function2 modifierSetter = ComposeUiNode.Companion.d;
                Updater.d(composer, materializedModifier, modifierSetter);

                // inner column: header, then the flow row
                Arrangement.Horizontal horizontalArrangement = Arrangement.a_4;
                // Column items are spaced by RsmDialogDefaults.contentSpacing; the column gets its
                // own key hash and locals and a plain modifier, while the box keeps the modifier
                // built with 24.
                ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.g(RsmDialogDefaults.contentSpacing),
                        Alignment.Companion.m, composer, 6);
                int columnKeyHash = Long.hashCode(composer.l());
                PersistentCompositionLocalMap columnLocalMap = composer.n();
                Modifier columnModifier = ComposedModifierKt.d(composer, Modifier.Companion.a);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.d(composer, columnPolicy, policySetter);
                Updater.d(composer, columnLocalMap, localsSetter);
                // The column's key hash and node-update setter go to a helper together with the
                // composer, in place of the separate Updater.a and Updater.c calls used for the
                // box.
                com.google.android.gms.oss.licenses.v2.MiscUtils.setUpdaterContent(columnKeyHash, composer, keyHashSetter, composer, nodeUpdate);
                Updater.d(composer, columnModifier, modifierSetter);
                // header is invoked with change mask 0 inside the column, so its nodes come ahead
                // of the flow among the column's children.
                header.invoke(composer, Integer.valueOf(0));

                // The same 8 is given to both the row arrangement and the column arrangement of
                // the flow.
                float spacing = 8;
                Arrangement.SpacedAligned rowArrangement = new Arrangement.SpacedAligned(spacing, true,
                        new androidx.compose.foundation.layout.b_2(Alignment.Companion.o, 0));
                Arrangement.SpacedAligned columnArrangement = Arrangement.g(spacing);
                FlowLayoutKt.b(SizeKt.c(Modifier.Companion.a, 1.0f),
                        rowArrangement,
                        columnArrangement,
                        null,
                        0,
                        0,
                        ComposableLambdaKt.b(-558923494,
                                new androidx.compose.foundation.contextmenu.g_2(7, content, footer), composer),
                        composer, 1573302, 56);

                // Two endNode calls close the column, then the box, in reverse of their start
                // order; dropping either would leave a node open for the rest of composition.
                composer.endNode();
                composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
        }
            break;
        }
        return Unit.INSTANCE;
    }
}
