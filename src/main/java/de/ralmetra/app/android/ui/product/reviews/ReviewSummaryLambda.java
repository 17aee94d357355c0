/*
 * Keeps one review, a title and a rating, and when called with a Composer it calls
 * ProductReviewsSummaryView with them plus the stored flags and defaults, then returns Unit.
 */
package de.ralmetra.app.android.ui.product.reviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.models.product.ProductReview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewSummaryLambda implements Function2 {

    public final ProductReview review;
    public final String title;

    public final int changed;

    public final int defaults;

    public final float rating;

    public ReviewSummaryLambda(ProductReview productReview, String title, float rating, int changed, int defaults) {
        this.review = productReview;
        this.title = title;
        this.rating = rating;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets bit 0 set before updateChangedFlags, so 2 becomes 3, while defaults goes
        // through as given; a null Integer argument throws NullPointerException when unboxed.
        ProductReviewsSummaryViewKt.ProductReviewsSummaryView(this.review, this.title, this.rating, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
