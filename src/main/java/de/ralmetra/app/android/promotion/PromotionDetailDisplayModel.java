/*
 * Immutable value with what the promotion detail view renders: the promotion, a highlight flag,
 * and an optional title, store position and coupons. AutoValue generates the class and its
 * Builder. builder() is package-private, while toBuilder() copies an instance so selected fields
 * can change. build() rejects a builder that lacks the promotion or the highlighted flag, since
 * neither is nullable.
 */
package de.ralmetra.app.android.promotion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.dao.model.PromotionV2;

import java.util.List;

@AutoValue
public abstract class PromotionDetailDisplayModel {

    @NonNull
    public abstract PromotionV2 getPromotion();

    public abstract boolean isHighlighted();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract Position getPosition();

    public abstract Builder toBuilder();

    static Builder builder() {
        return new AutoValue_PromotionDetailDisplayModel.Builder();
    }

    @Nullable
    public abstract List<Coupon> getCoupons();

    @AutoValue.Builder
    public interface Builder {
        Builder setPromotion(PromotionV2 promotion);

        Builder setHighlighted(boolean highlighted);

        Builder setTitle(final @Nullable String title);

        Builder setPosition(@Nullable Position position);

        Builder setCoupons(List<Coupon> coupons);

        PromotionDetailDisplayModel build();
    }
}
