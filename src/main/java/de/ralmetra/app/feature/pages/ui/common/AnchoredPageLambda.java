/*
 * Replays one call to AnchoredKt.AnchoredMultiple with the persistent list of anchors, modifier,
 * offset and content captured at construction. invoke drops the change flags it receives and
 * passes the saved ones with bit 0 set. The saved default-argument mask goes through unchanged as
 * the last argument.
 */
package de.ralmetra.app.feature.pages.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class AnchoredPageLambda implements Function2 {
    public final float offset;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;
    public final PersistentList anchors;
    public final Modifier modifier;

    public AnchoredPageLambda(PersistentList anchors, Modifier modifier, float offset, ComposableLambdaImpl content, int changed, int defaults) {
        this.anchors = anchors;
        this.modifier = modifier;
        this.offset = offset;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Saved flags 4 become 5 before updateChangedFlags; defaults is not altered.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AnchoredKt.AnchoredMultiple(this.anchors, this.modifier, this.offset, this.content, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
