/*
 * Replaces a failure while reading a stored promotion's details with a Single of an empty
 * Optional, after logging the error with the promotion id.
 */
package de.ralmetra.app.android.business.promotion;

import io.reactivex.Single;

import java.util.Optional;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class PromotionDetailsErrorHandler implements Function1<Object, Object> {
    public final String promotionId;

    @Override
    public final Object invoke(final Object o) {
        final Throwable e = (Throwable) o;
        Timber.Forest.e(e, "Error while getting local promotion details for %s.", promotionId);
        // The error is swallowed here: downstream receives an empty Optional instead of the
        // throwable.
        return Single.just((Object) Optional.empty());
    }

    public PromotionDetailsErrorHandler(final String promotionId) {
        super();
        this.promotionId = promotionId;
    }
}
