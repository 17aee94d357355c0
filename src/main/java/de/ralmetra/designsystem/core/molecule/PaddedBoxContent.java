/*
 * Builds a padded box in two stages with one class. Mode 0 provides a value read from
 * MaterialTheme through CompositionLocalKt.a and passes a new mode-1 instance, sharing padding,
 * layoutDirection and content, as the provided content. Any other mode emits a layout node whose
 * side padding is read from padding for layoutDirection, with 24 passed for the vertical
 * positions, and runs content inside it with the box scope. Both stages skip when the Composer
 * reports nothing to redo.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaddedBoxContent implements Function2 {
    public final int mode;
    public final PaddingValues padding;
    public final LayoutDirection layoutDirection;
    public final Function3 content;

    public PaddedBoxContent(PaddingValues paddingValues, LayoutDirection layoutDirection, Function3 content, int mode) {
        this.mode = mode;
        this.padding = paddingValues;
        this.layoutDirection = layoutDirection;
        this.content = content;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        int mode = this.mode;
        Composer composer = (Composer) value;
        // value2 must be an Integer change mask; shouldExecute gets false as its first argument
        // only when the two low bits are 10 in binary, e.g. 2 or 6, and bit 0 as its second, e.g.
        // 0 for 6.
        int i = ((Integer) value2).intValue();
        switch (mode) {
        case 0: {
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                CompositionLocalKt.a(TextKt.a.b(MaterialTheme.b(composer).e),
                        ComposableLambdaKt.b(-1746682246,
                                new PaddedBoxContent(padding, layoutDirection, content, 1),
                                composer),
                        composer,
                        56);
            } else {
                // Skipping leaves the group's earlier output in place instead of re-running the
                // provider.
                composer.skipToGroupEnd();
            }
        }
            break;
        default: {
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                float verticalPadding = 24;
                float start = PaddingKt.d(padding, layoutDirection);
                float end = PaddingKt.c(padding, layoutDirection);
                Modifier paddedModifier = PaddingKt.i(Modifier.Companion.a, start, verticalPadding, end, verticalPadding);
                MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.a, false);
                // keyHash, localMap and materializedModifier are read before the node is started
                // and applied to it below.
                int keyHash = Long.hashCode(composer.l());
                PersistentCompositionLocalMap localMap = composer.n();
                Modifier materializedModifier = ComposedModifierKt.d(composer, paddedModifier);
                ComposeUiNode.k0.getClass();
                Function0 constructor = ComposeUiNode.Companion.b;
                // Without an applier the branch never returns normally: invalidApplier is called,
                // and throw null raises a NullPointerException if it returns.
                if (composer.getApplier() != null) {
                    composer.startReusableNode();

                    // A new node is created only on first insertion; on recomposition the existing
                    // node is reused and the setters below update it.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    Updater.d(composer, measurePolicy,
                            ComposeUiNode.Companion.f);

                    Updater.d(composer, localMap,
                            ComposeUiNode.Companion.e);

                    Function2 keyHashSetter = ComposeUiNode.Companion.g;
                    Updater.a(composer, keyHash, keyHashSetter);

                    Function1 nodeUpdate = ComposeUiNode.Companion.h;
                    Updater.c(composer, nodeUpdate);

                    Updater.d(composer, materializedModifier,
                            ComposeUiNode.Companion.d);

                    content.invoke(BoxScopeInstance.a,
                            composer,
                            6 );

                    // Closes the node opened by startReusableNode; it must follow content.invoke
                    // so the nodes content emits end up inside this box.
                    composer.endNode();
                } else {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
            break;
        }
        return Unit.INSTANCE;
    }
}
