/*
 * Holds every argument of HomepageSectionContent and, when called with a Composer, calls that
 * function again with the same values. The two int fields carry the caller's change flags. Invoke
 * adjusts them before passing them on. The captured values and flags must stay in the same order
 * as HomepageSectionContent's parameters.
 */
package de.ralmetra.app.android.ui.home;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomepageSectionContentLambda implements Function2 {

    public final String title;

    public final boolean isLoading;

    public final boolean isVisible;

    public final float spacing;

    public final Integer count;

    public final Function0 onPrimaryClick;

    public final Function0 onSecondaryClick;

    public final Function0 onTertiaryClick;

    public final Function2 leadingContent;

    public final Function2 trailingContent;

    public final SharedTransitionScope sharedTransitionScope;

    public final AnimatedVisibilityScope animatedVisibilityScope;

    /**
     * First change-flag word; invoke sets its lowest bit before handing it to updateChangedFlags.
     */
    public final int changed;

    /**
     * Second change-flag word, passed to updateChangedFlags without extra bits.
     */
    public final int changed1;

    public HomepageSectionContentLambda(String title, boolean isLoading, boolean isVisible, float spacing, Integer count, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, Function2 leadingContent, Function2 trailingContent, SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, int changed, int changed1) {
        this.title = title;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.spacing = spacing;
        this.count = count;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.sharedTransitionScope = sharedTransitionScope;
        this.animatedVisibilityScope = animatedVisibilityScope;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // OR-ing 1 sets bit 0 of the first word only, so changed 6 becomes 7 before
        // updateChangedFlags; changed1 gets no such bit.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order here must match HomepageSectionContent exactly. Several neighbours share
        // a type (three Function0, two Function2, two booleans), so a swap would still compile.
        HomepageFragmentKt.HomepageSectionContent(this.title, this.isLoading, this.isVisible, this.spacing, this.count, this.onPrimaryClick, this.onSecondaryClick, this.onTertiaryClick, this.leadingContent, this.trailingContent, this.sharedTransitionScope, this.animatedVisibilityScope, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
