/*
 * Replays one call to AnchoredKt.AnchoredSingle with the anchor, modifier, offset, content and
 * change flags captured at construction. invoke casts its first argument to a Composer and reads
 * the incoming change flags but drops them. It then passes the saved flags, with bit 0 set, to the
 * call.
 */
package de.ralmetra.app.feature.pages.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.feature.pages.ui.ActionTargetHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnchorSingleLambda implements Function2 {
    public final float offset;
    public final Modifier modifier;
    public final ActionTargetHandler.Anchor.Single anchor;
    public final int changed;
    public final ComposableLambdaImpl content;

    public AnchorSingleLambda(ActionTargetHandler.Anchor.Single anchor, Modifier modifier, float offset, ComposableLambdaImpl content, int changed) {
        this.anchor = anchor;
        this.modifier = modifier;
        this.offset = offset;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing with 1 sets bit 0, so a saved 0 reaches updateChangedFlags as 1 and a saved 6 as
        // 7; a value that is already odd, such as 7, is unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AnchoredKt.AnchoredSingle(this.anchor, this.modifier, this.offset, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
