/*
 * Keeps a rating, a count and a modifier, and each time it is called with a Composer it calls
 * AverageRatingView with them and returns Unit.
 */
package de.ralmetra.app.android.ui.product.reviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingSummaryDefaultLambda implements Function2 {

    public final float rating;
    public final int count;

    public final Modifier modifier;

    public RatingSummaryDefaultLambda(float rating, int count, Modifier modifier, int changed) {
        this.rating = rating;
        this.count = count;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is only unboxed, so a null there throws NullPointerException and a
        // non-Integer throws ClassCastException; the flags passed on are always
        // updateChangedFlags(1), whatever changed value the constructor got.
        ProductReviewsRatingSummaryViewKt.AverageRatingView(this.rating, this.count, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
