/*
 * Captures the arguments of HomepageSharedTransition, including both animation scopes and a click
 * handler, and calls that function again with them when invoked with a Composer. The first invoke
 * argument must be a Composer, or the cast fails.
 */
package de.ralmetra.app.android.ui.home;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomepageSharedTransitionLambda implements Function2 {

    public final Modifier modifier;

    public final Modifier contentModifier;

    public final float spacing;

    public final Function0 onClick;

    /**
     * Both scopes are passed on together, in the order shared transition scope, then animated
     * visibility scope, matching HomepageSharedTransition's parameters.
     */
    public final SharedTransitionScope sharedTransitionScope;

    public final AnimatedVisibilityScope animatedVisibilityScope;

    public HomepageSharedTransitionLambda(Modifier modifier, Modifier contentModifier, float spacing, Function0 onClick, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, int changed) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.spacing = spacing;
        this.onClick = onClick;
        this.sharedTransitionScope = sharedTransitionScope;
        this.animatedVisibilityScope = animatedVisibilityScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Flags come from updateChangedFlags(1) on every call; argument order must match
        // HomepageSharedTransition because the two Modifier parameters share a type.
        HomepageFragmentKt.HomepageSharedTransition(this.modifier, this.contentModifier, this.spacing, this.onClick, this.sharedTransitionScope, this.animatedVisibilityScope, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
