/*
 * Wraps a promotion as a product list item together with whether it is on the shopping list. Most
 * item getters read straight through to the promotion, the rating is built lazily and cached, and
 * withShoppingListState returns a new instance instead of changing this one. equals and hashCode
 * use the same fields. The model travels in a Parcel as the flag followed by the wrapped
 * promotion.
 */
package de.ralmetra.app.android.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.shopping.EegImageUrlProvider;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

public class PromotionDisplayModel implements ProductListItem, Parcelable {

    private final PromotionV2 promotion;
    private final boolean added;
    /**
     * Not final and not parcelled: it is created on the first getRating, and a copy or an
     * unparcelled instance builds its own.
     */
    private Rating rating;

    PromotionDisplayModel(@NonNull final PromotionV2 promotion, final boolean added) {
        this.promotion = promotion;
        this.added = added;
    }

    @Nullable
    @Override
    public Rating getRating() {
        // Builds the rating once for a non-null promotion; with a null promotion getRating returns
        // null.
        if (rating == null && null != promotion) {
            rating = new Rating.PromotionRating(promotion);
        }
        return rating;
    }

    @Override
    public boolean isOnShoppingList() {
        return added;
    }

    @NotNull
    @Override
    public ProductListItem withShoppingListState(final boolean shoppingListState) {
        return new PromotionDisplayModel(promotion, shoppingListState);
    }

    @Override
    public boolean isFavorite() {
        // Every instance reports itself as a favorite.
        return true;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PromotionDisplayModel model = (PromotionDisplayModel) o;
        // The ternary has the lowest precedence, so this returns true only when every compared
        // value matches. rating is not compared, and added is checked twice, once through
        // isOnShoppingList.
        return
                !Objects.equals(getBrand(), model.getBrand()) ||
                        !Objects.equals(getEan(), model.getEan()) ||
                        !Objects.equals(getImageUrl(), model.getImageUrl()) ||
                        !Objects.equals(getTitle(), model.getTitle()) ||
                        !Objects.equals(getOriginalPrice(), model.getOriginalPrice()) ||
                        !Objects.equals(getPrice(), model.getPrice()) ||
                        !Objects.equals(getSize(), model.getSize()) ||
                        !Objects.equals(isPromotionActive(), model.isPromotionActive()) ||
                        !Objects.equals(isOnShoppingList(), model.isOnShoppingList()) ||
                        !Objects.equals(added, model.added) ? false : true;
    }

    @Override
    public boolean isAvailable() {
        // Availability is the same flag as the shopping list state.
        return added;
    }

    @Override
    public String getBrand() {
        return promotion.getBrand();
    }

    @NotNull
    @Override
    public String getEan() {
        return promotion.getEan();
    }

    @Override
    public EegImageUrlProvider getEegImageUrlProvider() {
        return promotion.getEegImageUrlProvider();
    }

    @Override
    public String getImageUrl() {
        return promotion.getImageUrl();
    }

    @Override
    public String getOriginalPrice() {
        return promotion.getOriginalPrice();
    }

    @Override
    public String getPrice() {
        return promotion.getPrice();
    }

    @Override
    public String getSize() {
        return promotion.getSize();
    }

    @NonNull
    @Override
    public String getTitle() {
        return promotion.getTitle();
    }

    @Override
    public boolean isPromotionActive() {
        // A null flag counts as inactive instead of failing on unboxing.
        return promotion.getIdeenwelt() != null && promotion.getIdeenwelt();
    }

    @Override
    public int hashCode() {
        // Hashes the same values that equals compares, so equal models get equal hashes.
        return Objects.hash(getBrand(), getEan(), getImageUrl(), getTitle(), getOriginalPrice(),
                getPrice(), getSize(), isPromotionActive(), isOnShoppingList(), added);
    }

    @Override
    public int getViewType() {
        return ProductListViewTypes.getViewType(this);
    }

    @Override
    public String getEegImageUrl() {
        return de.ralmetra.app.android.shopping.EegUrlResolver.getEegImageUrl(this);
    }

    @Override
    public String getVariantEegImageUrl() {
        return de.ralmetra.app.android.shopping.EegUrlResolver.getVariantEegImageUrl(this);
    }

    public PromotionV2 getPromotion() {
        return promotion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The flag goes first as 1 or 0, and the private Parcel constructor reads in the same
        // order.
        dest.writeInt(added ? 1 : 0);
        dest.writeParcelable(Parcels.wrap(promotion), flags);
    }

    private PromotionDisplayModel(final Parcel in) {
        added = in.readInt() == 1;
        promotion = Parcels.unwrap(
                in.readParcelable(PromotionV2.class.getClassLoader()));
    }

    /**
     * Android uses this to rebuild instances through the private Parcel constructor.
     */
    public static final Parcelable.Creator<PromotionDisplayModel> CREATOR =
            new Parcelable.Creator<PromotionDisplayModel>() {
                public PromotionDisplayModel createFromParcel(final Parcel in) {
                    return new PromotionDisplayModel(in);
                }

                public PromotionDisplayModel[] newArray(final int size) {
                    return new PromotionDisplayModel[size];
                }
            };
}
