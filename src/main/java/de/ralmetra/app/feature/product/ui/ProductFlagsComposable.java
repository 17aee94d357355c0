/*
 * Wraps one of two calls so it can be repeated with a given Composer: ProductFlagsKt.ProductFlags
 * for variants 0 and 1, or StageKt.StageContent for any other variant. The two constructors decide
 * which kinds of values model and context hold, and invoke casts them back by variant, so the
 * variant has to match the constructor that set it. The flag word gets its lowest bit set before
 * either call, and defaults passes through unchanged.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.models.product.ProductOverview;
import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.ui.component.StageKt;
import de.ralmetra.tracking.models.SliderTrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductFlagsComposable implements Function2 {

    /**
     * The first constructor stores whatever variant it is given; the second always sets 2.
     */
    public final int variant;

    /** A {@link ProductOverview} for variants 0 and 1, a {@link PageComponent.Stage} otherwise. */
    public final Object model;

    /** A {@link Function2} for variants 0 and 1, a {@link SliderTrackingContext} otherwise. */
    public final Object context;

    public final Modifier modifier;

    public final boolean compact;

    public final int changed;

    public final int defaults;

    public ProductFlagsComposable(ProductOverview productOverview, Function2 onFlagClick, Modifier modifier, boolean compact, int changed, int defaults, int variant) {
        this.variant = variant;
        this.model = productOverview;
        this.context = onFlagClick;
        this.modifier = modifier;
        this.compact = compact;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Object modifierRef = this.modifier;
        Object contextRef = this.context;
        Object modelRef = this.model;
        boolean compact = this.compact;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // If the first constructor gets a variant other than 0 or 1, the default branch casts a
        // non-null ProductOverview to PageComponent.Stage, which throws ClassCastException.
        switch (variant) {
            case 0:
                // Variants 0 and 1 make the same ProductFlags call with the same arguments.
                ProductFlagsKt.ProductFlags((ProductOverview) modelRef, (Function2) contextRef, (Modifier) modifierRef, compact, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                ProductFlagsKt.ProductFlags((ProductOverview) modelRef, (Function2) contextRef, (Modifier) modifierRef, compact, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                // StageContent takes compact before modifier, while ProductFlags takes modifier
                // before compact.
                StageKt.StageContent((PageComponent.Stage) modelRef, compact, (Modifier) modifierRef, (SliderTrackingContext) contextRef, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for the stage case: variant is fixed at 2, so invoke always takes the default branch.
     */
    public ProductFlagsComposable(PageComponent.Stage stage, boolean compact, Modifier modifier, SliderTrackingContext sliderTrackingContext, int changed, int defaults) {
        this.variant = 2;
        this.model = stage;
        this.compact = compact;
        this.modifier = modifier;
        this.context = sliderTrackingContext;
        this.changed = changed;
        this.defaults = defaults;
    }
}
