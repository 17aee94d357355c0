/*
 * Replays one call to ProductCarouselKt.productCarousel with the values captured at construction:
 * the product carousel, item id set, eight callbacks and the item content slot. invoke casts its
 * first argument to a Composer and reads but drops the incoming change flags. It passes flags
 * derived from the constant 1, so each call sends the same value.
 */
package de.ralmetra.app.feature.pages.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.feature.pages.PageComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableSet;

public final class ProductCarouselLambda implements Function2 {
    public final PageComponent.ProductCarousel carousel;
    public final ImmutableSet itemIds;
    public final Function1 onItemClick;
    public final Function2 onItemToggle;
    public final Function1 onItemAction;
    public final Function1 onHeaderClick;
    public final Function2 onItemChange;
    public final Function1 onLinkClick;
    public final Function2 onSlotAction;
    public final Function3 itemContent;

    /**
     * Arguments go straight into fields and are passed back in the same order. Function1 and
     * Function2 callbacks sit side by side, so swapping two of the same arity would still compile
     * but would hand a callback to the wrong parameter.
     */
    public ProductCarouselLambda(PageComponent.ProductCarousel carousel, ImmutableSet itemIds, Function1 onItemClick, Function2 onItemToggle, Function1 onItemAction, Function1 onHeaderClick, Function2 onItemChange, Function1 onLinkClick, Function2 onSlotAction, Function3 itemContent, int changed) {
        this.carousel = carousel;
        this.itemIds = itemIds;
        this.onItemClick = onItemClick;
        this.onItemToggle = onItemToggle;
        this.onItemAction = onItemAction;
        this.onHeaderClick = onHeaderClick;
        this.onItemChange = onItemChange;
        this.onLinkClick = onLinkClick;
        this.onSlotAction = onSlotAction;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Unlike the other replay lambdas here, no saved flags are combined: the argument to
        // updateChangedFlags is always 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductCarouselKt.productCarousel(this.carousel, this.itemIds, this.onItemClick, this.onItemToggle, this.onItemAction, this.onHeaderClick, this.onItemChange, this.onLinkClick, this.onSlotAction, this.itemContent, composer, flags);
        return Unit.INSTANCE;
    }
}
