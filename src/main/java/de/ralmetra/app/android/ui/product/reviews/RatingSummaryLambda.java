/*
 * Keeps one row of a rating distribution (star rating, share ratio, count, selected filter,
 * padding, click indication and a selection callback) and passes them to RatingDistributionRow
 * each time it is called with a Composer.
 */
package de.ralmetra.app.android.ui.product.reviews;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.models.product.ProductRatingFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RatingSummaryLambda implements Function2 {
    public final PaddingValuesImpl padding;
    public final Indication indication;
    public final Function1 onFilterSelected;
    public final int changed;

    public final int rating;
    public final float ratio;

    public final int count;

    public final ProductRatingFilter selectedFilter;

    /**
     * onFilterSelected is typed to take a ProductRatingFilter and is passed through as given;
     * changed keeps the caller's flag bits for every later call.
     */
    public RatingSummaryLambda(int rating, float ratio, int count, ProductRatingFilter productRatingFilter, PaddingValuesImpl paddingValuesImpl, Indication indication, Function1<? super ProductRatingFilter, Unit> onFilterSelected, int changed) {
        this.rating = rating;
        this.ratio = ratio;
        this.count = count;
        this.selectedFilter = productRatingFilter;
        this.padding = paddingValuesImpl;
        this.indication = indication;
        this.onFilterSelected = onFilterSelected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so changed 6 becomes 7
        // and 7 stays 7; the Integer argument is only unboxed, so a null there throws
        // NullPointerException.
        ProductReviewsRatingSummaryViewKt.RatingDistributionRow(this.rating, this.ratio, this.count, this.selectedFilter, this.padding, this.indication, this.onFilterSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
