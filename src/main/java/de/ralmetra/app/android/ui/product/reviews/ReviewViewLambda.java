/*
 * Calls ProductReviewRating with two stored ints each time it is called with a Composer, and
 * returns Unit.
 */
package de.ralmetra.app.android.ui.product.reviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewViewLambda implements Function2 {

    public final int first;
    public final int second;
    public final int changed;

    public ReviewViewLambda(int first, int second, int changed) {
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed value gets bit 0 set first, so 0 becomes 1 and 8 becomes 9; no
        // defaults mask is passed.
        ProductReviewViewKt.ProductReviewRating(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
