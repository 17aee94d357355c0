/*
 * Deferred call that draws one of two card buttons again with the stored highlight flag, title and
 * click callback. The kind field picks the button: 0 draws the lego lottery button, and any other
 * value draws the add-to-cart button. The Composer arrives as the first argument of invoke, and
 * the second argument is not read.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.feature.product.ui.ProductCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CampaignCardContent implements Function2 {
    public final int changedFlags;
    public final boolean isHighlighted;
    public final Function0 onClick;
    public final String title;
    public final int kind;

    public CampaignCardContent(boolean bl, String string, Function0 function0, int n2, int n3) {
        this.kind = n3;
        this.isHighlighted = bl;
        this.title = string;
        this.onClick = function0;
        this.changedFlags = n2;
    }

    @Override
    public final Object invoke(Object composer, Object n2) {
        // Only the value 0 is matched, so any other kind, negative numbers included, falls through
        // to the product button.
        switch (this.kind) {
            case 0:
                // Both branches pass the same arguments in the same order and set bit 0 of the
                // saved flags before updateChangedFlags, which is the form Compose uses when a
                // recompose scope runs a composable again.
                LegoLotteryCardKt.LegoLotteryButton(
                        this.isHighlighted,
                        this.title,
                        this.onClick,
                        (Composer)composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                ProductCardKt.AddToCartButton(
                        this.isHighlighted,
                        this.title,
                        this.onClick,
                        (Composer)composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
