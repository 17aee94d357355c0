/*
 * Replays one orderPriceBlock call. The constructor captures five monetary amounts, two immutable
 * lists, a modifier, content padding and two change masks, and invoke, given a Composer as first
 * argument, forwards them in the same order. The second invoke argument is not read.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.models.shared.MonetaryAmount;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class OrderPriceBlockLambda implements Function2 {
    public final MonetaryAmount totalPrice;
    public final MonetaryAmount itemsPrice;
    public final MonetaryAmount shippingPrice;
    public final MonetaryAmount taxPrice;
    public final MonetaryAmount discountPrice;
    public final ImmutableList items;
    public final ImmutableList labels;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    /**
     * Passed to orderPriceBlock unmodified, unlike changedFlags.
     */
    public final int changedExtraFlags;
    public final int changedFlags;

    /**
     * changedFlags comes before changedExtraFlags here, the reverse of the field declarations;
     * both are int, so swapping them at a call site would compile and mix up the masks.
     */
    public OrderPriceBlockLambda(MonetaryAmount totalPrice, MonetaryAmount itemsPrice, MonetaryAmount shippingPrice, MonetaryAmount taxPrice, MonetaryAmount discountPrice, ImmutableList items, ImmutableList labels, Modifier modifier, PaddingValues paddingValues, int changedFlags, int changedExtraFlags) {
        this.totalPrice = totalPrice;
        this.itemsPrice = itemsPrice;
        this.shippingPrice = shippingPrice;
        this.taxPrice = taxPrice;
        this.discountPrice = discountPrice;
        this.items = items;
        this.labels = labels;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.changedFlags = changedFlags;
        this.changedExtraFlags = changedExtraFlags;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Composer composer = (Composer) value;

        // Bit 0 of changedFlags is set before updateChangedFlags, e.g. 4 becomes 5.
        OrderPriceBlockKt.orderPriceBlock(
                totalPrice,
                itemsPrice,
                shippingPrice,
                taxPrice,
                discountPrice,
                items,
                labels,
                modifier,
                contentPadding,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                changedExtraFlags);

        return Unit.INSTANCE;
    }
}
