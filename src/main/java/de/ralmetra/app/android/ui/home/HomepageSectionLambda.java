/*
 * Captures the arguments of HomepageSection and, when called with a Composer, calls
 * HomepageSection again with them.
 */
package de.ralmetra.app.android.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomepageSectionLambda implements Function2 {

    public final String title;

    public final boolean isLoading;

    public final boolean isVisible;

    /**
     * Outer modifier, passed first; contentModifier follows it, and the two must not be swapped
     * because both are Modifier and the swap would still compile.
     */
    public final Modifier modifier;

    public final Modifier contentModifier;

    public final float spacing;

    public HomepageSectionLambda(String title, boolean isLoading, boolean isVisible, Modifier modifier, Modifier contentModifier, float spacing, int changed) {
        this.title = title;
        this.isLoading = isLoading;
        this.isVisible = isVisible;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.spacing = spacing;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Casts the first argument to Composer and passes updateChangedFlags(1) as the flags
        // argument, the same constant on every call.
        HomepageFragmentKt.HomepageSection(this.title, this.isLoading, this.isVisible, this.modifier, this.contentModifier, this.spacing, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
