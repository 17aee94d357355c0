/*
 * Replays one call to ComponentKt.Component with the page component, padding, change flags and
 * default mask captured at construction. The change flags handed to invoke are read and dropped.
 */
package de.ralmetra.app.feature.pages.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.feature.pages.PageComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
    public final float padding;
    public final PageComponent component;
    public final int changed;
    public final int defaults;

    public ComponentLambda(PageComponent component, float padding, int changed, int defaults) {
        this.component = component;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing with 1 sets bit 0, so a saved 6 reaches updateChangedFlags as 7; defaults is
        // passed on unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComponentKt.Component(this.component, this.padding, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
