/*
 * Holds every argument of one ProductSlider call so the slider can be run again as a function of a
 * Composer and an int. The constructor stores the twenty-one values unchanged. invoke passes
 * eighteen of them, then the Composer, then the three flag words, to ProductSliderKt.ProductSlider
 * in constructor order. Only the first flag word is altered on the way: its lowest bit is set
 * before updateChangedFlags.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

public final class ProductSliderComposable implements Function2 {

    public final String title;

    /**
     * products, an ImmutableList, and selectedEans, an ImmutableSet, are forwarded without being
     * read here.
     */
    public final ImmutableList products;

    /**
     * startIndex is passed straight to ProductSlider; no range check against products happens
     * here.
     */
    public final int startIndex;

    public final ImmutableSet selectedEans;

    public final boolean showFlags;

    public final Function1 onProductClick;

    public final Function2 onFlagClick;

    public final Function1 onAddToCart;

    public final Function1 onFavoriteClick;

    public final Function2 onQuantityChange;

    public final Function1 onRemove;

    public final Function2 onReviewClick;

    public final Function0 onShowAllClick;
    public final Modifier modifier;
    /**
     * visibleItemCount and itemWidth are forwarded as stored, the width as a float.
     */
    public final int visibleItemCount;
    public final float itemWidth;
    public final ProductSliderTrackingBehavior trackingBehavior;
    /**
     * changed and changed1 are separate flag words; only changed has its lowest bit set in invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    /**
     * onItemShown is declared after the flag fields, but in both the constructor and the
     * ProductSlider call it sits between trackingBehavior and the flags.
     */
    public final Function1 onItemShown;

    public ProductSliderComposable(String title, ImmutableList products, int startIndex, ImmutableSet selectedEans, boolean showFlags, Function1 onProductClick, Function2 onFlagClick, Function1 onAddToCart, Function1 onFavoriteClick, Function2 onQuantityChange, Function1 onRemove, Function2 onReviewClick, Function0 onShowAllClick, Modifier modifier, int visibleItemCount, float itemWidth, ProductSliderTrackingBehavior trackingBehavior, Function1 onItemShown, int changed, int changed1, int defaults) {
        this.title = title;
        this.products = products;
        this.startIndex = startIndex;
        this.selectedEans = selectedEans;
        this.showFlags = showFlags;
        this.onProductClick = onProductClick;
        this.onFlagClick = onFlagClick;
        this.onAddToCart = onAddToCart;
        this.onFavoriteClick = onFavoriteClick;
        this.onQuantityChange = onQuantityChange;
        this.onRemove = onRemove;
        this.onReviewClick = onReviewClick;
        this.onShowAllClick = onShowAllClick;
        this.modifier = modifier;
        this.visibleItemCount = visibleItemCount;
        this.itemWidth = itemWidth;
        this.trackingBehavior = trackingBehavior;
        this.onItemShown = onItemShown;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer; p2's value is unboxed and then ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        String title = this.title;
        ImmutableList products = this.products;
        int startIndex = this.startIndex;
        ImmutableSet selectedEans = this.selectedEans;
        boolean showFlags = this.showFlags;
        Function1 onProductClick = this.onProductClick;
        Function2 onFlagClick = this.onFlagClick;
        Function1 onAddToCart = this.onAddToCart;
        Function1 onFavoriteClick = this.onFavoriteClick;
        Function2 onQuantityChange = this.onQuantityChange;
        Function1 onRemove = this.onRemove;
        Function2 onReviewClick = this.onReviewClick;
        Function0 onShowAllClick = this.onShowAllClick;
        Modifier modifier = this.modifier;
        int visibleItemCount = this.visibleItemCount;
        float itemWidth = this.itemWidth;
        ProductSliderTrackingBehavior trackingBehavior = this.trackingBehavior;
        Function1 onItemShown = this.onItemShown;
        // A stored changed of 0 reaches updateChangedFlags as 1, while a changed1 of 0 stays 0.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // defaults goes last and unchanged, after the two flag words computed above.
        ProductSliderKt.ProductSlider(title, products, startIndex, selectedEans, showFlags, onProductClick, onFlagClick, onAddToCart, onFavoriteClick, onQuantityChange, onRemove, onReviewClick, onShowAllClick, modifier, visibleItemCount, itemWidth, trackingBehavior, onItemShown, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
